/*
 * Multi-type RecyclerView adapter over BaseBean items that builds one cell view per view type.
 * initItemView reads the type object as an Enum_MyGoodsBoxDataType ordinal and creates the DRIVER,
 * GOODS or TIMESTATE cell with the stored context.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyGoodsBoxDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.my.MyGoodsBoxGoodView;
import com.lantenix.view.lantenix.my.MyGoodsBoxTimeView;

import java.util.ArrayList;

public class MyGoodsBoxAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;

    public MyGoodsBoxAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        // The type is compared through its decimal text, so an Integer 1 becomes "1" and then 1;
        // text that is not an integer makes parseInt throw NumberFormatException.
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        if (obj_ == Enum_MyGoodsBoxDataType.DRIVER.ordinal())
            cell = new CellDriverView(context);
        if (obj_ == Enum_MyGoodsBoxDataType.GOODS.ordinal())
            cell = new MyGoodsBoxGoodView(context);
        if (obj_ == Enum_MyGoodsBoxDataType.TIMESTATE.ordinal())
            cell = new MyGoodsBoxTimeView(context);
        return cell;
    }
}
