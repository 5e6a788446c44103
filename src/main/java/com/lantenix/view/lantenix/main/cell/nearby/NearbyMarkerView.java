/*
 * Binds one MD_SideList entry into the v_nearby_marker layout for a list cell. Each constructor
 * inflates the layout into the view itself. initViews then looks up the child widgets through the
 * adapter's ViewHolder, fills the title and description from HTML, and loads the photo and marker
 * icon with Picasso. Each image is hidden when its URL is empty, so a recycled cell does not keep
 * showing the previous item's picture.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class NearbyMarkerView extends RelativeLayout implements AdapterItem<MD_SideList> {
    /**
     * Saved by initView so that initViews can pass it to Picasso.
     */
    Context mContext;
    TextView title, des;
    ImageView tj, image;
    LinearLayout layout;

    public NearbyMarkerView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_marker;
    }

    /**
     * The layout's children are attached directly under this RelativeLayout (attachToRoot is
     * true), which is why getLayout can return the view itself.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_marker, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        layout = (LinearLayout) holder.getView(R.id.layout);
        title = (TextView) holder.getView(R.id.title);
        tj = (ImageView) holder.getView(R.id.tj);
        des = (TextView) holder.getView(R.id.des);
        image = (ImageView) holder.getView(R.id.image);
        // Title and content are parsed as HTML, so markup in the item text is rendered instead of
        // appearing as literal tags.
        title.setText(Html.fromHtml(item.getTitle()));
        des.setText(Html.fromHtml(item.getContent()));
        String url = item.getPhoto();
        String icon = item.getMark_icon();
        // Visibility is set in both branches because the cell is reused. An empty photo URL hides
        // the image, and a non-empty one shows it and starts an asynchronous load.
        if (StrUtil.isEmpty(url)) {
            image.setVisibility(GONE);
        } else {
            image.setVisibility(VISIBLE);
            Picasso.with(mContext).load(item.getPhoto()).into(image);
        }

        if (StrUtil.isEmpty(icon)) {
            tj.setVisibility(GONE);
        } else {
            tj.setVisibility(VISIBLE);
            Picasso.with(mContext).load(icon).into(tj);
        }
    }
}
