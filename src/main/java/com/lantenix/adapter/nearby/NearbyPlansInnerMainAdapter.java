/*
 * Creates the cells for a plan detail list of BaseBean rows by matching the numeric view type with
 * Enum_NearbyPlansInner ordinals. Seven kinds are recognised: organiser, item detail, apply, story
 * info, content, prizes and driver. The context is kept for building cells, and mDatas is the same
 * list reference given to ExCommonRcvAdapter.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NearbyPlansInner;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellApplyView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellContentView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellItemView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellOrganiserView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellPrizeView;
import com.lantenix.view.lantenix.nearby.plans.inner.CellStoryInfoView;

import java.util.ArrayList;

public class NearbyPlansInnerMainAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public NearbyPlansInnerMainAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        // temp stays null unless a branch below matches. The casts through raw AdapterItem are
        // unchecked, so each cell relies on the rows of its type carrying the data it expects.
        AdapterItem<BaseBean> temp = null;
        // viewType must print as a decimal integer, or parseInt throws NumberFormatException. For
        // example, "4" selects the fifth constant declared in the enum.
        int type = Integer.parseInt(viewType.toString());
        //创建者
        if (type == Enum_NearbyPlansInner.CELL_ORGANISER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellOrganiserView(context);
        //详情
        if (type == Enum_NearbyPlansInner.CELL_ITEM.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellItemView(context);
        //报名
        if (type == Enum_NearbyPlansInner.CELL_APPLY.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellApplyView(context);
        //故事线
        if (type == Enum_NearbyPlansInner.CELL_STORYINFO.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellStoryInfoView(context);
        //内容
        if (type == Enum_NearbyPlansInner.CELL_CONTENT.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellContentView(context);
            //奖品
        if (type == Enum_NearbyPlansInner.CELL_PRIZES.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellPrizeView(context);
        //驱动
        if (type == Enum_NearbyPlansInner.CELL_DRIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // Since ordinals are distinct, at most one of the seven ifs assigns temp. An unmatched
        // type returns null.
        return temp;
    }
}
