/*
 * Shows shipment tracking for the order id passed in the "oid" extra. requestNet runs once from
 * onCreate and again on each pull-to-refresh. It fills the waybill and source labels and replaces
 * the node list that the adapter shares. It ends the refresh indicator on both success and
 * failure. A load-more footer is added but kept hidden, and loadMore does nothing.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.LogicticsAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.MD_Logictics;
import com.lantenix.bean.my.MD_LogicticsNode;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LogisticsApi;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**物流界面*/
public class LogisticsActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.logitics_waybill_number)
    TextView logitics_waybill_number;
    @Bind(R.id.logitics_information_sources)
    TextView logitics_information_sources;

    LogicticsAdapter adapter = null;
    /**
     * Shared with the adapter by reference; requestNet changes this list in place and then
     * notifies.
     */
    ArrayList<MD_LogicticsNode> data = new ArrayList<>();
    MD_Logictics md_logictics = null;

    private void init() {
        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler view cannot scroll further up,
                // meaning it is at the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestNet();
            }
        });
        adapter = new LogicticsAdapter(getActivity(),data);
        recyclerview.setItemAnimator(new FadeInUpAnimator());
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The footer exists but starts hidden; nothing shown here makes it visible.
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 物流信息
     */
    final void requestNet(){
        // The order id is read from the intent on every request, so a refresh asks for the same
        // order.
        String oid=getIntent().getStringExtra("oid");
        LogisticsApi.getWuliuIndex(this, oid, new JsonResponseListener() {
            @Override
            public void didFail(String code, String msg) {
                ptrCustomFrameLayout.refreshComplete();
            }

            @Override
            public void didSuccess(String code, JSONObject obj) {
                // The tracking payload sits under the "data" key and is parsed as a second step.
                String tmpStr = obj.getString("data");
                md_logictics = JSON.parseObject(tmpStr,MD_Logictics.class);
                // When parsing yields null, the labels and the list keep their previous contents.
                if(md_logictics != null){
                    logitics_waybill_number.setText("运单号:"+md_logictics.getInfo().getDelivery());
                    logitics_information_sources.setText("信息来源:"+md_logictics.getInfo().getSendway());
                    // Clearing before addAll makes a refresh replace the list rather than append
                    // to it.
                    data.clear();
                    data.addAll(md_logictics.getDetail());
                    adapter.notifyDataSetChanged();
                }
                // This runs on success whether or not parsing worked, so the pull header always
                // collapses.
                ptrCustomFrameLayout.refreshComplete();
            }
        }).execute();
    }

    @Override
    public void loadMore() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.app_logistics_activity);
        setTabTitleTxt("物流信息", true);
        init();
        // The first load is started directly, without the pull animation.
        requestNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        data.clear();
    }
}
