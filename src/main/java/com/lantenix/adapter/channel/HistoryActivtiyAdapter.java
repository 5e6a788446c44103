/*
 * Builds the row cells for a history activity list. Each view type is parsed to an int and matched
 * against Enum_HistoryActivityDataType ordinals to choose a top cell, a CellDriverView or an
 * activity list cell.
 */
package com.lantenix.adapter.channel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_HistoryActivityDataType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.channel.historyactivity.CellHistoryActivityTopView;
import com.lantenix.view.lantenix.channel.historyactivity.CellMyHistoryActivityListView;

import java.util.ArrayList;

public class HistoryActivtiyAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context                   context;
    ArrayList<BaseBean> mDatas;
    public HistoryActivtiyAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }
    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object mDatas) {
        AdapterItem item = null;
        // The view type's toString must be a decimal integer, or parseInt throws
        // NumberFormatException. Each check compares against a distinct ordinal, so at most one
        // branch runs.
        int type = Integer.parseInt(mDatas.toString());
        if(type == Enum_HistoryActivityDataType.TOP.ordinal()){
            item = new CellHistoryActivityTopView(context);
        }
        if(type == Enum_HistoryActivityDataType.DRIVER.ordinal()){
            item = new CellDriverView(context);
        }
        if(type == Enum_HistoryActivityDataType.ACTIVITYLIST.ordinal()){
            item = new CellMyHistoryActivityListView(context);
        }
        return item;
    }
}
