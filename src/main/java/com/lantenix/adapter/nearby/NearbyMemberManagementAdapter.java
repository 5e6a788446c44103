/*
 * Shows a BaseBean list in a RecyclerView in which every row is a CellNemberManagementView,
 * whatever its view type.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.nearby.plans.CellNemberManagementView;

import java.util.ArrayList;

public class NearbyMemberManagementAdapter extends ExCommonRcvAdapter<BaseBean>{

    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyMemberManagementAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        // The parse still requires that viewType print as an integer, or it throws
        // NumberFormatException. Its value does not change which cell is built.
        int type = Integer.parseInt(viewType.toString());
        // Casting through the raw AdapterItem type skips generic checking, so the row data must
        // suit this cell.
        return (AdapterItem<BaseBean>) (AdapterItem) new CellNemberManagementView(context);
    }
}
