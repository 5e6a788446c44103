/*
 * Edits one photo named by the "imagePath" extra: it applies GPU filters, lays stickers over it,
 * and returns the saved file's path as the activity result. onCreate decodes a small background
 * copy and attaches the bottom bar and filter fragments. On first window focus the photo is
 * decoded to fit the screen and the sticker overlay is sized to it. srcBitmap stays the unfiltered
 * original, while currentBitmap is what is shown and finally saved. Stickers arrive as bus events
 * and are tracked in addons. Tapping save (position 4) sends the picture, composited with stickers
 * if any, to a synthesis queue, whose onFinsh callback sets the result and closes the screen.
 */
package com.lantenix.activity.interpret;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.channel.tiezhi.PasterActivity;
import com.lantenix.bean.Addon;
import com.lantenix.fragment.interpret.FilterFragment;
import com.lantenix.fragment.interpret.MeiHuaBottomFragment;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.FilterBitMapCache;
import com.lantenix.ottoevent.PasterSelectEvent;
import com.lantenix.task.TieZhiSynthesisTaskQueue;
import com.lantenix.task.TieZhiSynthesisTaskQueue.TaskOnFinshCallBack;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.GPUImageFilterTools;
import com.lantenix.util.GPUImageFilterTools.FilterType;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.faciexpression.EffectUtil;
import com.lantenix.view.lantenix.channel.tiezhi.MyImageViewDrawableOverlay;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class MeiHuaActivity extends FragmentActivity implements OnItemClickListener, TaskOnFinshCallBack {
    @Bind(R.id.option_bar)
    LinearLayout option_bar;

    FragmentManager fragmentManager;
    /**
     * Decoded from imagePath with a target size of 300 in onCreate.
     */
    public Bitmap background;

    private MyImageViewDrawableOverlay mImageView;

    /**
     * The bitmap on screen, and the one saved. It is either srcBitmap or a filtered copy of it.
     */
    Bitmap currentBitmap;

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.image_layout)
    RelativeLayout image_layout;

    private String tabTag;
    private final static int BOTTOM = 0;
    private final static int STICKER = 1;
    private final static int FILTER = 2;
    /**
     * Stickers still on the overlay. The remove callback in pasterSelect keeps this list in step,
     * so its emptiness decides whether saving composites.
     */
    ArrayList<Addon> addons = new ArrayList<>();

    /**
     * The unfiltered decode. Every filter starts from it, so filters replace each other instead of
     * stacking.
     */
    Bitmap srcBitmap;
    private void initEvent() {

    }

    /**
     * Must run after currentBitmap is set, because the overlay is sized to that bitmap's pixel
     * width and height and centred in image_layout.
     */
    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.addon_sticker_op_layout, null);
        mImageView = (MyImageViewDrawableOverlay) view.findViewById(R.id.overlayview);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight());
        mImageView.setLayoutParams(lp);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        image_layout.addView(view);
    }

    /**
     * Detaches whichever of the two tagged fragments exist, then adds or re-attaches the requested
     * one in a single transaction. Positions other than BOTTOM and FILTER only detach.
     */
    private void addFragment(int position) {
        MeiHuaBottomFragment bottom = (MeiHuaBottomFragment) fragmentManager.findFragmentByTag("meiHuaBottomFragment");
        FilterFragment filterFragment = (FilterFragment) fragmentManager.findFragmentByTag("filterFragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (bottom != null)
            transaction.detach(bottom);
        if (filterFragment != null)
            transaction.detach(filterFragment);
        switch (position) {
            case BOTTOM:
                tabTag = "BOTTOM";
                if (bottom == null) {
                    bottom = new MeiHuaBottomFragment();
                    // The bottom bar goes into option_bar and the filter fragment into
                    // layer_content, each found again later by its tag.
                    transaction.add(R.id.option_bar, bottom, "meiHuaBottomFragment");
                } else
                    transaction.attach(bottom);
                break;
            case FILTER:
                tabTag = "FILTER";
                if (filterFragment == null) {
                    filterFragment = new FilterFragment();
                    transaction.add(R.id.layer_content, filterFragment, "filterFragment");
                } else
                    transaction.attach(filterFragment);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the change commit even after the activity's state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_hua);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        fragmentManager = this.getSupportFragmentManager();
        initEvent();
        String value = getIntent().getStringExtra("imagePath");
        // The imagePath extra must be present, since a File is built from it directly.
        background = BitMapUtil.scaleImg(new File(value), 300);

        addFragment(BOTTOM);
        addFragment(FILTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three bitmaps are recycled and nulled on destroy, together with the shared filter
        // bitmap cache.
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (background != null) {
            background.recycle();
            background = null;
        }
        if (srcBitmap != null) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
        addons.clear();
        BusProvider.getInstance().unregister(this);
        FilterBitMapCache.getInstance().clearCache();
        System.gc();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                finish();
                break;
            // Rebuilds the unfiltered picture and forgets the last filter type. Without the reset,
            // choosing the same filter again would be skipped by gpuImage.
            case 1:
                currentBitmap = initBitmap();
                mFilterType = null;
                image.setImageBitmap(currentBitmap);
                break;
            case 2:
                startActivity(new Intent(MeiHuaActivity.this, PasterActivity.class));
                break;
            case 4:
                /**区分当前 是否有贴纸效果**/
                if (!addons.isEmpty()) {
                    // Builds a new ARGB_8888 bitmap the size of currentBitmap. The photo is drawn
                    // into the overlay view's width and height, then EffectUtil draws the stickers
                    // onto the same canvas.
                    Bitmap result = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    RectF dstRectF = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    canvas.drawBitmap(currentBitmap, null, dstRectF, mPaint);
                    EffectUtil.applyOnSave(canvas, mImageView);
                    TieZhiSynthesisTaskQueue.getInstance().synthesisBitmap(result);
                } else
                    TieZhiSynthesisTaskQueue.getInstance().synthesisBitmap(currentBitmap);
                // The queue reports completion to onFinsh on this activity.
                TieZhiSynthesisTaskQueue.getInstance().setTaskOnFinshCallBack(this);
                break;
            default:
                break;
        }
    }

    /**
     * Reads only the image bounds first. A landscape file (for example 4000x3000, width greater
     * than height) is scaled to the screen width; otherwise, including square images, it is scaled
     * to image_layout's current height.
     */
    private Bitmap initBitmap() {
        String value = getIntent().getStringExtra("imagePath");
        File file = new File(value);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        Bitmap initBitmap = null;
        if (options.outWidth > options.outHeight) {
            initBitmap = BitMapUtil.scaleImg(file, ScreenUtil.defaultCenter().getWidth());
        } else {
            initBitmap = BitMapUtil.scaleImgByHeight(file, image_layout.getHeight());
        }
        return initBitmap;
    }

    boolean isInit = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Decoding waits for the first window focus so that image_layout.getHeight() has a
        // laid-out value. isInit keeps this to once.
        if (hasFocus && !isInit) {
            Bitmap bitmap = initBitmap();
            srcBitmap = bitmap;
            currentBitmap = bitmap;
            image.setImageBitmap(currentBitmap);
            initView();
            isInit = true;
        }
    }

    FilterType mFilterType;

    /**
     * Skips work when the requested type equals the last one applied. Otherwise it filters
     * srcBitmap into a new currentBitmap. Exceptions are printed and leave the previous picture
     * shown.
     */
    public void gpuImage(FilterType type, boolean isEffect) {
        try {
            if (mFilterType != type) {
                mFilterType = type;
                GPUImage mGPUImage = new GPUImage(this);
                // 加载本地资源图片
                mGPUImage.setImage(srcBitmap);
                GPUImageFilter mFilter = GPUImageFilterTools.createFilterForType(this, type);
                mGPUImage.setFilter(mFilter);
                currentBitmap = mGPUImage.getBitmapWithFilterApplied();
                image.setImageBitmap(currentBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinsh(int position, String path) {
        mImageView.clearOverlays();
        Intent item = new Intent();
        item.putExtra("imagePath", path);
        item.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(Activity.RESULT_OK, item);
        finish();
    }

    @Subscribe
    public void pasterSelect(PasterSelectEvent event) {
        String path = event.getmPath();
        Addon addon = new Addon();
        addon.setPhoto(path);
        addon.setType(1);
        addons.add(addon);
        EffectUtil.addStickerImage(mImageView, this, addon, new EffectUtil.StickerCallback() {
            @Override
            public void onRemoveSticker(Addon o) {
                addons.remove(o);
            }
        });
    }
}
