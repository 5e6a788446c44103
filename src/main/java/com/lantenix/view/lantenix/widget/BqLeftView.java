/*
 * Left-aligned text bubble with an emoji marker. initByData positions the whole view by its own
 * margins, using design coordinates scaled to the screen. It shows the title capped at half the
 * screen width, and a tap on the text opens a message dialog with the full title.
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
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class BqLeftView extends RelativeLayout{

    @Bind(R.id.txt_content)
    TextView txt_content;

    @Bind(R.id.img_bq)
    SimpleDraweeView img_bq;

    public BqLeftView(Context context) {
        super(context);
        initView(context);
    }


    public BqLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public BqLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public void initByData(final MD_BQ_Txt_Audio audio, int width, int height) {
        float scale = Float.parseFloat("" +width) / Float.parseFloat("" + ScreenUtil.defaultCenter().getWidth());
        int x = (int) (audio.getXposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;
        int y = (int) (audio.getYposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;

        // New WRAP_CONTENT params replace whatever the parent assigned, so only the top and left
        // margins place this view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Negative margins are clamped to zero so a marker near the top or left edge stays on
        // screen. For example, design x 5 on an 800-wide design and a 1080 screen maps to 6; if
        // dip2px(25) returned 75, subtracting 37 gives -31, which becomes 0.
        params.setMargins(x <= 0 ? 0 : x, y <= 0 ? 0: y, 0, 0);
        setLayoutParams(params);
        txt_content.setText(audio.getTitle());
        if (!StrUtil.isEmpty(audio.getEmoji())) {
            img_bq.setImageURI(Uri.parse(audio.getEmoji())) ;

        }
        txt_content.setMaxWidth(ScreenUtil.defaultCenter().getWidth() / 2);
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBQDetail(audio);
            }
        });
    }

    protected void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.bq_left_view,  this, true));
    }

    /**
     * Fetches the DialogFactory from the shared IocContainer and shows the title in a
     * single-button message dialog.
     */
    public void showBQDetail(final MD_BQ_Txt_Audio audio) {
        IocContainer.getShare().get(DialogFactory.class).showMessageDialog(getContext(), "文字详情", audio.getTitle(), "我知道了", null);
    }


}
