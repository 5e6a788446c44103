/*
 * Multi-type RecyclerView adapter over BaseBean items. initItemView reads the type object as an
 * Enum_MyHome ordinal and builds a driver, menu, add-pet or pet cell with the stored context. The
 * class also stores an integer mType and two image-selection callbacks through plain setters, with
 * a getter for mType.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyHome;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.interfase.ShowSelectImageCallBack;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.my.CellMyAddPetView;
import com.lantenix.view.lantenix.my.CellMyMenuView;
import com.lantenix.view.lantenix.user.home.UserListItemPetView;

import java.util.ArrayList;

public class MyHomeAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    private int mType;

    public MyHomeAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        // For example, a type whose text is the ordinal of CELL_MENU yields CellMyMenuView; every
        // later if is still tested, but the constants have distinct ordinals, so at most one of
        // them matches.
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        if (obj_ == Enum_MyHome.CELL_USER_INFO.ordinal()) {

        }
        if (obj_ == Enum_MyHome.CELL_DRIVER.ordinal())
            cell = new CellDriverView(context);
        if (obj_ == Enum_MyHome.CELL_MENU.ordinal())
            cell = new CellMyMenuView(context);
        if (obj_ == Enum_MyHome.CELL_ADD_PET.ordinal())
            cell = new CellMyAddPetView(context);
        // Pet rows use UserListItemPetView from the user home package.
        if (obj_ == Enum_MyHome.CELL_PET.ordinal())
            cell = new UserListItemPetView(context);
        return cell;
    }

    /**
     * Replaces any callback set before.
     */
    public void setSelectUserBackGroupImageCallBack(SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack) {
        this.selectUserBackGroupImageCallBack = selectUserBackGroupImageCallBack;
    }

    private SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack;

    /**
     * Replaces any callback set before.
     */
    public void setShowSelectImageCallBack(ShowSelectImageCallBack showSelectImageCallBack) {
        this.showSelectImageCallBack = showSelectImageCallBack;
    }

    private ShowSelectImageCallBack showSelectImageCallBack;
}
