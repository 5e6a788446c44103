/*
 * Adapter for the interests page that builds either a top cell or a grid cell for each view type,
 * leaving row data to ExCommonRcvAdapter.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_InterestDataType;
import com.lantenix.view.lantenix.my.CellInterestGridView;
import com.lantenix.view.lantenix.my.CellInterestTopView;

import java.util.ArrayList;

public class InterestAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;
    public InterestAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas=mDatas;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem item=null;
        // The type text is parsed and matched against Enum_InterestDataType ordinals: TOP gives
        // CellInterestTopView and GRID gives CellInterestGridView. Because the two ordinals
        // differ, at most one of the two independent ifs matches.
        int type=Integer.parseInt(viewType.toString());
        if(type==Enum_InterestDataType.TOP.ordinal()) {
            item = new CellInterestTopView(context);
        }
        if(type==Enum_InterestDataType.GRID.ordinal()) {
            item = new CellInterestGridView(context);
        }
        return item;
    }
}
