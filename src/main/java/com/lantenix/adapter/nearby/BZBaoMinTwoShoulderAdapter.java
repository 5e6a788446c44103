/*
 * Backs a RecyclerView of MD_ReflectGroup rows with CellBZBaoMinIShoulderView cells, and refills
 * its stored list in place whenever setData is called.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.MD_ReflectGroup;
import com.lantenix.view.lantenix.nearby.plans.baozou.CellBZBaoMinIShoulderView;

import java.util.ArrayList;

public class BZBaoMinTwoShoulderAdapter extends ExCommonRcvAdapter<MD_ReflectGroup> {

    Context context;
    ArrayList<MD_ReflectGroup> mDatas;

    public BZBaoMinTwoShoulderAdapter(Context context, ArrayList<MD_ReflectGroup> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_ReflectGroup> initItemView(Object viewType) {
        return new CellBZBaoMinIShoulderView(context);
    }

    /**
     * Copies the new rows into the list held by the superclass and triggers a redraw of the whole list.
     */
    public void setData(ArrayList<MD_ReflectGroup> mDatas) {
        // The identity check stops clear from wiping the source when the caller passes this same
        // list, which would otherwise leave nothing to add back.
        if (this.mDatas != mDatas) {
            this.mDatas.clear();
            // A null argument leaves the list empty rather than throwing, so after the notify the
            // view shows no rows.
            if (mDatas != null) {
                this.mDatas.addAll(mDatas);
            }
        }
        notifyDataSetChanged();
    }
}
