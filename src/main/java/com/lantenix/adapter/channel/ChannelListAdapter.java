/*
 * Picks the row view for a channel fan list from each row's integer type key. The bean list is
 * handed to the superclass.
 */
package com.lantenix.adapter.channel;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.main.cell.ChannelFansTypeItemView;
import com.lantenix.view.lantenix.main.cell.ChannelfansItemView;

import java.util.ArrayList;

public class ChannelListAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context = null;

    public ChannelListAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    protected AdapterItem<BaseBean> initItemView(Object item) {
        AdapterItem abstractCell = null;

        int cellType = Integer.parseInt(item.toString());

        // 粉丝按类型显示
        if (cellType == 2) {
            // Only key 2 gets the type-grouped cell. Every other value, including 0 and negatives,
            // gets ChannelfansItemView, so the result is never null.
            abstractCell = new ChannelFansTypeItemView(context);
        } else {
            abstractCell = new ChannelfansItemView(context);
        }


        return abstractCell;
    }
}
