/*
 * Shows a BaseBean list in a RecyclerView in which every row is a CellMyOrganizePlansView,
 * whatever its view type.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.nearby.plans.CellMyOrganizePlansView;

import java.util.ArrayList;

public class NearbyMyPlansMainAdapter extends ExCommonRcvAdapter<BaseBean>{
    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyMyPlansMainAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        // viewType must print as an integer or parseInt throws NumberFormatException. The parsed
        // value does not affect which cell is returned.
        int type = Integer.parseInt(viewType.toString());
        // The raw AdapterItem cast is unchecked, so nothing here verifies that the cell accepts
        // BaseBean rows.
        return (AdapterItem<BaseBean>) (AdapterItem) new CellMyOrganizePlansView(context);
    }
}
