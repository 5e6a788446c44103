/*
 * Renders the top menu row of the message list: a search entry plus notify, about-me and
 * friend-activity entries, each with optional badges driven by the red-point JSON held in
 * XUserMannager. initViews takes the child views from the holder, wires the click handlers, and
 * then reads the red-point object to show or hide badges. The three entries open their screens
 * only when the login check passes, and then clear their own red-point key. updatePointRed applies
 * one badge rule to the notify and about-me entries.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.activity.msg.AboutMeActivity;
import com.lantenix.activity.msg.FriendDynamicActivity;
import com.lantenix.activity.msg.NotifyActivity;
import com.lantenix.activity.msg.friend.AddFriendActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;

public class MsgMenuView extends RelativeLayout implements AdapterItem<BaseBean> {
    Context mContext = null;
    /**
     * These are badge-capable containers. layout_point_img carries the friend-activity badge and
     * icon, since layout_friend_dt itself is a plain View.
     */
    BGABadgeRelativeLayout layout_friend_notify;
    BGABadgeRelativeLayout layout_friend_about_me;
    View layout_friend_dt;
    BGABadgeRelativeLayout layout_point_img;
    SimpleDraweeView img_point_icon;

    //顶部搜索布局
    View layout_search;

    public MsgMenuView(Context context) {
        super(context);
        initView(context);
    }

    public MsgMenuView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_menu;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_msg_menu, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, BaseBean t, int position) {
        layout_friend_notify = (BGABadgeRelativeLayout) holder.getView(R.id.layout_friend_notify);
        layout_friend_about_me = (BGABadgeRelativeLayout) holder.getView(R.id.layout_friend_about_me);
        layout_friend_dt = holder.getView(R.id.layout_friend_dt);
        layout_point_img = (BGABadgeRelativeLayout) holder.getView(R.id.layout_point_img);
        img_point_icon = (SimpleDraweeView) holder.getView(R.id.img_point_icon);
        // All views are looked up through the holder on each bind, so the fields track whichever
        // row is currently bound.
        layout_search = holder.getView(R.id.layout_search);
        //设置全局TAG
        holder.getConvertView().setTag("msgmenu");
        // Search opens AddFriendActivity with no login check, unlike the three entries below.
        layout_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AddFriendActivity.class);
                getContext().startActivity(intent);
            }
        });
        layout_friend_notify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens and the red-point key is removed only when isLogin returns
                // true.
                if (XUserMannager.getInstance().isLogin(getContext(), true)) {
                    Intent intent = new Intent(getContext(), NotifyActivity.class);
                    getContext().startActivity(intent);

                    XUserMannager.getInstance().removeRedPointByKey("msg_notify");/**移除小红点*/
                }
            }
        });
        layout_friend_about_me.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XUserMannager.getInstance().isLogin(getContext(), true)) {
                    Intent intent = new Intent(getContext(), AboutMeActivity.class);
                    getContext().startActivity(intent);
                    XUserMannager.getInstance().removeRedPointByKey("msg_about_me");/**移除小红点*/
                }

            }
        });
        layout_friend_dt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XUserMannager.getInstance().isLogin(getContext(), true)) {
                    Intent intent = new Intent(getContext(), FriendDynamicActivity.class);
                    getContext().startActivity(intent);
                    XUserMannager.getInstance().removeRedPointByKey("msg_friend_dt");/**移除小红点*/
                }
            }
        });


        // With no red-point object at all, every badge is hidden and the friend-activity icon is
        // removed from the layout with GONE.
        if (XUserMannager.getInstance().getRedPointObj() == null) {
            layout_point_img.hiddenBadge();
            layout_point_img.setVisibility(GONE);
            layout_friend_about_me.hiddenBadge();
            layout_friend_notify.hiddenBadge();
        } else {
            if (XUserMannager.getInstance().getRedPointObj().containsKey("msg_friend_dt")) {
                // The friend-activity entry is stored as a JSON string and parsed here, while the
                // other two keys are read as JSON objects in updatePointRed. An empty string
                // returns from initViews early.
                String jString = XUserMannager.getInstance().getRedPointObj().getString("msg_friend_dt");
                if (StrUtil.isEmpty(jString)) {
                    return;
                }
                JSONObject jRedPoint = JSON.parseObject(jString);
                String txt = jRedPoint.getString("point_txt");
                String point_icon = jRedPoint.getString("point_icon");
                // The icon and badge appear only when both point_txt and point_icon are non-empty.
                // A text of "0" shows a badge whose text is a single space instead of the digit,
                // so "3" shows 3 and "0" shows a blank badge.
                if(!StrUtil.isEmpty(txt) && !StrUtil.isEmpty(point_icon)){
                    layout_point_img.setVisibility(VISIBLE);
                    if ("0".equals(txt)){
                        layout_point_img.showTextBadge(" ");
                    }else{
                        layout_point_img.showTextBadge(txt);
                    }
                    // The icon URL is requested through ImageUtil at 200 by 200.
                    img_point_icon.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, point_icon)));
                }else{
                    layout_point_img.hiddenBadge();
                    layout_point_img.setVisibility(GONE);
                }
            } else {
                layout_point_img.hiddenBadge();
                layout_point_img.setVisibility(GONE);
            }

            updatePointRed(layout_friend_notify, "msg_notify");
            updatePointRed(layout_friend_about_me, "msg_about_me");
        }
    }

    /**
     * Called only from the branch where the red-point object is non-null. A missing key or an
     * empty point_txt hides the badge, "0" shows a single-space badge, and any other text is shown
     * as is.
     */
    private void updatePointRed(BGABadgeRelativeLayout l, String key) {
        if (XUserMannager.getInstance().getRedPointObj().containsKey(key)) {
            JSONObject j = XUserMannager.getInstance().getRedPointObj().getJSONObject(key);
            String txt = j.getString("point_txt");
            if (StrUtil.isEmpty(txt))
                l.hiddenBadge();
            else{
                if ("0".equals(txt)){
                    l.showTextBadge(" ");
                }else{
                    l.showTextBadge(txt);
                }
            }

        } else {
            l.hiddenBadge();
        }
    }

    @Override
    public View getLayout() {
        return this;
    }
}
