/*
 * Shows a goods detail screen as a vertical RecyclerView filled with six rows built locally, with
 * no fetched data. Each row is a bean tagged with an Enum_ExchangeCenterDetailType ordinal in
 * display order: BANNER, DHBTN, DRIVER, then three BASICITEM rows, all handed to
 * ExchangeCenterDetailAdapter.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.my.ExchangeCenterDetailAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_ExchangeCenterDetailType;

import java.util.ArrayList;

public class ExchangCenterGoodsDetailActivity extends BaseActivity {


    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    ExchangeCenterDetailAdapter adapter;


    /**
     * Rows carry only their type; the stored value is the enum's ordinal, so reordering the enum's
     * constants changes which type each row reports.
     */
    private ArrayList<BaseBean> getData() {

        ArrayList<BaseBean> goods=new ArrayList<>();

        BaseBean banner=new BaseBean();
        banner.setDataCellType(Enum_ExchangeCenterDetailType.BANNER.ordinal());
        goods.add(banner);

        BaseBean button=new BaseBean();
        button.setDataCellType(Enum_ExchangeCenterDetailType.DHBTN.ordinal());
        goods.add(button);

        // MD_Driver goes into the same list, so it is a BaseBean subtype.
        MD_Driver driver=new MD_Driver();
        driver.setDataCellType(Enum_ExchangeCenterDetailType.DRIVER.ordinal());
        goods.add(driver);

        BaseBean basic=new BaseBean();
        basic.setDataCellType(Enum_ExchangeCenterDetailType.BASICITEM.ordinal());
        goods.add(basic);

        BaseBean basic1=new BaseBean();
        basic1.setDataCellType(Enum_ExchangeCenterDetailType.BASICITEM.ordinal());
        goods.add(basic1);


        BaseBean basic2=new BaseBean();
        basic2.setDataCellType(Enum_ExchangeCenterDetailType.BASICITEM.ordinal());
        goods.add(basic2);



        return goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.activity_exchange_center_goods_detail);
        setTabTitleTxt("商品详情", true);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llManager);
        // The adapter gets the list once; nothing here adds rows later.
        adapter = new ExchangeCenterDetailAdapter(this, getData());
        recyclerview.setAdapter(adapter);
    }
}
