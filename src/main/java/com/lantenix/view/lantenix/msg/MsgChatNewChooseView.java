/*
 * Shows one user's avatar as a recycler adapter item built on cell_msg_new_chat_choose. The
 * constructors inflate that layout into the view itself, and getLayoutResId names the same layout.
 * initViews fetches the avatar child through the holder and fills it from an MD_UserInfo.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.view.lantenix.widget.PersonHeadView;

public class MsgChatNewChooseView extends RelativeLayout implements AdapterItem<MD_UserInfo> {
    Context mContext = null;
    PersonHeadView view_person_head;

    public MsgChatNewChooseView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatNewChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatNewChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_new_chat_choose;
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.cell_msg_new_chat_choose, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_UserInfo md_userInfo, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        view_person_head.initData(md_userInfo.getAvatar(), md_userInfo.getUid(), 1);
    }
}
