/*
 * Maps each chat row type to its view. initItemView parses the type to an int and compares it with
 * Enum_MsgChat ordinals to create a left or right text, picture or location view, a tips view, a
 * MsgChatTime or a CellDriverView. Each view is built with the context kept from the constructor.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MsgChat;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.msg.MsgChatLeftLocationView;
import com.lantenix.view.lantenix.msg.MsgChatLeftPicView;
import com.lantenix.view.lantenix.msg.MsgChatLeftTextView;
import com.lantenix.view.lantenix.msg.MsgChatRightLocationView;
import com.lantenix.view.lantenix.msg.MsgChatRightPicView;
import com.lantenix.view.lantenix.msg.MsgChatRightTextView;
import com.lantenix.view.lantenix.msg.MsgChatTime;
import com.lantenix.view.lantenix.msg.MsgChatTipsView;

import java.util.ArrayList;

public class MsgChatAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public MsgChatAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas=mDatas;

    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        AdapterItem item = null;
        // Integer.parseInt throws NumberFormatException if the type's string form is not a decimal
        // integer, so row types must be numeric.
        int type_int = Integer.parseInt(type.toString());
        // Matching is by ordinal, so the numbers depend on the order of the constants in
        // Enum_MsgChat. Reordering the enum or inserting a constant changes which view a stored
        // type produces. Ordinals are distinct, so at most one branch assigns item.
        if(type_int == Enum_MsgChat.MSG_CHAT_LEFT_TEXT.ordinal()) {
            item = new MsgChatLeftTextView(context);
        }
        if(type_int == Enum_MsgChat.MSG_CHAT_RIGHT_TEXT.ordinal()) {
            item = new MsgChatRightTextView(context);
        }
        if(type_int == Enum_MsgChat.MSG_CHAT_TIPS.ordinal()) {
            item = new MsgChatTipsView(context);
        }

        if(type_int == Enum_MsgChat.MSG_CHAT_CELL_DRIVER.ordinal()) {
            item = new CellDriverView(context);
        }
        if(type_int == Enum_MsgChat.MSG_CHAT_RIGHT_IMG.ordinal()) {
            item = new MsgChatRightPicView(context);
        }
        if(type_int == Enum_MsgChat.MSG_CHAT_LEFT_IMG.ordinal()) {
            item = new MsgChatLeftPicView(context);
        }

        if(type_int == Enum_MsgChat.MSG_CHAT_LEFT_LOCATION.ordinal()) {
            item = new MsgChatLeftLocationView(context);
        }
        if(type_int == Enum_MsgChat.MSG_CHAT_RIGHT_LOCATION.ordinal()) {
            item = new MsgChatRightLocationView(context);
        }

        if(type_int == Enum_MsgChat.MSG_CHAT_TIME.ordinal()) {
            item = new MsgChatTime(context);
        }
       return item;
    }
}
