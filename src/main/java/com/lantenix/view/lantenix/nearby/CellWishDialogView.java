/*
 * Binds one wish option in a dialog list. The title goes into the text view, and the icon goes
 * into a Fresco drawee, loaded from a URL that ImageUtil builds for a 30dp square. The class holds
 * no state beyond the two view references that each bind overwrites.
 */
package com.lantenix.view.lantenix.nearby;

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
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellWishDialogView extends RelativeLayout implements AdapterItem<MD_NearbyWish> {

    SimpleDraweeView icon = null;

    TextView type_text;

    public CellWishDialogView(Context context) {
        super(context);
        initView(context);
    }

    public CellWishDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellWishDialogView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.cell_wish_dialog, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_wish_dialog;
    }


    @Override
    public void initViews(ViewHolder holder, MD_NearbyWish md, int position) {
        icon = (SimpleDraweeView) holder.getView(R.id.item_icon);
        type_text = (TextView) holder.getView(R.id.item_type_text);
        System.out.println(md.getIcon());
        icon.setImageURI(Uri.parse(md.getIcon()));
        // The size string is width X height in pixels, for example 90X90 when 30dp converts to 90
        // px. ImageUtil turns it and the icon URL into the address the drawee finally shows.
        final String imageSize = ViewUtil.dip2px(getContext(), 30) + "X" + ViewUtil.dip2px(getContext(), 30);
        icon.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(imageSize, md.getIcon())));
        type_text.setText(md.getTitle());
    }
}
