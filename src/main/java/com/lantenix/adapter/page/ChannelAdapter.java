/*
 * Renders each ChannelItemData row with a ChannelItemView built from the stored context; unlike
 * the sibling adapters, the constructor takes the data list before the context.
 */
package com.lantenix.adapter.page;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;

import java.util.ArrayList;

public class ChannelAdapter extends ExCommonRcvAdapter<ChannelItemData> {
    private Context context;

    public ChannelAdapter(ArrayList<ChannelItemData> mDatas,Context context) {
        super(mDatas);
        this.context=context;
    }

    @Override
    protected AdapterItem<ChannelItemData> initItemView(Object o) {
        // One cell type for all rows, so the key is unused.
        return new ChannelItemView(context);
    }
}
