/*
 * Shows a tip line inside a chat, such as a note about group members, as one text taken from the
 * message content. The view inflates msg_chat_tips into itself and serves as its own cell, and
 * initViews looks the text up through the holder on each bind.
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
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.view.widget.TextView;

/**
 * 聊天中的提示行（如讨论组成员变动），显示消息内容
 */
public class MsgChatTipsView extends RelativeLayout implements AdapterItem<MD_MsgRecive> {
    TextView txt_tips;

    public MsgChatTipsView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.msg_chat_tips;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.msg_chat_tips, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        // The view is looked up on every bind, so the field tracks the cell now in use.
        txt_tips = holder.getView(R.id.txt_tips);
        txt_tips.setText(data.getMessage_content());
    }
}
