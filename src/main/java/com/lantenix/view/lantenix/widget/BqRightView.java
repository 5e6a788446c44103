/*
 * Right-aligned text bubble with an emoji marker. initByData maps the design point to screen
 * pixels and anchors the emoji image from the right edge so it sits at that point. It drops the
 * text block to the point's height and caps the text at half the screen width. Tapping the text
 * opens a message dialog with the full title.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_BQ_Txt_Audio;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class BqRightView extends RelativeLayout{

    @Bind(R.id.txt_content)
    TextView txt_content;

    @Bind(R.id.img_bq)
    SimpleDraweeView img_bq;

    @Bind(R.id.layout_parent)
    View layout_parent;

    public BqRightView(Context context) {
        super(context);
        initView(context);
    }


    public BqRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public BqRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public void initByData(final MD_BQ_Txt_Audio audio, int width, int height) {

        float scale = Float.parseFloat("" +width) / Float.parseFloat("" + ScreenUtil.defaultCenter().getWidth());
        int x = (int) (audio.getXposition() / scale) ;
        int y = (int) (audio.getYposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) img_bq.getLayoutParams();
        // Assuming this view spans the screen width, a right margin measured from the screen width
        // puts the image's right edge half a marker past x. For example, screen 1080, x 540 and a
        // half-marker of 37 give 503.
        params1.rightMargin = ScreenUtil.defaultCenter().getWidth() - x - ViewUtil.dip2px(getContext(), 25)/2;
        img_bq.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layout_parent.getLayoutParams();
        params2.topMargin = y;
        layout_parent.setLayoutParams(params2);
        txt_content.setText(audio.getTitle());
        // Uri.parse needs a non-null emoji; BqParentView fills empty ones with a default before
        // building this view.
        img_bq.setImageURI(Uri.parse(audio.getEmoji())) ;
        txt_content.setMaxWidth(ScreenUtil.defaultCenter().getWidth() / 2);
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBQDetail(audio);
            }
        });

    }
    protected void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.bq_right_view,  this, true));
    }

    /**
     * Same dialog as the left view: the title in a single-button message dialog from the shared
     * DialogFactory.
     */
    public void showBQDetail(final MD_BQ_Txt_Audio audio) {
        IocContainer.getShare().get(DialogFactory.class).showMessageDialog(getContext(), "文字详情", audio.getTitle(), "我知道了", null);
    }
}
