/*
 * Adapter for a friend-activity list that turns each row's view type into one of three cell views.
 * ExCommonRcvAdapter handles the row data over the list passed in.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_FriendDyiDataType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.msg.MsgFriendDyiContentView;
import com.lantenix.view.lantenix.msg.MsgFriendDyiTopView;

import java.util.ArrayList;

public class FriendDyiAdapter  extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;
    public FriendDyiAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas=mDatas;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem item=null;
        // The view type arrives as an Object and is read through its text, so it must be a decimal
        // integer. It is compared with Enum_FriendDyiDataType ordinals; for example, the ordinal
        // of CELL_USERINFO selects MsgFriendDyiTopView.
        int type=Integer.parseInt(viewType.toString());
        if(type==Enum_FriendDyiDataType.CELL_DRIVER.ordinal()) {
            item = new CellDriverView(context);
        }else if(type==Enum_FriendDyiDataType.CELL_USERINFO.ordinal()) {
            item = new MsgFriendDyiTopView(context);
        }else if(type==Enum_FriendDyiDataType.CELL_EVENTINFO.ordinal()) {
            item = new MsgFriendDyiContentView(context);
        }
        return item;
    }
}
