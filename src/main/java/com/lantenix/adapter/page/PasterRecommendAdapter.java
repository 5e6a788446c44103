/*
 * Maps each row of the template recommendation list to a view. A type parsed from the given object
 * selects either a recommendation grid of clums columns, made with the fixed TJ_TYPE value, or a
 * divider cell.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PasterRecommendDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.paster.PasterRecommendGridView;

import java.util.ArrayList;

/**
 * Module:     模板推荐中的多样布局适配器 <BR>
 */
public class PasterRecommendAdapter extends ExCommonRcvAdapter<BaseBean> {


    Context context;
    ArrayList<BaseBean> mDatas;
    int clums;



    /**
     * Passed to each grid as its kind; the sticker store feed passes 2 to its grids instead.
     */
    private static final int TJ_TYPE = 1;

    public PasterRecommendAdapter(Context context, ArrayList<BaseBean> mDatas, int clums) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
        this.clums = clums;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object o) {

        int type = Integer.parseInt(o.toString());

        AdapterItem item = null;

        // The checks are independent ifs; matching neither ordinal leaves item null, and a
        // non-numeric type string makes parseInt throw NumberFormatException.
        if (type == Enum_PasterRecommendDataType.CELL_GRID.ordinal()) {

            item = new PasterRecommendGridView(context, clums,TJ_TYPE);

        }
        if(type == Enum_PasterRecommendDataType.CELL_DRIVER.ordinal()){
            item = new CellDriverView(context);
        }
        return item;

    }

}
