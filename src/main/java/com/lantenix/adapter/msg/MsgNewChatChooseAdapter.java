/*
 * Builds every row of its list as a MsgChatNewChooseView created with the constructor's context,
 * whatever the type value.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.msg.MsgChatNewChooseView;

import java.util.ArrayList;

public class MsgNewChatChooseAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public MsgNewChatChooseAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;

    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        // only one cell type; the type is still parsed as a number
        Integer.parseInt(type.toString());
        // A new view is returned on each call, and the parsed number never affects which class is
        // built.
        AdapterItem item = new MsgChatNewChooseView(context);

        return item;
    }
}
