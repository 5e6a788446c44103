/*
 * Picks the row view for a channel member list from each row's integer type key. The bean list is
 * handed straight to the superclass.
 */
package com.lantenix.adapter.channel;

import android.content.Context;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.main.cell.ChannelFansTypeItemView;
import com.lantenix.view.lantenix.main.cell.ChannelMemberItemView;

import java.util.ArrayList;

public class ChannelMemberListAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context = null;

    public ChannelMemberListAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    protected AdapterItem<BaseBean> initItemView(Object item) {
        AdapterItem abstractCell = null;

        int cellType = Integer.parseInt(item.toString());

        // 粉丝按类型显示
        if (cellType == 2) {
            // Key 2 gets the type-grouped cell that the fan list also uses. Every other value gets
            // ChannelMemberItemView, so null is never returned.
            abstractCell = new ChannelFansTypeItemView(context);
        } else {
            abstractCell = new ChannelMemberItemView(context);
        }

        return abstractCell;
    }
}
