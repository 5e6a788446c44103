/*
 * Picks one of four cell views for each row of a BaseBean list by comparing its numeric view type
 * with Enum_NearbyPetFriend ordinals: user info, pet list, step and driver cells. The context is
 * kept only to construct those cells.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NearbyPetFriend;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyPersonView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyPetsView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyStepView;

import java.util.ArrayList;

public class NearbyPetFriendAdapter extends ExCommonRcvAdapter<BaseBean>{

    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyPetFriendAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem<BaseBean> temp = null;
        // viewType must print as a decimal integer, or NumberFormatException is thrown. For
        // example, "2" matches whichever constant is declared third in Enum_NearbyPetFriend.
        int type=Integer.parseInt(viewType.toString());
        //用户信息
        if (type == Enum_NearbyPetFriend.CELL_USER_INFO.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyPersonView(context);
        //宠物列表
        if (type == Enum_NearbyPetFriend.CELL_PETS_LIST.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyPetsView(context);
        //活动步骤
        if (type == Enum_NearbyPetFriend.CELL_STEP.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyStepView(context);
        //驱动
        if (type == Enum_NearbyPetFriend.CELL_DRIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // The ifs are independent, but distinct ordinals mean at most one of them assigns temp. A
        // type matching none of the four returns null.
        return temp;
    }

}
