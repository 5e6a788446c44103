/*
 * Supplies MD_PetInfo rows to a RecyclerView via ExCommonRcvAdapter, with a CellBZBaoMinIPetView
 * for every row and a setData that refills the stored list in place.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.view.lantenix.nearby.plans.baozou.CellBZBaoMinIPetView;

import java.util.ArrayList;

public class BZBaoMinTwoPetAdapter extends ExCommonRcvAdapter<MD_PetInfo> {

    Context context;
    ArrayList<MD_PetInfo> mDatas;

    public BZBaoMinTwoPetAdapter(Context context, ArrayList<MD_PetInfo> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_PetInfo> initItemView(Object viewType) {
        return new CellBZBaoMinIPetView(context);
    }

    /**
     * Replaces the contents of the list shared with the superclass, then calls notifyDataSetChanged
     * so every row is rebound.
     */
    public void setData(ArrayList<MD_PetInfo> mDatas) {
        // Copying first lets a caller pass this adapter's own list, because otherwise clear would
        // empty the source before addAll. A null argument makes this constructor throw before the
        // stored list is touched.
        ArrayList<MD_PetInfo> copy = new ArrayList<>(mDatas);
        this.mDatas.clear();
        this.mDatas.addAll(copy);
        notifyDataSetChanged();
    }
}
