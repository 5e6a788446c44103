/*
 * Shows one entry of the nearby main list: an icon loaded from a URI, a title, a description and
 * an optional count badge. The view inflates its own layout when constructed. The adapter later
 * calls initViews with a ViewHolder, which looks up the child views and fills them from an
 * MD_NearbyMainItem. The badge label is the "point_txt" field of the item's redtips JSON, and the
 * badge is sized from that label before it is shown or hidden.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_NearbyMainItem;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellMainItemView extends RelativeLayout implements AdapterItem<MD_NearbyMainItem> {
    TextView txt_content;
    TextView title_txt;
    BGABadgeTextView badge_view;
    SimpleDraweeView content_icon_sdv = null;

    public CellMainItemView(Context context) {
        super(context);
        initView(context);
    }

    public CellMainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMainItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_thing_content;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_main_item, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_NearbyMainItem item, int position) {
        txt_content = holder.getView(R.id.content_txt);
        title_txt = holder.getView(R.id.title_txt);
        content_icon_sdv = holder.getView(R.id.content_icon_sdv);
        badge_view = holder.getView(R.id.badge_view);
        // getIcon() must not be null here, because Uri.parse does not accept null.
        content_icon_sdv.setImageURI(Uri.parse(item.getIcon()));
        txt_content.setText(item.getDescription());
        title_txt.setText(item.getTitle());

        // The badge is only considered when redtips holds text. That text is parsed as a JSON
        // object, and its "point_txt" string becomes the badge label.
        if (!StrUtil.isEmpty(item.getRedtips())) {//设置气泡
            String num = JSON.parseObject(item.getRedtips()).getString("point_txt");
            // Pixel width of the label when drawn at the title's text size; this becomes the badge
            // width unless one of the cases below replaces it.
            int countLen = ViewUtil.getTxtWidthPx(num,title_txt.getPaint().getTextSize());
            // A "0" label gets a fixed 20dp width, and any other label measuring under 10dp is
            // widened to 25dp, so short badges keep a minimum size.
            if("0".equals(num)){
                countLen = ViewUtil.dip2px(getContext(),20);
            }else if(countLen<ViewUtil.dip2px(getContext(),10)){
                countLen = ViewUtil.dip2px(getContext(),25);
            }
            ViewUtil.setViewSize(badge_view,countLen);
            // The size was already applied above, so an empty label still resizes the badge even
            // though it is then hidden.
            if (!StrUtil.isEmpty(num)) {
                if ("0".equals(num)) {
                    // A "0" count shows a badge holding a single space, which draws a dot with no
                    // number.
                    badge_view.showTextBadge(" ");
                } else {
                    badge_view.showTextBadge(num);
                }
            } else {
                badge_view.hiddenBadge();
            }
        } else {
            badge_view.hiddenBadge();
        }

    }

}
