/*
 * Feeds MD_NearbyWish rows to a RecyclerView with a CellWishDialogView for every row, and refills
 * its stored list in place through setData.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.view.lantenix.nearby.CellWishDialogView;

import java.util.ArrayList;

public class NearbyWishAdapter extends ExCommonRcvAdapter<MD_NearbyWish> {

    Context context;
    ArrayList<MD_NearbyWish> mDatas;

    public NearbyWishAdapter(Context context, ArrayList<MD_NearbyWish> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_NearbyWish> initItemView(Object viewType) {
        return new CellWishDialogView(context);
    }

    /**
     * Copies the new wishes into the adapter's list, then notifies the view so every row rebinds.
     */
    public void setData(ArrayList<MD_NearbyWish> mDatas){
        // If this same list is passed in, clearing it would empty the source before addAll, so
        // both steps are skipped. A null argument must not be passed, since addAll reads it.
        if (this.mDatas != mDatas) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }
}
