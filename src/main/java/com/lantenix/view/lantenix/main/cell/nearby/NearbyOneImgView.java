/*
 * Shows a single MD_Photo scaled to the width of the screen. initViews reads the photo's size
 * string, works out a display height that keeps its aspect ratio, and calls initData, which asks
 * ImageUtil for a sized image URL and resizes the SimpleDraweeView to match. When the photo
 * carries label data in extra, a tap toggles the overlay view_bq. Otherwise a tap opens
 * BigImgBrowserActivity with the photo serialized as JSON. initData relies on img_one, so it only
 * works after initViews has looked that view up.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**附近 单张图片*/
public class NearbyOneImgView extends RelativeLayout implements AdapterItem<MD_Photo> {
    /**
     * Overlay for photo labels. It is resized to a square as wide as the screen on every bind, and
     * taps toggle its visibility.
     */
    RelativeLayout view_bq;
    View layout_parent;
    SimpleDraweeView img_one;

    public NearbyOneImgView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyOneImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyOneImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_one_img;
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_one_img, this, true);
    }

    /**
     * Must run after initViews has assigned img_one. w is passed to ImageUtil to build the URL,
     * and w and h together become the view's size.
     */
    public void initData(String url, int w, int h) {
        img_one.setImageURI(Uri.parse(ImageUtil.getImageBubaiImageSquare(w, url)));
        ViewUtil.setViewSize(img_one, w, h);
    }


    @Override
    public void initViews(ViewHolder holder, final MD_Photo photo, int position) {
        img_one = (SimpleDraweeView) holder.getView(R.id.img_one);
        view_bq = (RelativeLayout) holder.getView(R.id.view_bq);
        layout_parent = holder.getView(R.id.layout_parent);

        holder.getConvertView().setTag(position);
        view_bq.setTag("show");
        // Child views are removed from the overlay on every bind, so labels left from a previously
        // bound photo do not carry over to this one.
        view_bq.removeAllViews();

        //没有标签不显示标签占位图
        if (StrUtil.isEmpty(photo.getExtra())) {
            view_bq.setVisibility(View.GONE);
        }

        // The overlay is forced to a square as wide as the screen, for example 1080 by 1080 on a
        // screen 1080 pixels wide.
        int width = ScreenUtil.defaultCenter().getWidth();
        ViewUtil.setViewSize(view_bq, width, width);

        String size = photo.getSize();
        // An empty size falls back to 4X3, so the photo is laid out at a 4:3 landscape ratio.
        if (size.isEmpty()) {
            size = "4X3";
        }
        // The size is split on an uppercase X into width and height; for example "3X4" gives x = 3
        // and y = 4.
        int x = Integer.parseInt(size.split("X")[0]);
        int y = Integer.parseInt(size.split("X")[1]);

        int w = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 63);
        // The height keeps the photo's ratio at the available width. On a screen 1080 pixels wide
        // at 3x density, 63dp is 189px, so w = 891. A 4X3 photo then gives h = 3 * 891 / 4 = 668
        // after integer division.
        int h = y * w / x;
        initData(photo.getUrl(), w, h);

        layout_parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Extra counts as having labels only when it is non-empty and is neither an empty
                // JSON object nor an empty JSON array. In that case a tap toggles the overlay
                // instead of opening the browser.
                if (!StrUtil.isEmpty(photo.getExtra()) && !"{}".equals(photo.getExtra())
                        && !"[]".equals(photo.getExtra())) {
                    //显示隐藏 贴图标签
                    if(view_bq.getVisibility() == View.VISIBLE) {
                        view_bq.setVisibility(View.GONE);
                    } else {
                        view_bq.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The browser receives a one-element list as JSON together with the URL to
                    // start on, so it shows only this photo.
                    List<MD_Photo> list = new ArrayList<MD_Photo>();
                    list.add(photo);
                    Intent intent = new Intent(getContext(), BigImgBrowserActivity.class);
                    intent.putExtra("json", JSON.toJSONString(list));
                    intent.putExtra("chooseUrl", photo.getUrl());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
