/*
 * Binds a channel row: title, note, an optional icon, up to three square photo tiles, and an
 * optional click target. The layout is inflated into this view at construction. Each bind fetches
 * its child views through the holder, hides every image view, and then shows only the ones the
 * current ChannelItemData fills. Clicking the row passes the target string to IntentUtil.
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
import com.lantenix.bean.ChannelItemData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class MainGZChannelView extends RelativeLayout implements AdapterItem<ChannelItemData> {

    TextView txt_title;
    TextView txt_sub;
    View layout_parent;

    SimpleDraweeView img_1;
    SimpleDraweeView img_2;
    SimpleDraweeView img_3;
    SimpleDraweeView img_icon;

    Context mContext = null;

    public MainGZChannelView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_product;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_main_gz_channel, this, true);
    }

    @Override
    public void initViews(final ViewHolder holder, final ChannelItemData data, int position) {
        // Views are fetched from the holder on every bind, because the same cell is rebound to
        // different items as the list scrolls.
        txt_title = holder.getView(R.id.txt_title);
        txt_sub = holder.getView(R.id.txt_sub);

        img_1 = holder.getView(R.id.img_1);
        img_2 = holder.getView(R.id.img_2);
        img_3 = holder.getView(R.id.img_3);
        img_icon = holder.getView(R.id.img_icon);
        layout_parent = holder.getView(R.id.layout_parent);

        // A recycled cell may still show images from its previous item. All four are hidden here,
        // and only those the current data supplies are made visible again below.
        img_1.setVisibility(GONE);
        img_2.setVisibility(GONE);
        img_3.setVisibility(GONE);
        img_icon.setVisibility(GONE);

        txt_title.setText(data.getTitle());
        txt_sub.setText(data.getNote());
        // The listener is only set when a target exists. Otherwise any earlier listener is cleared.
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
        //设置icon
        if (!StrUtil.isEmpty(data.getS_icon())) {
            img_icon.setVisibility(VISIBLE);
            // The icon is requested as a 200x200 variant of the s_icon URL.
            img_icon.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getS_icon())));
        }
        //还有图片
        if (data.getPhoto().size() > 0) {
            // Three square tiles share the screen width minus ViewUtil.dip2px(20). If that margin
            // is 60 pixels on a 1080-pixel screen, each side is (1080 - 60) / 3 = 340.
            int itemWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20)) / 3;
            // The checks add up: two photos show img_1 and img_2 only, and photos after the third
            // are never shown.
            if (data.getPhoto().size() >= 1) {
                img_1.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_1, itemWidth, itemWidth);
                // Each tile loads a 200x200 image variant whatever its size on screen.
                img_1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhoto().get(0).getUrl())));
            }
            if (data.getPhoto().size() >= 2) {
                img_2.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_2, itemWidth, itemWidth);
                img_2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhoto().get(1).getUrl())));
            }
            if (data.getPhoto().size() >= 3) {
                img_3.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_3, itemWidth, itemWidth);
                img_3.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data.getPhoto().get(2).getUrl())));
            }
        }
    }
}
