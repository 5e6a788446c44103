/*
 * Shows a single full-width banner image sized from its declared dimensions. The bind reads a
 * "WxH" size string from the photo, falls back to 800X800 when it is missing or malformed, and
 * passes the parsed width and height to initData. initData scales the view to the screen width
 * while keeping the aspect ratio. A click opens the photo's target if one is set.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;

public class MainGZMoreAdvView extends RelativeLayout implements AdapterItem<MD_Photo> {

    SimpleDraweeView img_one;

    public MainGZMoreAdvView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZMoreAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZMoreAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_gzmore_adv;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_gzmore_adv, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Photo data, int position) {
        img_one = holder.getView(R.id.img_one);
        String size = data.getSize();
        // A missing size falls back to 800X800, which gives a square banner.
        if (StrUtil.isEmpty(size)) {
            size = "800X800";
        }
        // Uppercasing lets both "x" and "X" act as the separator. A value without exactly two
        // parts, such as "800" or "1X2X3", also falls back to 800X800. A non-numeric part still
        // reaches parseFloat and throws NumberFormatException.
        if (size.toUpperCase().split("X").length != 2) {
            size = "800X800";
        }
        initData(data.getUrl(), Float.parseFloat(size.toUpperCase().split("X")[0]), Float.parseFloat(size.toUpperCase().split("X")[1]));
        // The listener is attached on every bind but does nothing when the target is empty.
        img_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StrUtil.isEmpty(data.getTarget())) {
                    IntentUtil.starIntent(getContext(), data.getTarget());
                }
            }
        });


    }

    /**
     * 按屏幕宽度等比缩放显示图片
     *
     * @param url       图片地址
     * @param imgWidth  图片宽
     * @param imgHeight 图片高
     */
    public void initData(String url, float imgWidth, float imgHeight) {
        // scale is source width over screen width, and dividing the height by it keeps the aspect
        // ratio at full screen width. For 400X300 on a 1080-pixel screen: scale = 400/1080, so
        // newHeight = 300 * 1080 / 400 = 810.
        float scale = Float.valueOf(1f * imgWidth) / Float.valueOf(1f * ScreenUtil.defaultCenter().getWidth());
        int newWidth = ScreenUtil.defaultCenter().getWidth();
        int newHeight = (int) (imgHeight / scale);
        // The URL asks for an image as wide as the declared source width, not the displayed width.
        img_one.setImageURI(Uri.parse(ImageUtil.getImageByWidth((int) imgWidth, url)));
        ViewUtil.setViewSize(img_one, newWidth, newHeight);
    }
}
