/*
 * A recycler cell for a side-list entry's photos. The constructors inflate
 * v_nearby_epetthings_imgs. On each bind it parses the photos field as a JSON array of URL
 * strings, rebuilds a row of at most three equal-width image views sized from 100 dp, and shows
 * the photo count from a separate field.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.List;

/**
 * List cell with the photos of a pet thing (a JSON list of urls), up to three in a row, and their
 * count.
 */
public class NearbyEpetThingsImgsView extends RelativeLayout implements AdapterItem<MD_SideList> {
    Context mContext;
    LinearLayout layout_imgs;
    TextView txt_photos_num;

    public NearbyEpetThingsImgsView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyEpetThingsImgsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyEpetThingsImgsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_epetthings_imgs;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.v_nearby_epetthings_imgs, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        layout_imgs = (LinearLayout) holder.getView(R.id.layout_imgs);
        txt_photos_num = (TextView) holder.getView(R.id.txt_photos_num);
        // The cell is recycled, so old images are removed before new ones are added.
        layout_imgs.removeAllViews();
        // If the parse returns null, the loop below adds no images.
        List<String> photos = JSON.parseArray(item.getPhotos(), String.class);
        // 100 dp is converted to pixels once and used as the image height and as the size
        // requested from the server.
        int size = ViewUtil.dip2px(mContext, 100);
        // At most the first three photos are shown.
        for (int i = 0; photos != null && i < photos.size() && i < 3; i++) {
            SimpleDraweeView img = new SimpleDraweeView(mContext);
            // Width 0 with weight 1 splits the row evenly. The 4-unit side margins are raw pixels,
            // not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(4, 0, 4, 0);
            img.setLayoutParams(params);
            // The URL asks ImageUtil for a square image at the cell's pixel size.
            img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(size, size, photos.get(i))));
            layout_imgs.addView(img);
        }
        // The count comes from photos_num, not from the list, so it can be more than the three
        // images shown. String concatenation turns it into text for setText.
        txt_photos_num.setText(item.getPhotos_num() + "");
    }
}
