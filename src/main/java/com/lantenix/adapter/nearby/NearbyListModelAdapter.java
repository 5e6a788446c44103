/*
 * Builds a different nearby cell for each numeric view type of a mixed BaseBean list by matching
 * the type against Enum_NearByItemTypeData ordinals. The context is kept to construct those cells,
 * and mDatas is the same reference handed to ExCommonRcvAdapter. Nine constants are recognised,
 * covering person, single-pet, description, text, image, marker, user and driver cells.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NearByItemTypeData;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyDesView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyEpetThingsImgsView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyEpetThingsTextView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyHdxxView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyMarkerView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyOnePetView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyPersonTwoView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyUserView;

import java.util.ArrayList;

public class NearbyListModelAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyListModelAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem<BaseBean> temp = null;
        // The view type arrives as an Object and is read through its string form, so it must print
        // as a decimal integer or parseInt throws NumberFormatException. For example, "3" parses
        // to 3 and selects the constant declared fourth in the enum.
        int type = Integer.parseInt(viewType.toString());
        // The checks are separate ifs, but the ordinals within one enum are distinct, so at most
        // one branch assigns temp. The cast through raw AdapterItem is unchecked, so the compiler
        // does not verify that the chosen cell accepts BaseBean.
        if (type == Enum_NearByItemTypeData.PERSON.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyPersonTwoView(context);
        if (type == Enum_NearByItemTypeData.PETONE.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyOnePetView(context);
        if (type == Enum_NearByItemTypeData.DES.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyDesView(context);
        if (type == Enum_NearByItemTypeData.DESTOP.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyEpetThingsTextView(context);
        if (type == Enum_NearByItemTypeData.HDXX.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyHdxxView(context);
        if (type == Enum_NearByItemTypeData.IMAGES.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyEpetThingsImgsView(context);
        if (type == Enum_NearByItemTypeData.MARKER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyMarkerView(context);
        if (type == Enum_NearByItemTypeData.USER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyUserView(context);

        //驱动
        if (type == Enum_NearByItemTypeData.CELL_DRIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // A type matching none of the nine ordinals returns null.
        return temp;
    }
}
