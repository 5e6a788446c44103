/*
 * Builds RecyclerView rows for a BaseBean list through ExCommonRcvAdapter, which calls
 * initItemView with a view-type key to create each row view. Only the CELL_IDO type produces a
 * cell. The type and user level set on the adapter are copied into each cell when it is created.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_ExchangeCenterType;
import com.lantenix.view.lantenix.my.exchangecenter.CellExchangeCenterIdoView;

import java.util.ArrayList;

public class ExchangeCenterAdapter extends ExCommonRcvAdapter<BaseBean>{

    ArrayList<BaseBean> mDatas;
    Context context;
    private String mType;
    String user_level;

    public ExchangeCenterAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    public String getType() {
        return mType;
    }

    public String getUser_level() {
        return user_level;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        AdapterItem adapterItem = null;
        // The key's string form must be an integer, or parseInt throws. It is matched against an
        // enum ordinal, so reordering the enum changes which type matches.
        int showTtpe = Integer.parseInt(type.toString());

        // setType and setUser_level must be called before rows are created, because their values
        // are copied only at creation. Later changes do not reach existing cells.
        if(showTtpe == Enum_ExchangeCenterType.CELL_IDO.ordinal()){
            adapterItem = new CellExchangeCenterIdoView(context);
            ((CellExchangeCenterIdoView)adapterItem).setType(mType);
            ((CellExchangeCenterIdoView)adapterItem).setUser_level(user_level);
        }

        return adapterItem;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }
}
