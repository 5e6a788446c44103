/*
 * Multi-type RecyclerView adapter over BaseBean items whose initItemView reads the type object as
 * an Enum_MyIntegralType ordinal and builds a CellDriverView or a CellMyIntegralView with the
 * stored context.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyIntegralType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.my.myintegral.CellMyIntegralView;

import java.util.ArrayList;

public class MyIntegralAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context context;
    ArrayList<BaseBean> mDatas;

    public MyIntegralAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        // The type is matched by its decimal text, e.g. "1" becomes 1; non-numeric text makes
        // parseInt throw.
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        // This CellDriverView is the basicrelease one, not the main.cell class used by
        // MyGoodsBoxAdapter and MyHomeAdapter.
        if (obj_ == Enum_MyIntegralType.CELL_DEIVER.ordinal())
            cell = new CellDriverView(context);
        if (obj_ == Enum_MyIntegralType.CELL_ITME.ordinal())
            cell = new CellMyIntegralView(context);
        return cell;
    }
}
