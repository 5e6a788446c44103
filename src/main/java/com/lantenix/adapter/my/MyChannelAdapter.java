/*
 * Creates row views for a channel screen in a RecyclerView, mapping view-type keys to
 * CellDriverView, CellMyChannelTopView or CellMyChannelListView. The uid set on the adapter is
 * passed into each CellMyChannelListView when it is created.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyChannelType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.my.CellMyChannelListView;
import com.lantenix.view.lantenix.my.CellMyChannelTopView;

import java.util.ArrayList;

public class MyChannelAdapter extends ExCommonRcvAdapter<BaseBean>{

    ArrayList<BaseBean> mDatas;
    Context context;
    private String uid;

    public MyChannelAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {

        AdapterItem adapterItem = null;

        // The key's string form must be an integer, and it is compared with the ordinals of
        // Enum_MyChannelType.
        int showType = Integer.parseInt(type.toString());
        if(showType == Enum_MyChannelType.DRIVER.ordinal()){
            adapterItem = new CellDriverView(context);
        }
        if(showType == Enum_MyChannelType.TITLETOP.ordinal()){
            adapterItem = new CellMyChannelTopView(context);
        }
        if(showType == Enum_MyChannelType.CHANNELLIST.ordinal()){
            // uid is copied only at creation, so setUid must come before list rows are first
            // built. A null uid is passed on as it is.
            adapterItem = new CellMyChannelListView(context);
            ((CellMyChannelListView) adapterItem).setUid(uid);
        }
        // A key matching none of the three ordinals returns null.
        return adapterItem;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
