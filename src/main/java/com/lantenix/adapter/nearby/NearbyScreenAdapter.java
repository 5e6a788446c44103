package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.nearby.MD_NearbyScreenItem_Dialog;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.view.lantenix.main.cell.nearby.CellScreenDialogView;

import java.util.ArrayList;

/**
 * Filter dialog adapter. Every cell receives the shared selection list and this adapter.
 */
public class NearbyScreenAdapter extends ExCommonRcvAdapter<MD_NearbyScreenItem_Dialog> {

    Context context;
    ArrayList<MD_NearbyScreenItem_Dialog> mDatas;
    ArrayList<MD_NearbySelectInfo> list;

    public NearbyScreenAdapter(Context context, ArrayList<MD_NearbyScreenItem_Dialog> mDatas, ArrayList<MD_NearbySelectInfo> list) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
        this.list = list;
    }

    @Override
    protected AdapterItem<MD_NearbyScreenItem_Dialog> initItemView(Object viewType) {
        // The result is unused. The parse only throws on a non-numeric type.
        int type = Integer.parseInt(viewType.toString());
        // Each cell receives the same list instance given to the constructor, not a copy made
        // here.
        return new CellScreenDialogView(context, list, this);
    }

    /**
     * Replaces the list reference here and in the base adapter, which draws the rows, and redraws
     * all rows. The list passed to the cells is left unchanged.
     */
    public void setData(ArrayList<MD_NearbyScreenItem_Dialog> mDatas) {
      this.mDatas=mDatas;
      super.mDatas=mDatas;
        notifyDataSetChanged();
    }
}
