/*
 * Feeds MD_BZBaoMinItem rows to a RecyclerView through ExCommonRcvAdapter, building a
 * CellBZBaoMinItemView for every view type and letting setData refill the stored list in place.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.nearby.plans.MD_BZBaoMinItem;
import com.lantenix.view.lantenix.nearby.plans.baozou.CellBZBaoMinItemView;

import java.util.ArrayList;

public class BZBaoMinOneAdapter extends ExCommonRcvAdapter<MD_BZBaoMinItem> {

    Context context;
    ArrayList<MD_BZBaoMinItem> mDatas;

    public BZBaoMinOneAdapter(Context context, ArrayList<MD_BZBaoMinItem> mDatas) {
        super(mDatas);
        this.context = context;
        // Keeps the very reference passed to super, so setData edits that list instead of swapping
        // in a new one.
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_BZBaoMinItem> initItemView(Object viewType) {
        return new CellBZBaoMinItemView(context);
    }

    /**
     * Copies the given rows into the list held by the superclass and then asks the view to redraw all rows.
     */
    public void setData(ArrayList<MD_BZBaoMinItem> mDatas) {
        // When the caller passes this same list, clear would empty it before addAll reads it, so
        // both are skipped. The argument must be non-null, since addAll reads it.
        if (this.mDatas != mDatas) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }
}
