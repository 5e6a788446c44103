/*
 * Shows an exchange-center list whose items and header come from MallApi.getMallIndex, for one of
 * two type codes, DJ or SC. onCreate builds the header, the footer and an adapter over datas, then
 * loads page 1 of the current type through initData, which also fills the header, may set the
 * right-hand title button and sets item clicks. Pull-to-refresh repeats that load, while an Otto
 * RefreshExchangeCenterEvent switches the type and reloads through refresh, which only appends
 * items. Paging goes through loadMore and applies only to DJ; page is shared by every request and
 * is rolled back when a later page fails.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.ExchangeCenterAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.exchangecenter.LVMallBean;
import com.lantenix.bean.my.exchangecenter.MD_ExchangercenterInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.ExchangeEvent;
import com.lantenix.ottoevent.RefreshExchangeCenterEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.my.exchangecenter.ExchangeCenterHeaderView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

/**
 * 兑换中心
 */
public class ExchangeCenterActivity extends BaseActivity implements
        RecylerLoadMoreListener {

    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    @Bind(R.id.refresh_header)
    RefreshHeaderView refresh_header;

    /**
     * Rows for the adapter, handed to its constructor; every path that clears or appends here
     * follows with adapter.notifyDataSetChanged.
     */
    ArrayList<BaseBean> datas = new ArrayList<BaseBean>();

    /**
     * Type codes passed to getMallIndex and adapter.setType; refreshData maps event.type 0 to DJ
     * and any other value to SC.
     */
    public static final String DJ = "4";
    public static final String SC = "5";

    ExchangeCenterHeaderView headerView;

    /**
     * 1-based page number sent as a string; only loadMore raises it, and only for DJ, while every
     * reload resets it to 1.
     */
    int page = 1;

    String currentType = SC;

    ExchangeCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_exchange_center);
        setTabTitleTxt(getResources().getString(R.string.hand_exchange_center));
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events only between those calls.
        BusProvider.getInstance().register(this);

        refresh_header
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(BaseHeaderView refreshView) {
                        // Pull-to-refresh resets to page 1 of the current type and goes through
                        // initData rather than refresh, so the header, title button and item
                        // clicks are set again as well.
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        recyclerview.complate(true);
                        initData(currentType);
                    }
                });

        setTabRightBtnTxt("");

        headerView = new ExchangeCenterHeaderView(this);

        recyclerview.addHeaderView(headerView);
        recyclerview
                .addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        adapter = new ExchangeCenterAdapter(this, datas);
        adapter.setType(currentType);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),
                OrientationHelper.VERTICAL, false));

        initData(currentType);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        datas.clear();
    }

    /**
     * Clears the list, resets page to 1 and reloads the chosen type through refresh, which leaves
     * the header and title button as they were.
     */
    @Subscribe
    public void refreshData(RefreshExchangeCenterEvent event) {
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        recyclerview.complate(true);
        if (event.type == 0)
            refresh(DJ);
        else
            refresh(SC);
    }

    @Subscribe
    public void changeNum(ExchangeEvent event) {
        String num = event.getmNum();
        if(!StrUtil.isEmpty(num)) {
            headerView.changeNum(num);
        }
    }

    /**
     * Loads the current page of type and appends its list; when the data parses to null nothing is
     * appended, but the refresh indicator is still stopped and the empty view hidden.
     */
    final void initData(String type) {
        NetRequest request = MallApi.getMallIndex(this, type, page + "",
                new JsonResponseListener() {

                    @Override
                    public void didSuccess(String url, JSONObject response) {
                        String dataStr = response.getString("data");
                        AppLogUtil.log_i(
                                ExchangeCenterActivity.class.getSimpleName(),
                                "dataStr:" + dataStr);
                        final MD_ExchangercenterInfo info = JSON.parseObject(
                                dataStr, MD_ExchangercenterInfo.class);
                        if (info != null) {
                            datas.addAll(info.getList());
                            adapter.setUser_level(info.getUser_info()
                                    .getUser_level());
                            headerView.initData(info);
                            initEvent();
                        }
                        // The right button text is cleared in onCreate, so its title and link come
                        // from the first successful load and stay afterwards, unless that title
                        // was empty, in which case a later load tries again.
                        if (info != null && StrUtil.isEmpty(getBtn_right().getText()
                                .toString())) {
                            setTabRightBtnTxt(info.getTop_link_title());
                            getBtn_right().setOnClickListener(
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            IntentUtil.starIntent(
                                                    ExchangeCenterActivity.this,
                                                    info.getTop_link_target());
                                        }
                                    });
                        }

                        // SC is handled as a single page: complate(false) is called after it, and
                        // loadMore does nothing for SC.
                        if (currentType.equals(SC)) {
                            recyclerview.complate(false);
                        }
                        adapter.notifyDataSetChanged();
                        refresh_header.stopRefresh();
                        view_empty.setVisibility(View.GONE);
                    }

                    @Override
                    public void didFail(String errorCode, String errorMsg) {
                        // The no-network empty state is shown only when page 1 fails while
                        // offline; any other failure just stops the refresh indicator.
                        if (!NetUtil.isNetConnected()) {
                            if (page == 1) {
                                view_empty.setVisibility(View.VISIBLE);
                                view_empty
                                        .setState(ListEmptyView.STATE_NO_NET);
                            }
                        }
                        refresh_header.stopRefresh();
                    }
                }).send();
        view_empty.bindLinker(request);

    }

    /**
     * Each click casts datas.get(position) to LVMallBean, so every row in datas must be one; a row
     * with an empty target does nothing.
     */
    final void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LVMallBean bean = (LVMallBean) datas.get(position);
                if (!StrUtil.isEmpty(bean.getTarget())) {
                    IntentUtil.starIntent(getActivity(), bean.getTarget());
                }
            }

        });
    }

    /**
     * Switches to type and appends the current page of it without touching the header or title
     * button; refreshData clears datas and resets page before calling it, while loadMore calls it
     * with page already raised.
     */
    private void refresh(String type) {
        currentType = type;
        adapter.setType(currentType);
        MallApi.getMallIndex(this, type, page + "", new JsonResponseListener() {

            @Override
            public void didSuccess(String url, JSONObject response) {
                String dataStr = response.getString("data");
                AppLogUtil.log_i(ExchangeCenterActivity.class.getSimpleName(),
                        "dataStr:" + dataStr);
                MD_ExchangercenterInfo info = JSON.parseObject(dataStr,
                        MD_ExchangercenterInfo.class);
                if (info != null && info.getList() != null) {
                    datas.addAll(info.getList());
                    adapter.notifyDataSetChanged();
                }
                // For DJ, complate(false) is called only when the page is null or empty, so a
                // non-empty page leaves room for another loadMore; SC always ends with
                // complate(false).
                if (currentType.equals(DJ)) {
                    if (info == null || info.getList() == null || info.getList().isEmpty()) {
                        recyclerview.complate(false);
                    }
                } else {
                    recyclerview.complate(false);
                }
                refresh_header.stopRefresh();
            }

            @Override
            public void didFail(String errorCode, String errorMsg) {
                refresh_header.stopRefresh();
                // Undoes the increment made by loadMore, e.g. page 3 failing goes back to 2, so
                // the next loadMore asks for page 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        }).send();
    }

    @Override
    public void loadMore() {
        // Only the DJ list pages; for SC the callback is ignored and page is left unchanged.
        if (DJ.equals(currentType)) {
            page++;
            refresh(DJ);
        }

    }

}
