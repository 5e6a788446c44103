/*
 * Feeds MD_NearbyMainItem rows to a RecyclerView with a CellMainItemView for every row, and
 * refills its stored list in place through setData.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.nearby.MD_NearbyMainItem;
import com.lantenix.view.lantenix.main.cell.nearby.CellMainItemView;

import java.util.ArrayList;

public class NearbyMainAdapter extends ExCommonRcvAdapter<MD_NearbyMainItem> {

    Context context;
    ArrayList<MD_NearbyMainItem> mDatas;

    public NearbyMainAdapter(Context context, ArrayList<MD_NearbyMainItem> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_NearbyMainItem> initItemView(Object viewType) {
        return new CellMainItemView(context);
    }

    /**
     * Copies the given items into the backing list, then notifies the view to rebind every row.
     */
    public void setData(ArrayList<MD_NearbyMainItem> mDatas) {
      // If the caller passes this same list, skipping clear keeps addAll from copying a list that
      // has just been emptied. The argument must be non-null because addAll reads it.
      if (this.mDatas != mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
      }
        notifyDataSetChanged();
    }
}
