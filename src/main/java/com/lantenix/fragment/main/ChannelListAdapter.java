/*
 * Feeds the channel rows to the RecyclerView from the list passed to the constructor, drawing each
 * row with a new ChannelItemView on the fragment's activity.
 */
package com.lantenix.fragment.main;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;

import java.util.ArrayList;

class  ChannelListAdapter extends ExCommonRcvAdapter<ChannelItemData> {

    final ChannelFragment  fragment;

    protected ChannelListAdapter(ChannelFragment fragment, ArrayList mDatas) {
        super(mDatas);
        this.fragment = fragment;
    }

    @Override
    protected AdapterItem<ChannelItemData> initItemView(Object type) {
        return new ChannelItemView(fragment.getActivity());
    }
}
