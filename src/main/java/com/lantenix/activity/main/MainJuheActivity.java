/*
 * Shows a paged feed selected by the "type" and "id" intent extras, with a banner header above the
 * rows. Pull-to-refresh sets page 1 and calls sendNet; reaching the end calls loadMore, which
 * advances the page number first. Each success flattens the items into mDatas, the list shared
 * with the adapter and BQSync, refreshes the banner on page 1, and shows or hides the empty view.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.HomeApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;
import pullrefreshview.view.PullableRecyclerView;

public class MainJuheActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.refresh_header) RefreshHeaderView refresh_header;
    @Bind(R.id.listView) PullableRecyclerView listView;
    @Bind(R.id.view_empty) ListEmptyView view_empty;

    ArrayList<BaseBean> mDatas = new ArrayList<>();

    MainAaaWaterFallAdapter adapter;
    BQSync bqSync;
    String type;
    String id;
    /**
     * One-based page number; refresh resets it to 1 and loadMore increments it before each fetch,
     * so a second load requests page 2.
     */
    int page_id = 1;
    private int page_limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_main_juhe);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        getBtn_right().setText("");
        adapter = new MainAaaWaterFallAdapter(getActivity(), mDatas);
        // Tapping main_content scrolls the list back to its top.
        main_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerToTop();
            }
        });
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    ViewBanner header;

    private void init() {
        bqSync = new BQSync(getActivity(), listView, mDatas);
        initAdapter();
        sendNet();
    }

    private void initAdapter() {
        refresh_header.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView refreshView) {
                page_id = 1;
                sendNet();
            }
        });
        // The banner is the list's header row, filled only from first-page responses.
        header = new ViewBanner(getActivity());
        listView.addHeaderView(header);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    final void sendNet() {
        // Page, limit, type and id go into every request; the response is read from its "data"
        // object.
        NetRequest netRequest = HomeApi.getJuhe(getActivity(), page_id, page_limit, type, id, new JsonResponseListener() {
            @Override
            public void didSuccess(String errCode, JSONObject response) {
                listView.complate(true);
                JSONObject dataJson = response.getJSONObject("data");
                String dataStr = dataJson.getString("list");
                ArrayList<MD_MainInfo> mainInfos = (ArrayList<MD_MainInfo>) JSON.parseArray(dataStr, MD_MainInfo.class);

                if (mainInfos == null || mainInfos.isEmpty()) {
                    listView.complate(false);
                }

                // Converts the items into list rows, passing the ordinal just before END as the
                // type limit.
                ArrayList<BaseBean> mainList = MainDataUtil.relCalMainData(mainInfos, null, null, 0, Enum_MainDataType.END.ordinal() - 1);

                // Page 1 replaces the old rows only when it brings rows, so an empty refresh keeps
                // what was shown.
                if (page_id == 1 && mainList != null && !mainList.isEmpty()) {
                    mDatas.clear();
                    bqSync.notifyBqRefresh();
                    view_empty.setVisibility(View.GONE);
                }

                String title = dataJson.getString("title");
                if (!StrUtil.isEmpty(title)) {
                    setTabTitleTxt(title);
                }
                String adv = dataJson.getString("adv");

                // The banner's data comes from the "adv" field and is set only on page 1, so later
                // pages leave it as it was.
                if (page_id == 1) {
                    ArrayList<MD_Banner> bannerInfos = (ArrayList<MD_Banner>) JSON.parseArray(adv, MD_Banner.class);
                    header.initData(bannerInfos);
                }

                // The empty view shows only for an empty page 1; any other outcome hides it.
                if (page_id == 1 && mainList.isEmpty()) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                } else {
                    view_empty.setVisibility(View.GONE);
                }

                mDatas.addAll(mainList);
                adapter.notifyDataSetChanged();
                refresh_header.stopRefresh();
            }

            @Override
            public void didFail(String errCode, String errMsg) {
                refresh_header.stopRefresh();
                if (!NetUtil.isNetConnected() && page_id == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
            }

        });
        // The empty view is given the request before it is sent.
        view_empty.bindLinker(netRequest);
        netRequest.send();
    }

    @Override
    public void loadMore() {
        // The number is raised before sendNet reads it.
        page_id++;
        sendNet();
    }

    public void scrollerToTop() {
        listView.smoothScrollToPosition(0, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
    }

}
