/*
 * Shows one channel's items, with pull-to-refresh and load-more; uid and channel_id come from the
 * intent, and the title extra sets the screen title. onCreate builds the adapter over mDatas,
 * wires the views in init and sends the first request itself. Refresh resets page to 1 and
 * loadMore raises it, and both call requestNet. On success, MainDataUtil.relCalMainData turns the
 * data array into rows, which replace mDatas on page 1 or are appended on later pages before the
 * adapter is notified.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelDetailAdapter;
import com.lantenix.adapter.stickyheaders.ExCommonRcvHaderAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.enums.Enum_ChannelDetail;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 频道详情
 */

public class MyChannleDetailActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.ptrCustomFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    /**
     * One-based page shared by the refresh handler, loadMore and the response listener, which
     * reads it when the reply arrives.
     */
    int page = 1;
    String limit_page = "10";
    /**
     * Rows handed to the adapter in onCreate; here they are only changed in place, and each change
     * is followed by notifyDataSetChanged.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    String uid = null;
    String channel_id = null;

    /**
     * Declared with the sticky-header base type, but onCreate creates it as a
     * ChannelDetailAdapter.
     */
    ExCommonRcvHaderAdapter adapter;

    private void init() {
        LoadMoreUtil.loadMoreInit(recyclerview, ptrCustomFrameLayout, true);

        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh only resets page here; didSuccess sets the load-more state again when
                // the reply arrives.
                page = 1;

                requestNet();
            }
        });
        recyclerview.setItemAnimator(new FadeInUpAnimator());
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);

        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    //获取频道详情
    final void requestNet() {
        NetRequest netRequest = FriendApi.getChannelDetails(MyChannleDetailActivity.this, uid, channel_id, page + "", limit_page, new JsonResponseListener() {
            @Override
            public void didFail(String fCode, String fMessage) {
                ptrCustomFrameLayout.refreshComplete();
                if (!NetUtil.isNetConnected() && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // loadMore raised page before sending, so stepping it back makes the next
                // load-more ask for the same page. For example, a failed page 3 goes back to 2 and
                // is requested again as 3.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String fCode, JSONObject json) {
                // Here data itself is the JSON array of items, whereas the channel list reads a
                // list field inside data.
                ArrayList<MD_MainInfo> mainInfos = (ArrayList<MD_MainInfo>) JSON.parseArray(json.getString("data"), MD_MainInfo.class);
                if(view_empty.getVisibility() == View.VISIBLE){
                    view_empty.setVisibility(View.GONE);
                }
                if (mainInfos != null && !mainInfos.isEmpty()) {
                    int limit_Num = Integer.parseInt(limit_page);
                    // complate is chosen from the raw item count before conversion. With limit 10,
                    // 10 items pass true; fewer items, or none, pass false.
                    if (mainInfos.size() >= limit_Num) {
                        recyclerview.complate(true);

                    } else {
                        recyclerview.complate(false);

                    }
                } else {
                    recyclerview.complate(false);
                }

                // Converts the items into adapter rows; the empty-state check and the mDatas
                // update below use this result, not mainInfos.
                ArrayList<BaseBean> mainDatas = MainDataUtil.relCalMainData(mainInfos, null, null, 0, Enum_ChannelDetail.END.ordinal() - 1);
                if(page==1&&(mainDatas.isEmpty()||mainDatas==null)){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }
                ///整理数据
                if (mainDatas != null) {
                    // On page 1 the rows are replaced, so a refresh starts from an empty list
                    // before its results are added.
                    if (page == 1) {
                        mDatas.clear();
                    }
                }

                // Rows from later pages are appended, so each page follows the previous ones in
                // the order received.
                mDatas.addAll(mainDatas);
                adapter.notifyDataSetChanged();

                // Ends the refresh animation only after the rows are updated.
                ptrCustomFrameLayout.refreshComplete();
            }
        }).send();

        view_empty.bindLinker(netRequest);

    }

    @Override
    public void loadMore() {
        page += 1;
        requestNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.main_page);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        uid = intent.getStringExtra("uid");
        channel_id = getIntent().getStringExtra("channel_id");
        setTabTitleTxt(title, true);

        // The adapter is built before init so that init can attach it; the first request is then
        // sent at once instead of waiting for a pull.
        adapter = new ChannelDetailAdapter(MyChannleDetailActivity.this, mDatas);
        init();
        requestNet();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mDatas.clear();
    }
}
