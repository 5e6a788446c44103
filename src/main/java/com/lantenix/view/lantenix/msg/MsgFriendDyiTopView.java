/*
 * Shows the top of a friend's post: avatar, nickname, time and address from an
 * MD_FriendDyiUserInfo, plus the post text when isShowContent is false. The cell inflates its
 * layout into itself and fills everything through the holder on each bind.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_FriendDyiUserInfo;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

/**
 * 好友动态的头部：头像、昵称、时间、地点；没有图片的动态在这里显示文字
 */
public class MsgFriendDyiTopView extends RelativeLayout implements AdapterItem<MD_FriendDyiUserInfo> {

    public MsgFriendDyiTopView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_msg_frienddyi_top, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_frienddyi_top;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder holder, MD_FriendDyiUserInfo model, int position) {
        ((PersonHeadView) holder.getView(R.id.view_person_head)).initData(model.getAvatar(), model.getUid(), 1);
        ((TextView) holder.getView(R.id.txt_name)).setText(model.getNickname());
        ((TextView) holder.getView(R.id.txt_time)).setText(model.getTime());
        ((TextView) holder.getView(R.id.txt_address)).setText(model.getAddress());
        // Visibility is set on every bind, so a recycled cell does not keep the previous post's
        // choice.
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        // 有图片时文字随图片显示在下一行
        txt_content.setVisibility(model.isShowContent() ? View.GONE : View.VISIBLE);
        // The text is parsed and set even while hidden, so the view always holds this post's text
        // whichever way the flag goes.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(model.getContent(), txt_content, model.getContent_format()));
    }
}
