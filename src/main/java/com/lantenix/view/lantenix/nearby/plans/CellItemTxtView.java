/*
 * Renders one plan card in the nearby plans list: a full-width cover photo scaled to keep its
 * aspect ratio, a type icon, an auth icon, title, time, hits, address, distance, price and an
 * optional status. initView inflates cell_plans_view and getLayoutResId reports the same layout.
 * initViews looks up each subview through the holder and fills them from an
 * MD_NearbyPlansMainItem. It also writes the parsed width and height, and a default size when none
 * is set, back into the item's photo object.
 */
package com.lantenix.view.lantenix.nearby.plans;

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
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainItem;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellItemTxtView extends RelativeLayout implements AdapterItem<MD_NearbyPlansMainItem> {
    View layout_parent_commentxt;
    TextView txt_content;

    public CellItemTxtView(Context context) {
        super(context);
        initView(context);
    }

    public CellItemTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellItemTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_plans_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_plans_view, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_NearbyPlansMainItem item, int position) {

        SimpleDraweeView photo_view = (SimpleDraweeView) holder.getView(R.id.photo_view);
        SimpleDraweeView icons_view = (SimpleDraweeView) holder.getView(R.id.icons_view);
        TextView title_tv = (TextView) holder.getView(R.id.title_tv);
        TextView start_time_tv = (TextView) holder.getView(R.id.start_time_tv);
        TextView hits_tv = (TextView) holder.getView(R.id.hits_tv);
        TextView address_tv = (TextView) holder.getView(R.id.address_tv);
        TextView distance_tv = (TextView) holder.getView(R.id.distance_tv);
        TextView money_tv = (TextView) holder.getView(R.id.money_tv);
        TextView status_tv = (TextView) holder.getView(R.id.status_tv);
        SimpleDraweeView icon_auth_bottom = (SimpleDraweeView) holder.getView(R.id.icon_auth_bottom);


        // 如果size为空，给个默认值
        if (StrUtil.isEmpty(item.getPhoto().getSize())) {
            item.getPhoto().setSize("400X300");
        }

        // The size string is split on "X" once for each dimension: "640X480" gives width 640 and
        // height 480.
        item.getPhoto().setWidth(Integer.parseInt(item.getPhoto().getSize().split("X")[0]));
        item.getPhoto().setHeight(Integer.parseInt(item.getPhoto().getSize().split("X")[1]));

        // The scale is screen width divided by photo width, computed in float. For example, a
        // 1080-pixel screen and size "400X300" give 2.7 and a height of 810, truncated by the int
        // cast.
        float phtoScale = Float.parseFloat(ScreenUtil.defaultCenter().getWidth() + "") / Float.parseFloat(item.getPhoto().getWidth() + "");
        int phtoHeight = (int) (phtoScale * item.getPhoto().getHeight());

        // The photo view gets the full screen width and the scaled height, so the image keeps its
        // ratio.
        ViewUtil.setViewSize(photo_view, ScreenUtil.defaultCenter().getWidth(), phtoHeight);

        // 大图
        photo_view.setImageURI(Uri.parse(ImageUtil.getImageByWidth(800, item.getPhoto().getUrl())));
        // 小图标
        icons_view.setImageURI(Uri.parse(item.getIcons().getType()));
        // 标题
        title_tv.setText(item.getTitle());
        // 活动时间
        start_time_tv.setText("活动时间：" + item.getStart_time_str());
        hits_tv.setText( item.getHits());
        // 活动地点
        address_tv.setText("活动地点：" + item.getAddress());
        // 距离
        distance_tv.setText(item.getDistance());
        // 价格
        money_tv.setText(item.getCost_str());
        // 状态

        if (!item.getStatus_str().isEmpty()) {
            status_tv.setVisibility(VISIBLE);
            status_tv.setText(item.getStatus_str());
        }
        else
        {
            status_tv.setVisibility(GONE);
        }

        // 是否有认证
        System.out.println("---" + " " +item.getIcons().getAuth() + " " + item.getIcons().getAuth().isEmpty());
        // The auth icon follows the same rule: a non-empty URL shows and loads the icon, and an
        // empty one hides it.
        if (!item.getIcons().getAuth().isEmpty()) {
            icon_auth_bottom.setVisibility(VISIBLE);
            icon_auth_bottom.setImageURI(Uri.parse(item.getIcons().getAuth()));
        }
        else {
            icon_auth_bottom.setVisibility(GONE);
        }

    }
}
