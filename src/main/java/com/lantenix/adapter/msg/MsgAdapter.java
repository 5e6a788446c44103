/*
 * Builds the message-list rows from a list of BaseBean items. initItemView turns the numeric type
 * 2 into a MsgMenuView and 1 into a MsgChatView, and reset strips every entry whose cell type is
 * not 2 before redrawing.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.msg.MsgChatView;
import com.lantenix.view.lantenix.msg.MsgMenuView;

import java.util.ArrayList;

public class MsgAdapter extends ExCommonRcvAdapter<BaseBean>{

    Context context;
    ArrayList<BaseBean> mDatas;

    public MsgAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas=mDatas;

    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        AdapterItem item = null;
        int type_int = Integer.parseInt(type.toString());
        // 2: menu cell
        if (type_int == 2) {
            item = new MsgMenuView(context);
        }

        // 1: chat cell
        if(type_int == 1) {
            item = new MsgChatView(context);
        }
        return item;
    }

    /**
     * 退出登录时清空会话，只留菜单
     */
    public void reset() {
        // Walks from the end so that removing index i never shifts an entry not yet checked. For
        // [menu, chat, chat] it removes index 2, then index 1, and keeps the menu at 0.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (mDatas.get(i).getDataCellType() != 2)
                mDatas.remove(i);
        }
        notifyDataSetChanged();
    }
}
