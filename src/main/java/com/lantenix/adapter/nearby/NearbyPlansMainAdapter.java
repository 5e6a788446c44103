/*
 * Picks between a data row, a no-data placeholder and a driver cell for a BaseBean list by
 * comparing each numeric view type with Enum_Nearby_Plans ordinals.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Nearby_Plans;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.nearby.plans.CellItemNoDataView;
import com.lantenix.view.lantenix.nearby.plans.CellItemTxtView;

import java.util.ArrayList;

public class NearbyPlansMainAdapter extends ExCommonRcvAdapter<BaseBean> {


    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyPlansMainAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        AdapterItem<BaseBean> temp = null;
        // viewType must print as an integer, or NumberFormatException is thrown. For example, "1"
        // picks the constant declared second in Enum_Nearby_Plans.
        int type = Integer.parseInt(viewType.toString());
        //数据
        if (type == Enum_Nearby_Plans.CELL_DATAITEM.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellItemTxtView(context);
        //暂无数据
        if (type == Enum_Nearby_Plans.CELL_NODATA.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellItemNoDataView(context);
        //驱动
        if (type == Enum_Nearby_Plans.CELL_DEIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // The three checks cannot both match, because ordinals are distinct. Any other type
        // returns null, and the raw casts above are unchecked.
        return temp;
    }

}
