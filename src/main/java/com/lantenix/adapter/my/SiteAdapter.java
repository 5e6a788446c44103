/*
 * Builds the settings list, choosing one of five cell views per item. initItemView receives a type
 * object from ExCommonRcvAdapter, parses its text as an int and matches it against
 * Enum_SiteDataType ordinals.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_SiteDataType;
import com.lantenix.view.lantenix.my.CellSiteArrowView;
import com.lantenix.view.lantenix.my.CellSiteBindAccountView;
import com.lantenix.view.lantenix.my.CellSiteDesView;
import com.lantenix.view.lantenix.my.CellSiteSwitchView;
import com.lantenix.view.lantenix.my.LogoutView;

import java.util.ArrayList;

public class SiteAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;
    ArrayList<BaseBean> mDatas;

    public SiteAdapter(Context context, ArrayList<BaseBean> mdata) {
        super(mdata);
        this.context = context;
        this.mDatas = mdata;
    }


    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem baseAdapterItem = null;
        // parseInt throws NumberFormatException on non-numeric text. Because matching uses
        // ordinals, reordering Enum_SiteDataType's constants changes which view each type gets.
        // For example, if SWITCH is declared third, its ordinal is 2 and "2" yields a
        // CellSiteSwitchView.
        int type = Integer.parseInt(o.toString());
        if (type == Enum_SiteDataType.ARROW.ordinal())
            baseAdapterItem = new CellSiteArrowView(context);

        if (type == Enum_SiteDataType.DES.ordinal())
            baseAdapterItem = new CellSiteDesView(context);

        if (type == Enum_SiteDataType.SWITCH.ordinal())
            baseAdapterItem = new CellSiteSwitchView(context);

        if (type == Enum_SiteDataType.LOGOUT.ordinal())
            baseAdapterItem = new LogoutView(context);

        if (type == Enum_SiteDataType.BIND.ordinal())
            baseAdapterItem = new CellSiteBindAccountView(context);

        // A type equal to none of the five ordinals leaves baseAdapterItem null, and null is
        // returned.
        return baseAdapterItem;
    }
}
