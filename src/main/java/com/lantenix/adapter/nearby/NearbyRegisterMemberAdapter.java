/*
 * Builds user, organizer or driver cells for a BaseBean list by comparing each numeric view type
 * with Enum_Nearby_Apply ordinals. The driver cell here is the CellDriverView imported from the
 * basicrelease package, not the main cell one.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Nearby_Apply;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.nearby.plans.CellApplyOrganizerView;
import com.lantenix.view.lantenix.nearby.plans.CellApplyUsersView;

import java.util.ArrayList;

public class NearbyRegisterMemberAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyRegisterMemberAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem<BaseBean> temp = null;
        // viewType must print as a decimal integer, or parseInt throws NumberFormatException. For
        // example, "0" selects the first constant of Enum_Nearby_Apply.
        int type = Integer.parseInt(viewType.toString());
        //用户
        if (type == Enum_Nearby_Apply.CELL_USER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellApplyUsersView(context);
        //主办方
        if (type == Enum_Nearby_Apply.CELL_ORGANIZER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellApplyOrganizerView(context);
        //驱动
        if (type == Enum_Nearby_Apply.CELL_DEIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // At most one of the three ifs assigns temp, because ordinals are distinct. A type
        // matching none of them returns null.
        return temp;
    }

}
