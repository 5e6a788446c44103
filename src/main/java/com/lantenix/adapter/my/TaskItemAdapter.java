/*
 * Picks the view for each task item by its type: the type object's text is parsed as an int and
 * matched against Enum_TaskItemType ordinals to create a single-task or multi-task cell.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_TaskItemType;
import com.lantenix.view.lantenix.my.mytask.CellMultilTaskView;
import com.lantenix.view.lantenix.my.mytask.CellSingeTaskView;

import java.util.ArrayList;

public class TaskItemAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;
    ArrayList<BaseBean> mDatas;

    public TaskItemAdapter(Context context, ArrayList<BaseBean> mdata) {
        super(mdata);
        this.context = context;
        this.mDatas = mdata;
    }


    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem baseAdapterItem = null;
        // Ordinals follow declaration order, so if SINGLE is declared first, "0" yields
        // CellSingeTaskView. Non-numeric text throws NumberFormatException, and an unmatched
        // number returns null.
        int type = Integer.parseInt(o.toString());
        if (type == Enum_TaskItemType.SINGLE.ordinal())
            baseAdapterItem = new CellSingeTaskView(context);

        if (type == Enum_TaskItemType.MULTIL.ordinal())
            baseAdapterItem = new CellMultilTaskView(context);

        return baseAdapterItem;
    }
}
