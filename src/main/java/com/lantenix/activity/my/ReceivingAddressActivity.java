/*
 * Lists addresses loaded from the mall address call and lets the right title button open a screen
 * for adding one. onCreate connects a vertical list to an adapter over mData before any request
 * runs, then registers on the event bus and starts the load. Each load replaces mData with the
 * parsed array and redraws everything. A RefreshAddressEvent on the bus repeats that load, so
 * changes made on other screens show up here.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.ReceivingAddressAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.MD_Address;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.RefreshAddressEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    ReceivingAddressAdapter adapter;
    /**
     * Handed to the adapter when it is created; reloads change this same list in place, so the
     * adapter is never rebuilt.
     */
    ArrayList<MD_Address> mData = new ArrayList<MD_Address>();

    private void initData() {
        MallApi.getAddressList(this, new JsonResponseListener() {
            @Override
            public void didSuccess(final String tag, final JSONObject object) {
                String s = object.getString("data");
                List<MD_Address> list = JSON.parseArray(s, MD_Address.class);

                // Clearing first makes a reload replace the rows instead of appending duplicates;
                // a null or empty array leaves the list empty.
                mData.clear();
                if (list != null && !list.isEmpty()) {
                    mData.addAll(list);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(final String tag, final String errorReason) {

            }
        }).execute();
    }

    private void initEvent() {
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceivingAddressActivity.this, MyGoodsBoxAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.ac_receiving_address);
        this.setTabTitleTxt("收货地址");
        // The right title button gets its label here and its click handler in initEvent.
        this.setTabRightBtnTxt("添加地址");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter exists before initData runs, so the response callback always has an adapter
        // to notify.
        adapter = new ReceivingAddressAdapter(this, mData);
        recyclerView.setAdapter(adapter);

        BusProvider.getInstance().register(this);
        initData();
        initEvent();
    }

    @Subscribe
    public void refreshData(RefreshAddressEvent event) {
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refreshData from running after the screen is destroyed.
        BusProvider.getInstance().unregister(this);
        mData.clear();
    }
}
