/*
 * Shows a sticker preview card as a dialog: an image sized from the screen width, a name, and
 * cancel, collect and use buttons whose handlers callers attach through chained setters.
 * getInstance keeps one static instance and reuses it while the same context is passed, so
 * listeners and effect settings carry over between calls. When the dialog shows, the card panel is
 * made visible and animated in with the effect and duration from withEffect and withDuration.
 */
package com.lantenix.view.lantenix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.Addon;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class PasterExampleWindow extends Dialog implements DialogInterface{

    SimpleDraweeView image;
    LinearLayout layout;
    RelativeLayout mRelativeLayoutView;
    TextView paster_name;
    TextView cancle;
    TextView series;
    TextView authe;
    TextView collect_btn;
    TextView use_btn;
    public View view;
    private int mDuration = -1;
    Effectstype type = null;
    int screenWidth;
    int screenHeight;

    int layoutWidth = 0 ;
    int imageWidth = 0 ;
    LayoutInflater inflater;


    /**
     * Static state for getInstance: tmpContext is the context the cached dialog was built with,
     * and mImagePath the path initView loads.
     */
    private static PasterExampleWindow instance;
    private static Context tmpContext;
    private static String mImagePath;

    public PasterExampleWindow(Context context) {
        super(context);
        this.initView(context);
    }

    public PasterExampleWindow(Context context, int theme) {
        super(context, theme);
        this.initView(context);
    }

    protected PasterExampleWindow(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.initView(context);
    }

    /**
     * The image path is stored before construction because initView reads it; a cached instance
     * for the same context is shown with the new image.
     */
    public static PasterExampleWindow getInstance(Context context , String imagePath) {
        mImagePath = imagePath;
        // The null check comes first so tmpContext is never read before it is set; a new dialog is
        // built when none exists or the context differs by equals, under a lock on
        // NiftyDialog.class.
        if (instance == null || !tmpContext.equals(context)) {
            synchronized (NiftyDialog.class) {
                if (instance == null || !tmpContext.equals(context)) {
                    instance = new PasterExampleWindow(context, R.style.nifty_dialog_untran);
                }
            }
        }
        tmpContext = context;
        instance.image.setImageURI(Uri.parse(imagePath));
        return instance;
    }

    private void initEvent() {
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                mRelativeLayoutView.setVisibility(View.VISIBLE);
                // With no effect chosen, SlideNoAlphaTop is used and stored, so later shows reuse
                // it until withEffect changes it.
                if (type == null) {
                    type = Effectstype.SlideNoAlphaTop;
                }
                start(type);
            }
        });
    }

    final void start(Effectstype type) {
        BaseEffects be = type.getAnimator();


        // -1 means no duration was set and the effect keeps its own; other values are used as
        // their absolute value, so -300 becomes 300.
        if (mDuration != -1) {
            be.setDuration(Math.abs(mDuration));
        }

        be.start(mRelativeLayoutView);
    }

    public void initView(Context context){
        view = View.inflate(context, R.layout.layout_paster_eample, null);
        mRelativeLayoutView = (RelativeLayout)view.findViewById(R.id.parentPanel);
        image = (SimpleDraweeView)view.findViewById(R.id.image);
        layout = (LinearLayout)view.findViewById(R.id.layout);
        paster_name = (TextView)view.findViewById(R.id.paster_name);
        cancle = (TextView)view.findViewById(R.id.cancle);
        series = (TextView)view.findViewById(R.id.series);
        authe = (TextView)view.findViewById(R.id.authe);
        collect_btn = (TextView)view.findViewById(R.id.collect_btn);
        use_btn = (TextView)view.findViewById(R.id.use_btn);
        screenWidth = ScreenUtil.defaultCenter().getWidth();
        screenHeight = ScreenUtil.defaultCenter().getHeight();
        // The card takes three quarters of the screen width, and the image that width less
        // dip2px(context, 60). Example: 1080 gives a card of 810; if dip2px returns 180, the image
        // is 630 wide.
        layoutWidth = screenWidth - (screenWidth / 4);
        imageWidth = layoutWidth - ViewUtil.dip2px(context, 60);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        LinearLayout.LayoutParams imageLaoutParams = (LinearLayout.LayoutParams)image.getLayoutParams();
        layoutParams.width = layoutWidth;
        imageLaoutParams.width = imageWidth;
        layout.setLayoutParams(layoutParams);
        image.setLayoutParams(imageLaoutParams);
        // SimpleDraweeView's aspect ratio is width over height, so a 630 px wide image is 840
        // tall.
        image.setAspectRatio(0.75f);
        AppLogUtil.log_i(PasterExampleWindow.class.getSimpleName() , mImagePath);
        image.setImageURI(Uri.parse(mImagePath));
        setContentView(view);
        this.initEvent();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The dialog window fills the screen and the card is centred by the layout.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * 贴纸的示例：显示它的示例图(photo_mb)
     */
    public PasterExampleWindow setAddon(Addon addon){
        image.setImageURI(Uri.parse(addon.getPhoto_mb()));
        return this;
    }

    /**
     * Only attaches the handler; unlike the collect and use buttons, cancel does not dismiss by
     * itself.
     */
    public PasterExampleWindow setCancleClick(View.OnClickListener cancleClick){
        cancle.setOnClickListener(cancleClick);
        return this;
    }
    public PasterExampleWindow setCollectClick(final View.OnClickListener collectClick){
        // Dismisses the dialog when the button is clicked, then runs the handler.
        collect_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (collectClick != null) {
                    collectClick.onClick(v);
                }
            }
        });
        return this;
    }
    /**
     * The handler runs before dismiss here, the reverse of setCollectClick; a null handler just
     * closes the dialog.
     */
    public PasterExampleWindow setUseClick(final View.OnClickListener useClick){
        use_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (useClick != null) {
                    useClick.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Stored for the next show, when start reads it.
     */
    public PasterExampleWindow withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public PasterExampleWindow withEffect(Effectstype type) {
        this.type = type;
        return this;
    }
}
