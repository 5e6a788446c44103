/*
 * Shows the paged contents of one past activity, identified by the activity_id and channel_id
 * extras. Pull-to-refresh and load-more set page and call sendNet, and the response is handed to
 * setData. On page 1 only, setData also sets the title, the adapter type and the right-hand link
 * button. A BQSync is started at most once, when a loaded page's first item has type "4".
 */
package com.lantenix.activity.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.channel.HistoryActivityDetailAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_HistoryActivityDetail;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.data.HistoryActivityDetailDataUtil;
import com.lantenix.util.intent.IntentUtil;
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
 * 活动详情页面
 */
public class HistoryExerciseDetailActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerView;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrCustomFrameLayout ptrFrameLayout;

    /**
     * The click handler reads this field when tapped, so it opens whatever link the most recent
     * response held.
     */
    String target;//跳转链接，空表示不显示
    HistoryActivityDetailAdapter adapter;
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    private String activity_id;
    private String channel_id;
    private String type;

    /**
     * 分页
     */
    int page = 1;
    /**
     * Sent to the server as a string, together with page. Fewer items than this ends load-more.
     */
    private int limit = 10;

    /**
     * 类型为 4 时的列表刷新
     */
    private BQSync bqSync;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(HistoryExerciseDetailActivity.this, R.layout.activity_historyactivitylist);

        Intent intent = getIntent();
        setTabTitleTxt(intent.getStringExtra("title"));//设置标题
        setTabRightBtnTxt("");
        setTabRightBtnImage(R.mipmap.history_detail_link);

        //set listview Manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); //线条排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        activity_id = intent.getStringExtra("activity_id");
        channel_id = intent.getStringExtra("channel_id");
        // This value from the launching screen is replaced by activity_info's type once page 1
        // arrives.
        type = intent.getStringExtra("type");

        //set Adapter
        adapter = new HistoryActivityDetailAdapter(this, mDatas);
        //init refreshData
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // target is cleared along with the list, so no stale link outlives the screen.
        target = null;
        mDatas.clear();
    }


    private void init() {
        LoadMoreUtil.loadMoreInit(recyclerView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when recyclerView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With page back at 1, setData re-reads the header fields and replaces the whole
                // list.
                page = 1;
                // 请求后台
                sendNet();
            }
        });

        recyclerView.setItemAnimator(new FadeInUpAnimator());
        recyclerView.addFooterView(new LoadMoreRecylerFooterView(HistoryExerciseDetailActivity.this));
        recyclerView.getFooterView().setVisibility(View.GONE);
        recyclerView.setRecylerLoadMoreListener(this);
        // The adapter is attached only after the footer and load-more listener are in place.
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void loadMore() {
        // Advanced before the request; didFail rolls it back so the page is retried.
        page++;
        // 请求后台
        sendNet();
    }

    /**
     * 请求网络
     */
    public void sendNet() {
        ChannelApi.getActivityContents(this, activity_id, channel_id, page + "", limit + "", new JsonResponseListener() {

            @Override
            public void didFail(String url, String msg) {
                ptrFrameLayout.refreshComplete();
                // Example: a failed page 2 sets page back to 1, so the next load-more asks for
                // page 2 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String url, JSONObject response) {
                // All parsing and view updates happen in setData.
                setData(response);
            }
        }).execute();
    }




    /**
     * 请求 布置页面
     *
     * @param response
     */
    final void setData(JSONObject response) {
        JSONObject data = response.getJSONObject("data");
        // target is read on every page, but button visibility is set only on page 1. A later page
        // can therefore change the link the visible button opens without hiding or showing it.
        target = data.getString("target");//跳转链接，空表示不显示
        List<MD_HistoryActivityDetail> list = JSON.parseArray(data.getString("list"), MD_HistoryActivityDetail.class);

        if (list != null) {
            if (page == 1) {
                //仅适用 第一页数据
                JSONObject activity_info = data.getJSONObject("activity_info");
                String title = activity_info.getString("title");
                // Overwrites the type from the intent and passes it to the adapter before any rows
                // are added.
                type = activity_info.getString("type");
                adapter.setType(type);
                setTabTitleTxt(title);//设置标题

                //只换第一页
                if (StrUtil.isEmpty(target)) {
                    // An empty or missing link hides the right-hand button.
                    getBtn_right().setVisibility(View.GONE);
                } else {
                    getBtn_right().setVisibility(View.VISIBLE);
                    getBtn_right().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转
                            IntentUtil.starIntent(HistoryExerciseDetailActivity.this, target);
                        }
                    });
                }

                // Clearing happens only for page 1, so later pages append.
                mDatas.clear();
            }
            mDatas.addAll(HistoryActivityDetailDataUtil.getData(list));
            adapter.notifyDataSetChanged();
        }

        //类型为 4 时启动列表刷新
        if (list != null && !list.isEmpty() && "4".equals(list.get(0).getType()) && bqSync == null) {
            // The bqSync == null check starts at most one BQSync for the activity's lifetime. The
            // check uses the first item of whichever page was just loaded.
            bqSync = new BQSync(getActivity(), recyclerView, mDatas);
            bqSync.notifyBqRefresh();
        }

        //加载完成
        if (list == null || list.isEmpty() || (list.size() < limit)) {
            // With limit 10, a page of 4 items ends loading. A full page of 10 keeps load-more on
            // until a shorter page comes back.
            recyclerView.complate(false);
        }
        // Called on every successful response, including a null list, so the pull header never
        // stays open.
        ptrFrameLayout.refreshComplete();
    }
}
