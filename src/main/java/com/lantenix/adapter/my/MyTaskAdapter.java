/*
 * Multi-type RecyclerView adapter over BaseBean items whose initItemView reads the type object as
 * an Enum_TaskType ordinal and creates one of four cells with the stored context. Two driver types
 * map to two different CellDriverView classes, and the basic and custom types map to the task item
 * and custom task cells.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_TaskType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.my.mytask.CellTaskCustemView;
import com.lantenix.view.lantenix.my.mytask.CellTaskItemView;

import java.util.ArrayList;

public class MyTaskAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;

    public MyTaskAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        // DRIVER uses the imported basicrelease CellDriverView.
        if (obj_ == Enum_TaskType.DRIVER.ordinal())
            cell = new CellDriverView(context);
        // DRIVERTWO needs the fully qualified main.cell class, because the simple name
        // CellDriverView already refers to the imported basicrelease class.
        if (obj_ == Enum_TaskType.DRIVERTWO.ordinal())
            cell = new com.lantenix.view.lantenix.main.cell.CellDriverView(context);
        if (obj_ == Enum_TaskType.BASIC.ordinal())
            cell = new CellTaskItemView(context);
        if (obj_ == Enum_TaskType.CUSTOM.ordinal())
            cell = new CellTaskCustemView(context);
        return cell;
    }
}
