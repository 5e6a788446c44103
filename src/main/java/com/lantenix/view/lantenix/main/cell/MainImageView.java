/*
 * Shows one photo in a drawee view as a list cell. Binding loads the photo's URL directly unless
 * the URL is the marker string "add". initData lets a caller load a sized square image variant and
 * set the view's size, using the image_sdv found during binding.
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
import com.lantenix.util.ViewUtil;

public class MainImageView extends RelativeLayout implements AdapterItem<MD_Photo> {


    SimpleDraweeView image_sdv;

    public MainImageView(Context context) {
        super(context);
        initView(context);
    }

    public MainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_image;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_image, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Photo data, int position) {
        image_sdv = holder.getView(R.id.image_sdv);
        // "add" is treated as a marker rather than an address. No image is loaded for it, so a
        // recycled cell keeps whatever it showed before.
        if (!"add".equals(data.getUrl())) {
            image_sdv.setImageURI(Uri.parse(data.getUrl()));
        }
    }

    /**
     * 设置数据
     *
     * @param url       图片地址
     * @param imgWidth  图片显示宽度
     * @param imgHeight 图片显示高度
     */
    public void initData(String url, int imgWidth, int imgHeight) {
        // image_sdv is only assigned in initViews, so this must come after a bind. The URL is
        // built from the width alone, while the view is sized to both width and height.
        image_sdv.setImageURI(Uri.parse(ImageUtil.getImageBubaiImageSquare(imgWidth, url)));
        ViewUtil.setViewSize(image_sdv, imgWidth, imgHeight);
    }
}
