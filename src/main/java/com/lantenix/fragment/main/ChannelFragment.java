/*
 * Lists channels page by page under a header that offers channel types, an add-channel entry and
 * search. onCreateView inflates the view once and calls init, which sets up pull-to-refresh, the
 * load-more footer and the header, then loads page 1. loadMoreData requests the current page from
 * ChannelApi.getList: page 1 replaces mDatas and later pages append. Load-more stays on only while
 * a full page of limit rows comes back. Refresh and loadMore set page before each request, and a
 * failed later page rolls it back.
 */
package com.lantenix.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.main.ChannelClassifyActivity;
import com.lantenix.activity.main.ChannelEstablishActivity;
import com.lantenix.activity.main.SearchActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.NetUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.view.ChannelHeadView;
import com.lantenix.view.lantenix.main.view.ChannelHeadView.ClickChannelHead;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ChannelFragment extends BaseFragment implements RecylerLoadMoreListener {

    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;//刷新框架

    @Bind(R.id.listView)
    ExRecyclerView listView;//列表

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;//无数据

    ChannelHeadView channelHeadView = null;

    /**
     * A 1-based page number that holds the page last requested, not the page last received.
     */
    int page = 1;
    /**
     * Rows per request; a shorter reply is taken as the last page.
     */
    int limit = 10;
    ChannelListAdapter adapter;
    ArrayList<ChannelItemData> mDatas = new ArrayList<ChannelItemData>();

    private void init() {

        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, false);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list can't scroll further up, so a pull in
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes the reply replace the rows.
                page = 1;
                loadMoreData();
            }
        });

        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        // clickChannelHead is set by a field initializer, so it already exists when init runs.
        channelHeadView = new ChannelHeadView(getActivity(), clickChannelHead);
        listView.addHeaderView(channelHeadView); //添加头部
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loadMoreData();
    }

    final void loadMoreData() {
        NetRequest request = ChannelApi.getList(getActivity(), "", "", "", limit, page, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject results) {
                JSONObject list = results.getJSONObject("data");
                JSONArray listArr = list.getJSONArray("list");
                ArrayList<ChannelItemData> data = (ArrayList<ChannelItemData>) JSON.parseArray(listArr.toJSONString(), ChannelItemData.class);
                // Page 1 clears the list before adding, so a refresh doesn't duplicate rows.
                if (page == 1) {
                    mDatas.clear();
                }
                if (data != null) {
                    mDatas.addAll(data);
                }
                if(ChannelFragment.this.page == 1 && data.isEmpty()){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }else {
                    view_empty.setVisibility(View.GONE);
                }
                // For example, with limit 10 a reply of 7 rows turns load-more off, and a reply of
                // 10 keeps it on for the next page.
                if(data.size() < limit){
                    listView.complate(false);
                }else{
                    listView.complate(true);
                }
                adapter.notifyDataSetChanged();

                // Ends the refresh animation after replies to both refresh and load-more.
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void didFail(String tag, String error) {
                ptrFrameLayout.refreshComplete();
                // When offline on page 1, the no-network state appears; other failures only end
                // the refresh.
                if (!NetUtil.isNetConnected()) {
                    if (ChannelFragment.this.page == 1) {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_NET);
                    }
                }
                // loadMore already advanced page, so undoing that makes the next load-more ask for
                // the same page: if page 3 fails it drops to 2, and the next loadMore sends 3
                // again.
                if (page > 1) {
                    page--;
                }
            }
        }).send();
        view_empty.bindLinker(request);
    }

    @Override
    public void loadMore() {
        // page is incremented before the request; didFail rolls it back on failure.
        page++;
        loadMoreData();
    }

    ClickChannelHead clickChannelHead = new ClickChannelHead() {
        @Override
        public void addChannelCilck() {
            // Opening channel creation needs a signed-in user; otherwise the tap opens nothing
            // here.
            boolean isLogin = XUserMannager.getInstance().isLogin(getActivity());
            if (isLogin) {
                Intent intent = new Intent(getActivity(), ChannelEstablishActivity.class);
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void onHeadClick(int position, ChannelTypesData data) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ChannelClassifyActivity.class);
            // The classify screen receives the type's id under "type" and its title under "title".
            intent.putExtra("type", data.getId());
            intent.putExtra("title", data.getTitle());
            startActivity(intent);
        }

        @Override
        public void onSearchClick() {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.cell_in_translate, R.anim.cell_out_alpha_hold); //设置跳转动画
        }

    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and initialised once. The adapter is created first because
        // init gives it to the list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_channel, null);
            adapter = new ChannelListAdapter(this, mDatas);

            ButterKnife.bind(this, rootView);
            init();
        }
        // The reused view is detached from any old parent, because Android won't add a view that
        // already has one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
