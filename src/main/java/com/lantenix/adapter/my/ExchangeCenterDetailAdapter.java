/*
 * Creates the row views of a goods detail list in a RecyclerView by mapping each view-type key to
 * one of four cell views. ExCommonRcvAdapter drives the list, and this class only chooses which
 * view to build.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_ExchangeCenterDetailType;
import com.lantenix.view.lantenix.basicrelease.CellBlankView;
import com.lantenix.view.lantenix.my.exchangecenter.CellExchangeCenterGoodsDetailBannerView;
import com.lantenix.view.lantenix.my.exchangecenter.CellExchangeCenterGoodsDetailBasicView;
import com.lantenix.view.lantenix.my.exchangecenter.CellExchangeCenterGoodsDetailDhBtnView;

import java.util.ArrayList;

public class ExchangeCenterDetailAdapter extends ExCommonRcvAdapter<BaseBean>{

    ArrayList<BaseBean> mDatas;
    Context context;

    public ExchangeCenterDetailAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        AdapterItem adapterItem = null;
        // The key's string form must parse as an integer, or NumberFormatException is thrown
        // before any cell is chosen.
        int showType = Integer.parseInt(type.toString());

        // The checks are separate ifs, not else-if. Enum ordinals are distinct, so at most one can
        // match. For example, key "0" selects whichever constant is declared first in the enum.
        if(showType == Enum_ExchangeCenterDetailType.BANNER.ordinal()){
            adapterItem = new CellExchangeCenterGoodsDetailBannerView(context);
        }
        if(showType == Enum_ExchangeCenterDetailType.DRIVER.ordinal()){
            adapterItem = new CellBlankView(context);
        }
        if(showType == Enum_ExchangeCenterDetailType.DHBTN.ordinal()){
            adapterItem = new CellExchangeCenterGoodsDetailDhBtnView(context);
        }
        if(showType == Enum_ExchangeCenterDetailType.BASICITEM.ordinal()){
            adapterItem = new CellExchangeCenterGoodsDetailBasicView(context);
        }

        // A key matching none of the four ordinals leaves adapterItem null, and that null is what
        // is returned.
        return adapterItem;
    }

}
