/*
 * Draws one conversation in the message list and opens it on tap. initViews fills in the name, the
 * last message, the time and the unread badge. It then picks an avatar layout by how many avatar
 * URLs the chat has: one large head for zero or one, or a grid of two, three or four heads. The
 * click handler sends the session to ChatActivity, with either a single avatar or the whole list,
 * depending on the target type.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgChat;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 消息列表中的一个会话：头像（群聊为多个头像）、名称、最后一句、时间、未读数，点击进入聊天
 */
public class MsgChatView extends RelativeLayout implements AdapterItem<MD_MsgChat> {
    Context mContext = null;
    TextView txt_name;
    TextView txt_content;
    TextView txt_time;
    BGABadgeRelativeLayout layout_person_view;
    RelativeLayout layout_two;
    RelativeLayout layout_three;
    RelativeLayout layout_four;
    SimpleDraweeView view_person_head;

    public MsgChatView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_chat;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_msg_chat, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_MsgChat chat, int position) {
        txt_name = holder.getView(R.id.txt_name);
        txt_content = holder.getView(R.id.txt_content);
        txt_time = holder.getView(R.id.txt_time);
        layout_person_view = holder.getView(R.id.layout_person_view);
        layout_two = holder.getView(R.id.layout_two);
        layout_three = holder.getView(R.id.layout_three);
        layout_four = holder.getView(R.id.layout_four);
        view_person_head = holder.getView(R.id.view_person_head_0);
        txt_name.setText(chat.getShow_name() + "");
        txt_content.setText(StrUtil.isEmpty(chat.getLast_word()) ? "" : chat.getLast_word());
        // The dateline holds seconds and is multiplied by 1000 to give milliseconds before
        // formatting; an empty dateline skips the time.
        if (!StrUtil.isEmpty(chat.getDateline()))
            txt_time.setText(TimeUtil.timeFormat(Long.parseLong(chat.getDateline()) * 1000, "MM-dd HH:mm"));
        // A count of zero or less hides the badge, so a recycled cell does not keep another chat's
        // count.
        if (chat.getUnread() > 0)
            layout_person_view.showTextBadge("" + chat.getUnread());
        else
            layout_person_view.hiddenBadge();

        // A null avatar list is treated as empty, so the rest of the method can rely on list not
        // being null.
        final ArrayList<String> list = chat.getAvatar_list() == null ? new ArrayList<String>() : chat.getAvatar_list();
        // All grids are hidden first, because a recycled cell may still show the grid of the chat
        // bound before it.
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.GONE);
        layout_four.setVisibility(View.GONE);
        // Sizes map to layouts as 2 to layout_two, 3 to layout_three and 4 or more to layout_four;
        // a size of 0 or 1 gives null and falls back to the single head.
        RelativeLayout layout = list.size() == 2 ? layout_two : list.size() == 3 ? layout_three : list.size() >= 4 ? layout_four : null;
        if (layout == null) {
            view_person_head.setVisibility(View.VISIBLE);
            // With an empty list no image is requested; otherwise the first avatar is loaded at
            // 500 by 500.
            if (!list.isEmpty())
                view_person_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, list.get(0))));
        } else {
            view_person_head.setVisibility(View.INVISIBLE);
            layout.setVisibility(View.VISIBLE);
            // Only SimpleDraweeView children take an avatar, and index moves on only for them;
            // e.g. with five avatars and four image children in layout_four, the first four
            // avatars are shown.
            for (int i = 0, index = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof SimpleDraweeView)
                    ((SimpleDraweeView) layout.getChildAt(i)).setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, list.get(index++))));
            }
        }

        // The listener is set again on the convert view at each bind, so a tap always opens the
        // chat now shown.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("session_id", chat.getSession_id());
                intent.putExtra("name", chat.getShow_name());
                // 单聊传一个头像，群聊传整个头像列表
                if (chat.getTar_type() == 1)
                    intent.putExtra("avatar", list.isEmpty() ? "" : list.get(0));
                else
                    intent.putExtra("avatar_list", JSON.toJSONString(list));
                getContext().startActivity(intent);
            }
        });
    }
}
