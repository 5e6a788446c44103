/*
 * Searches users by keyword and pages through the results. init requests the first page with the
 * empty starting keyword. It then sets up the list and a scroll listener that turns the scroll
 * offset into a fraction for the FragmentMoved callback. searchData stores a new keyword and
 * restarts at page 0, and loadMore fetches the page the last reply named. Replies pass through
 * FriendDataUtil.relCalRecommendData into mDatas, the adapter's backing list.
 */
package com.lantenix.fragment.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.msg.friend.AddFriendActivity;
import com.lantenix.adapter.AddFriendAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.FriendDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class AddFriengSearchFagment extends BaseFragment implements   ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.listView)
    ExRecyclerView listView;
    AddFriendAdapter adapter;


    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    /**
     * Reset to 0 by init and searchData; each successful reply replaces it with its own page_id,
     * which the next loadMore sends.
     */
    int page_id = 0;
    int page_limit = 10;
    AddFriendActivity.FragmentMoved fragmentMoved = null;

    /**
     * Raw pixels, while minHeaderHeight is 50 dp converted to pixels; their difference is the
     * scroll span that maps onto a fraction from 0 to 1.
     */
    float headerHeight = 300;
    float minHeaderHeight;
    /**
     * Read by sendNet on every request and changed only by searchData.
     */
    private String keyword="";

    private void init() {

        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50);

        // Starting from page 0 makes the first reply replace any rows.
        page_id=0;
        sendNet(keyword);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);

        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onMoved(int x, int y) {

                float maxScrollHeight = headerHeight - minHeaderHeight;

                // If minHeaderHeight is 100 px (50 dp at density 2), the span is 200. Then y 50
                // gives 1 - 150/200 = 0.25, y 200 or more gives 1, and y 0 gives 0. There is no
                // lower clamp, so a negative y gives a negative fraction.
                float scrollFraction = 1 - Math.max((maxScrollHeight - y) / maxScrollHeight,0);

            // Nothing is reported while no callback is set.
            if (fragmentMoved != null) {
                fragmentMoved.onMoved(scrollFraction);
            }
            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });

    }

    // The request always uses the current keyword field, not the argument.
    private void sendNet(final String keyword) {
        FriendApi.getInterest(getActivity(), this.keyword, page_id, page_limit, new JsonResponseListener() {
            @Override
            public void didSuccess(String action, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                ArrayList<MD_RmdUserInfo> list = (ArrayList<MD_RmdUserInfo>) JSON.parseArray(data.getString("list"), MD_RmdUserInfo.class);
                // With page_limit 10, a reply of 4 rows passes false and ends paging; only a full
                // page passes true.
                if (list == null || list.isEmpty() || list.size() < page_limit) {
                    listView.complate(false);
                } else {
                    listView.complate(true);
                }
                ArrayList<BaseBean> dataList = FriendDataUtil.relCalRecommendData(list, data.getString("title"));
                // mDatas is cleared whenever page_id is 0, regardless of what the reply brought,
                // so a new search's first page always replaces the previous results.
                if (page_id == 0) {
                    mDatas.clear();
                }
                mDatas.addAll(dataList);
                adapter.notifyDataSetChanged();
                // fastjson's getIntValue yields 0 for an absent page_id, so the next loadMore
                // would clear and reload from the first page.
                page_id = data.getIntValue("page_id");
            }

            @Override
            public void didFail(String action, String status) {

            }
        }).send();

    }


    @Override
    public void loadMore() {
        // The success handler has already set page_id to the server's next page.
        sendNet(keyword);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.addfrieng_search_layout, null);
            // Passes an empty title. The adapter is built before init, which both sends the first
            // request and attaches the adapter.
            adapter = new AddFriendAdapter(inflater.getContext(), mDatas, "");

            ButterKnife.bind(this, rootView);
            init();
        }
        // A reused rootView may still be attached to its old container, and a view with a parent
        // cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }



    /**
     * Sets page_id to 0 and stores the keyword before calling sendNet, which reads both fields, so
     * the reply replaces the current results with the new keyword's first page.
     */
    public void searchData(String keyword) {
        page_id=0;
        this.keyword=keyword;
        sendNet("");
    }

    public void setFragmentMoved(AddFriendActivity.FragmentMoved fragmentMoved) {
        this.fragmentMoved = fragmentMoved;
    }
}
