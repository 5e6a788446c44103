/*
 * Shows a paged task list for the category in the intent extra "type", under the title in extra
 * "title". The list sits in a pull-to-refresh recycler view that also loads more at the end.
 * initData requests the current page; pull-to-refresh sets page back to 1, and loadMore advances
 * it first. On success, rows converted by TaskListUtil replace the list for page 1 and are
 * appended for later pages. A TaskReceiveEvent from the Otto bus redraws the single row it names.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.MyTaskAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.mytask.MD_CustomTask;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.TaskRequests;
import com.lantenix.ottoevent.TaskReceiveEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.data.TaskListUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 功能：我的悬赏列表 TaskListActivity
 */
public class TaskListActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    MyTaskAdapter adapter;

    @Bind(R.id.ptrCustomFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;

    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    ArrayList<BaseBean> baseBeans = new ArrayList<>();

    /**
     * 1-based page number sent with each request; refresh resets it to 1, loadMore raises it, and
     * a failed later page lowers it again.
     */
    int page = 1;

    /**
     * Page size kept as a string for the request; didSuccess parses it to decide whether a
     * returned page was short.
     */
    String limit = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.common_refresh_list);
        String title = getIntent().getStringExtra("title");
        setTabTitleTxt(title, true);
        LoadMoreUtil.loadMoreInit(recyclerview, ptrCustomFrameLayout, true);
        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }

            // Resets to the first page and calls complate(true) before reloading, after any
            // complate(false) from an earlier short page.
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                recyclerview.complate(true);
                initData();
            }
        });
        adapter = new MyTaskAdapter(this, baseBeans);
        recyclerview.setItemAnimator(new FadeInUpAnimator());
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initData();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        baseBeans.clear();
    }

    /**
     * Reads the category from the intent on every call, so each page uses the same filter.
     */
    final void initData() {
        String category = getIntent().getStringExtra("type");
        NetRequest request = TaskRequests.getTaskList(this, "" + page, limit, category, new JsonResponseListener() {
            @Override
            public void didFail(String errorCode, String errorMsg) {
                ptrCustomFrameLayout.refreshComplete();
                // The no-network state is shown only when the first page fails while offline;
                // later pages leave existing rows in place.
                if (!NetUtil.isNetConnected() && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // A failed later page is requested again on the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String succesString, JSONObject json) {
                view_empty.setVisibility(View.GONE);
                JSONObject data = json.getJSONObject("data");
                String lists = data.getString("list");
                List<MD_CustomTask> md_customTasks = JSON.parseArray(lists, MD_CustomTask.class);
                if (md_customTasks != null) {
                    // Clearing only on page 1 makes a refresh replace the list while later pages
                    // append. A null parse result adds nothing.
                    if (page == 1) {
                        baseBeans.clear();
                    }
                    baseBeans.addAll(TaskListUtil.getData(md_customTasks));
                    adapter.notifyDataSetChanged();
                }
                // With limit 10, a page of 7 items, an empty list or a null result calls
                // complate(false); a full page of 10 does not call it.
                if (md_customTasks == null || md_customTasks.isEmpty() || md_customTasks.size() < Integer.parseInt(limit)) {
                    recyclerview.complate(false);
                }

                // The no-data state appears only when the first page is empty; an empty later page
                // leaves the existing rows shown.
                if (page == 1 && (md_customTasks == null || md_customTasks.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }

                ptrCustomFrameLayout.refreshComplete();
            }
        }).send();
        view_empty.bindLinker(request);
    }

    @Override
    public void loadMore() {
        page++;
        initData();
    }

    /**
     * The event's position is used as the adapter position as is, so only that row is redrawn.
     */
    @Subscribe
    public void notifyAdapter(TaskReceiveEvent taskReceiveEvent) {
        int position = taskReceiveEvent.getPosition();
        adapter.notifyItemChanged(position);
    }
}
