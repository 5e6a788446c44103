/*
 * Builds the rows of the sticker store's mixed feed. A type parsed from the given object selects
 * either a divider view or a grid view that lays out clums columns and is created with the fixed
 * PT_TYPE value.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PasterContentDataType;
import com.lantenix.view.lantenix.paster.PasterDriverView;
import com.lantenix.view.lantenix.paster.PasterGridView;

import java.util.ArrayList;

/**
 * Module:      贴纸商店中最下方那种混合瀑布流 <BR>
 */
public class PasterAaaWaterFallAdapter extends ExCommonRcvAdapter<BaseBean> {


    Context context;
    ArrayList<BaseBean> mDatas;
    /**
     * Column count handed to each grid row; the constructor always replaces this default of 3.
     */
    int clums = 3;

    private static final int PT_TYPE = 2;

    public PasterAaaWaterFallAdapter(Context context, ArrayList<BaseBean> mDatas, int clums) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
        this.clums = clums;
    }


    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem item = null;

        int type = Integer.parseInt(o.toString());

        if (type == Enum_PasterContentDataType.CELL_DRIVER.ordinal()) {

            item = new PasterDriverView(context);

        }

        // This is a separate if, not an else-if; since the two ordinals differ, at most one branch
        // runs, and an unknown type returns null.
        if (type == Enum_PasterContentDataType.CELL_GRID.ordinal()) {
            item = new PasterGridView(context,clums,PT_TYPE);
        }
        return item;
    }

}
