/*
 * Binds a recommended-content row with a title, subtitle, optional icon, optional background
 * picture, up to three square photo tiles, and an optional click target. The layout is inflated
 * into this view and ButterKnife is bound to it at construction, but initViews fetches every child
 * through the holder instead. Each bind first hides the photo and icon views so that a recycled
 * cell shows only what the current MD_TJ_Content supplies.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_TJ_Content;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class MainGZContentView extends RelativeLayout implements AdapterItem<MD_TJ_Content> {

    TextView txt_title;
    TextView txt_sub;
    View layout_parent;
    SimpleDraweeView img_1;
    SimpleDraweeView img_2;
    SimpleDraweeView img_3;
    SimpleDraweeView img_icon;
    ImageView img_bg;

    public MainGZContentView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_gzcontent;
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_main_gzcontent, this, true);
        // ButterKnife is bound to the inflated layout here. The fields used during binding are
        // reassigned from the holder in initViews.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_TJ_Content data, int position) {
        // Lookups run on every bind, since the cell is recycled across items.
        txt_title = holder.getView(R.id.txt_title);
        txt_sub = holder.getView(R.id.txt_sub);

        img_1 = holder.getView(R.id.img_1);
        img_2 = holder.getView(R.id.img_2);
        img_3 = holder.getView(R.id.img_3);
        img_icon = holder.getView(R.id.img_icon);
        img_bg = holder.getView(R.id.img_bg);
        layout_parent = holder.getView(R.id.layout_parent);

        // These views start hidden on each bind, so leftovers from the previous item disappear.
        // img_bg is not part of this reset.
        img_1.setVisibility(GONE);
        img_2.setVisibility(GONE);
        img_3.setVisibility(GONE);
        img_icon.setVisibility(GONE);

        // The click listener is only attached when there is a target. Otherwise the listener from
        // a previous binding is cleared.
        if (!StrUtil.isEmpty(data.getTarget())) {
            layout_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.starIntent(getContext(), data.getTarget());
                }
            });
        } else {
            layout_parent.setOnClickListener(null);
        }
        txt_title.setText(data.getTitle());
        txt_sub.setText(data.getSubtitle());
        //设置icon
        if (!StrUtil.isEmpty(data.getS_icon())) {
            img_icon.setVisibility(VISIBLE);
            // The icon is requested as a 200x200 variant of s_icon and loaded through the drawee
            // view.
            img_icon.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getS_icon())));
        }
        //设置背景图片
        if (!StrUtil.isEmpty(data.getBg_pic())) {
            // The background is requested at 80% of the screen width, for example 864 pixels on a
            // 1080-pixel screen. It is loaded with Picasso because img_bg is a plain ImageView
            // rather than a drawee.
            int imgWidth = (int) (ScreenUtil.defaultCenter().getWidth() * 0.8f);
            Picasso.with(getContext()).load(ImageUtil.getImageByWidth(imgWidth, data.getBg_pic())).into(img_bg);
        }
        //还有图片
        if (data.getPhotos().size() > 0) {
            // Tile side is the screen width minus ViewUtil.dip2px(20), split three ways. With 60
            // pixels on a 1080-pixel screen each tile is 340 by 340.
            int itemWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20)) / 3;
            // The checks add up: one photo shows only img_1, three or more show all tiles, and
            // anything past the third photo is ignored.
            if (data.getPhotos().size() >= 1) {
                img_1.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_1, itemWidth, itemWidth);
                img_1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhotos().get(0).getUrl())));
            }
            if (data.getPhotos().size() >= 2) {
                img_2.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_2, itemWidth, itemWidth);
                img_2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhotos().get(1).getUrl())));
            }
            if (data.getPhotos().size() >= 3) {
                img_3.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_3, itemWidth, itemWidth);
                img_3.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhotos().get(2).getUrl())));
            }
        }
    }
}
