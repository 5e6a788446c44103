/*
 * Shows MD_PlansOther entries in a recycler list, drawing every row with a
 * CellOtherBaoMinUserNumView built from the stored context, and refreshes by refilling the same
 * list object the base adapter was constructed with.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOther;
import com.lantenix.view.lantenix.nearby.plans.CellOtherBaoMinUserNumView;

import java.util.ArrayList;

public class OtherMinTwoUserNumAdapter extends ExCommonRcvAdapter<MD_PlansOther> {
    Context context;
    ArrayList<MD_PlansOther> mDatas;

    public OtherMinTwoUserNumAdapter(Context context,ArrayList<MD_PlansOther> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas = mDatas;
    }

    @Override
    protected AdapterItem<MD_PlansOther> initItemView(Object o) {
        // The key argument is ignored, since all rows share one cell type.
        return  new CellOtherBaoMinUserNumView(context);
    }

    /**
     * The list given to the base adapter in the constructor is refilled with the new items
     * before the refresh.
     */
    public void setData(ArrayList<MD_PlansOther> data){
        // Skipped when the caller passes back this same list, because clearing it first would
        // empty the source before addAll copies from it.
        if (data != this.mDatas) {
            this.mDatas.clear();
            this.mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }
}
