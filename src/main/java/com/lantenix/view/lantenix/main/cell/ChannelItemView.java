/*
 * Binds one ChannelItemData into a channel list row: a last-photo thumbnail, the title and note,
 * an activity-type icon, a small type icon, a cover image, an optional divider, and a badge driven
 * by red tips. initViews first binds the @Bind fields through ButterKnife to the holder's convert
 * view, then fills them. updatePointRed decides the badge from the JSON in getRedtips. Tapping
 * layout_person_view shows a toast when the status is "1". Otherwise it opens the channel, clears
 * the item's red tips and hides the badge.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class ChannelItemView extends RelativeLayout implements AdapterItem<ChannelItemData> {

    @Bind(R.id.icon_type)
    SimpleDraweeView icon_type;
    @Bind(R.id.view_person_head)
    SimpleDraweeView view_person_head;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_num)
    TextView txt_num;
    @Bind(R.id.layout_person_view)
    View layout_person_view;
    @Bind(R.id.driver)
    View driver;
    @Bind(R.id.type_icon_sdv)
    SimpleDraweeView type_icon_sdv;

    @Bind(R.id.pk_icon)
    ImageView pk_icon;
    @Bind(R.id.layout_point)
    BGABadgeRelativeLayout layout_point;

    Context mContext = null;

    public ChannelItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.channel_list_item;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.channel_list_item, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final ChannelItemData info, int position) {
        // Must run before any field is used, because the fields are only assigned by this bind.
        ButterKnife.bind(this, holder.getConvertView());

        // The thumbnail is requested at 50dp square converted to pixels, for example 150 by 150 on
        // a density-3 screen.
        icon_type.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(ViewUtil.dip2px(mContext, 50), ViewUtil.dip2px(mContext, 50), info.getLast_photo())));
        txt_name.setText(info.getTitle());
        txt_num.setText(info.getNote());

        // Made visible first so a recycled row that hid the icon shows it again. Type "2" and "1"
        // choose an icon, and anything else hides it.
        pk_icon.setVisibility(VISIBLE);
        if ("2".equals(info.getActivity_type())) {
            pk_icon.setImageResource(R.mipmap.channel_activity_pk);
        } else if ("1".equals(info.getActivity_type())) {
            pk_icon.setImageResource(R.mipmap.channel_activity_one);
        } else {
            pk_icon.setVisibility(GONE);
        }

        // s_icon and cover are parsed as given, without the ImageUtil sizing used for the
        // thumbnail.
        type_icon_sdv.setImageURI(Uri.parse(info.getS_icon()));
        view_person_head.setImageURI(Uri.parse(info.getCover()));

        // The badge layout travels as the view's tag, so the click handler reaches it through v.
        layout_person_view.setTag(layout_point);
        layout_person_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(info.getStatus())) {
                    //1 审核中 不开放
                    ToastUtil.getInstance().showToast(mContext, "该频道正在审核中");
                } else {
                    IntentPushUtil.pushToChannel(mContext, info.getChannel_id(), info.getType());
                    BGABadgeRelativeLayout tag = (BGABadgeRelativeLayout) v.getTag();
                    // Clearing redtips on the data item means a later bind of the same item passes
                    // an empty string to updatePointRed, which keeps the badge hidden.
                    info.setRedtips("");
                    tag.hiddenBadge();
                }
            }
        });


        // The divider's visibility is set on every bind, so recycled rows follow the current item.
        if (info.isShowDriver()) {
            driver.setVisibility(VISIBLE);
        } else {
            driver.setVisibility(GONE);
        }

        updatePointRed(layout_point, info.getRedtips());
    }

    /**
     * A non-empty tips value must be a JSON object string. Examples: {"point_txt":"5"} shows "5",
     * and {"point_txt":"0"} shows a badge holding a single space. Empty tips, or a missing or
     * empty point_txt, hides the badge.
     */
    private void updatePointRed(BGABadgeRelativeLayout layout_point, String tips){
        if (StrUtil.isEmpty(tips)) {
            layout_point.hiddenBadge();
            return;
        }
        String numStr = JSON.parseObject(tips).getString("point_txt");
        if (StrUtil.isEmpty(numStr)) {
            layout_point.hiddenBadge();
            return;
        }
        if ("0".equals(numStr)) {
            layout_point.showTextBadge(" ");
        } else {
            layout_point.showTextBadge(numStr);
        }
    }
}
