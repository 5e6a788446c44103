/*
 * Chooses the search list's cell view by comparing the parsed type number with Enum_SearchDataType
 * ordinals, reusing cell classes the main feed also builds.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_SearchDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;
import com.lantenix.view.lantenix.main.cell.MainPersonView;

import java.util.ArrayList;

/**
 * Search results: channel rows, user rows and the dividers between users, by cell type.
 */
public class SearchAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;

    /**
     * Unlike the feed adapter, it keeps no reference to the list; only the superclass receives it.
     */
    public SearchAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem item = null;
        // As in the feed adapter, the string form is parsed, so a non-numeric type throws
        // NumberFormatException.
        int type = Integer.parseInt(o.toString());
        // An else-if chain, so at most one cell is built per call. Ordinals must match whatever
        // assigns the row types.
        if (type == Enum_SearchDataType.CHANNLE.ordinal()) {
            item = new ChannelItemView(context);
        } else if (type == Enum_SearchDataType.FRIEND.ordinal()) {
            item = new MainPersonView(context);
        } else if (type == Enum_SearchDataType.DRIVER.ordinal()) {
            item = new CellDriverView(context);
        }
        return item;
    }
}
