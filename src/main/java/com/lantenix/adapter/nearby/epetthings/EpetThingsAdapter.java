/*
 * Builds the cells of a posting form, choosing the view class for each row from an integer type
 * key. initItemView turns the key into an int and compares it with the ordinals of
 * Enum_EpetthingsReleaseDataType, creating one of six cell views with the stored context; the grid
 * cell also gets a white background when it is created.
 */
package com.lantenix.adapter.nearby.epetthings;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_EpetthingsReleaseDataType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.basicrelease.CellReleanseGrid;
import com.lantenix.view.lantenix.nearby.epetthings.CellEpetThingsTypeAddressView;
import com.lantenix.view.lantenix.nearby.epetthings.CellEpetThingsTypeEditView;
import com.lantenix.view.lantenix.nearby.epetthings.CellEpetThingsTypeListView;
import com.lantenix.view.lantenix.nearby.epetthings.CellEpetThingsTypeNotifyView;

import java.util.ArrayList;

public class EpetThingsAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;
    ArrayList<BaseBean> mDatas;

    public EpetThingsAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object o) {
        // Stays null, and is returned as null, when the key matches none of the six ordinals.
        AdapterItem adapterItem = null;

        // The key's text must be a decimal integer or parseInt throws NumberFormatException; for
        // example "2" selects whichever constant is declared third.
        int type = Integer.parseInt(o.toString());

        // Matching depends on declaration order, so reordering the enum constants changes which
        // cell each number builds; ordinals are distinct, so at most one of these checks matches.
        if (type == Enum_EpetthingsReleaseDataType.DRIVER.ordinal()) {
            adapterItem = new CellDriverView(context);
        }
        if (type == Enum_EpetthingsReleaseDataType.TYPE.ordinal()) {
            adapterItem = new CellEpetThingsTypeListView(context);
        }
        if (type == Enum_EpetthingsReleaseDataType.EDITCONTNET.ordinal()) {
            adapterItem = new CellEpetThingsTypeEditView(context);
        }
        if (type == Enum_EpetthingsReleaseDataType.ADDRESS.ordinal()) {
            adapterItem = new CellEpetThingsTypeAddressView(context);
        }
        if (type == Enum_EpetthingsReleaseDataType.NOTIFY.ordinal()) {
            adapterItem = new CellEpetThingsTypeNotifyView(context);
        }
        if (type == Enum_EpetthingsReleaseDataType.GRID.ordinal()) {
            adapterItem = new CellReleanseGrid(context);
            // Only grid cells created by this adapter have their child with id layout painted
            // white.
            adapterItem.getLayout().findViewById(R.id.layout).setBackgroundColor(context.getResources().getColor(R.color.eapp_white));
        }
        return adapterItem;
    }


}
