/*
 * Adapts a list of BaseBean entries for channel search results and draws every row with a
 * SearchChannelView.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.channel.SearchChannelView;

import java.util.ArrayList;

public class SearchChannelAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;
    ArrayList<BaseBean> mDatas;

    public SearchChannelAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context=context;
        this.mDatas=datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        SearchChannelView channelView =new SearchChannelView(context);
        return (AdapterItem) channelView;
    }

}
