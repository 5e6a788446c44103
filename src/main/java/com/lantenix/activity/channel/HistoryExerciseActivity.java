/*
 * Shows a paged vertical list of a channel's past activities. Pulling down reloads page 1, and
 * reaching the list end loads the next page. Both paths set page first and then call sendNet. On
 * success it clears or extends mDatas. On failure it rolls page back. Tapping an item opens
 * HistoryExerciseDetailActivity with that item's ids, type and title.
 */
package com.lantenix.activity.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.channel.HistoryActivtiyAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_HistoryActivity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.data.HistoryActivityDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 活动子栏目 ：历史活动
 *         加载更多
 */
public class HistoryExerciseActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerView;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrCustomFrameLayout ptrFrameLayout;

    /**
     * 分页
     */
    int page = 1;
    /**
     * Page size sent to the server and compared with the count returned; a shorter page ends
     * load-more.
     */
    int page_limit = 10;

    String channelId = "";
    HistoryActivtiyAdapter adapter;

    /**
     * Backing list handed to the adapter. It is refilled in place and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(HistoryExerciseActivity.this, R.layout.activity_historyactivitylist);
        setTabTitleTxt("", true);
        //set listview Manager
        channelId = getIntent().getStringExtra("channel_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); //线条排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //set Adapter
        adapter = new HistoryActivtiyAdapter(this, mDatas);
        recyclerView.setAdapter(adapter);
        //init refreshData
        init();
        //event
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    private void init() {
        // Sets up load-more and pull-to-refresh before the handler, footer and listener below are
        // attached.
        LoadMoreUtil.loadMoreInit(recyclerView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when recyclerView can no longer scroll up, checked on
                // recyclerView itself rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes didSuccess clear mDatas before adding, so a refresh
                // replaces the list.
                page = 1;
                // 请求后台
                sendNet();
            }
        });

        recyclerView.setItemAnimator(new FadeInUpAnimator());
        recyclerView.addFooterView(new LoadMoreRecylerFooterView(HistoryExerciseActivity.this));
        // The footer starts hidden; load-more handling in ExRecyclerView decides when it is shown.
        recyclerView.getFooterView().setVisibility(View.GONE);
        recyclerView.setRecylerLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HistoryExerciseActivity.this, HistoryExerciseDetailActivity.class);
                // position is used directly as an index into mDatas, and each entry is cast to
                // MD_HistoryActivity.
                MD_HistoryActivity object = (MD_HistoryActivity) mDatas.get(position);
                intent.putExtra("activity_id", object.getActivity_id());
                intent.putExtra("channel_id", object.getChannel_id());
                intent.putExtra("type", object.getType());
                intent.putExtra("title", object.getTitle());
                startActivity(intent);
            }
        });
    }


    @Override
    public void loadMore() {
        // page is advanced before the request; didFail undoes this so the same page is asked for
        // again next time.
        page++;
        // 请求后台
        sendNet();
    }

    /**
     * 请求网络
     */
    public void sendNet() {
        ChannelApi.getActivityList(this, channelId, page, page_limit, new JsonResponseListener() {
            @Override
            public void didFail(String url, String msg) {
                ptrFrameLayout.refreshComplete();
                // Example: a failed load of page 3 sets page back to 2, while a failed page 1
                // refresh leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String url, JSONObject response) {
                // If "list" is missing, list is null and mDatas stays as it was.
                JSONObject data = JSON.parseObject(response.getString("data"));
                List<MD_HistoryActivity> list = JSON.parseArray(data.getString("list"), MD_HistoryActivity.class);
                if (list != null) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(HistoryActivityDataUtil.getData(list));
                    adapter.notifyDataSetChanged();
                }
                //加载完成
                if (list == null || list.isEmpty() || (list.size() < page_limit)) {
                    // With page_limit 10, a page of 7 items stops further loading. A full page of
                    // 10 keeps load-more on, so only a later empty page stops it.
                    recyclerView.complate(false);
                }
                // refreshComplete runs on both success and failure, so the pull header is always
                // released.
                ptrFrameLayout.refreshComplete();
            }
        }).execute();
    }

}
