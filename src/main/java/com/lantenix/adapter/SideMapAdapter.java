/*
 * Supplies cards to a FancyCoverFlow from MD_SideList entries, choosing the card class from each
 * entry's type number. getItemViewType reads that number, and getCoverFlowItem builds or reuses a
 * card and then fills it from the entry. getItem and getItemId just return the position. Types 1
 * to 5 map to the friend, pet, mall (3 and 5) and active cards; every other number gets the search
 * card.
 */
package com.lantenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fancycoverflow.FancyCoverFlow;
import com.fancycoverflow.FancyCoverFlowAdapter;
import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Active;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Friend;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Mall;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Pet;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_SearchBegin;

import java.util.ArrayList;

public class SideMapAdapter extends FancyCoverFlowAdapter {

    ArrayList<MD_SideList> mDatas;

    Context context;

    public SideMapAdapter(ArrayList<MD_SideList> datas, Context context) {
        this.mDatas = datas;
        this.context = context;
    }

    @Override
    public int getItemViewType(int index) {
        return mDatas.get(index).getType();
    }

    @Override
    public Integer getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public View getCoverFlowItem(int position, View reusableView, ViewGroup viewGroup) {

        MD_SideList mdData = mDatas.get(position);

        LinearLayout customLayout = null;
        // A reused view is taken as is, and the casts in the binding step assume it was built for
        // the same type as this position.
        if (reusableView != null) {
            customLayout = (LinearLayout) reusableView;
        } else {
            if (getItemViewType(position) == 1)
                customLayout = new Cell_SideMap_Friend(context);
            else if (getItemViewType(position) == 2)
                customLayout = new Cell_SideMap_Pet(context);
            else if (getItemViewType(position) == 3 || getItemViewType(position) == 5)
                customLayout = new Cell_SideMap_Mall(context);
            else if (getItemViewType(position) == 4)
                customLayout = new Cell_SideMap_Active(context);
            else
                customLayout = new Cell_SideMap_SearchBegin(context);

            // A new card is 70dp narrower than the screen and 100dp tall, with both converted to
            // pixels by ViewUtil.dip2px.
            int width = ScreenUtil.defaultCenter().getWidth();

            customLayout.setLayoutParams(new FancyCoverFlow.LayoutParams((width - ViewUtil.dip2px(context, 70)), ViewUtil.dip2px(context, 100)));
            customLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_cell_shadow));
        }

        // Binding runs for new and reused cards alike. Types 98 and 99 further down both use the
        // search card, 99 with the entry and 98 with null. A search card for any other number is
        // returned without initData being called.
        if (getItemViewType(position) == 1)
            ((Cell_SideMap_Friend) customLayout).initData(mdData);
        if (getItemViewType(position) == 2)
            ((Cell_SideMap_Pet) customLayout).initData(mdData);
        if (getItemViewType(position) == 3 || getItemViewType(position) == 5)
            ((Cell_SideMap_Mall) customLayout).initData(mdData);
        if (getItemViewType(position) == 4)
            ((Cell_SideMap_Active) customLayout).initData(mdData);

        // 开始搜索
        if (getItemViewType(position) == 99)
            ((Cell_SideMap_SearchBegin) customLayout).initData(getItemViewType(position), mdData);

        // 一个都没发现
        if (getItemViewType(position) == 98)
            ((Cell_SideMap_SearchBegin) customLayout).initData(getItemViewType(position), null);

        return customLayout;
    }
}
