/*
 * Shows a paged list of stories ordered "hot" or "new", loaded through StoryApi into mLists, which
 * the StoryAdapter displays. initDatas requests the current page, and its success callback clears
 * mLists when page is 1, appends the results and advances page. Pull-to-refresh and changeOrder
 * restart by setting page to 1 first, while load-more and the empty-view retry call it again with
 * the current page. When the first page comes back empty, or fails with "NET_ERROR" while nothing
 * is loaded, the empty view appears with type 2 or 0, and tapping it retries. Tapping a row opens
 * StoryContentActivity with that story's ppid and photo.
 */
package com.lantenix.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.story.StoryAdapter;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.StoryApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 有故事fragment
 */
public class StoryFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    public StoryAdapter adapter;
    @ViewInject(R.id.list_story)
    public CCListView list_story;
    public ArrayList<BaseEntity> mLists;
    /**
     * page is the next page to request, starting at 1; it only advances after a non-empty
     * response, so a failed or empty load asks for the same page next time.
     */
    int page = 1;
    /**
     * total holds the server's "count" from the latest success and is passed with page and limit
     * to updateLoadState.
     */
    int total = 0;
    int limit = 10;
    public String mOrder = "hot";

    /**
     * Toggles between the two orders and reloads from page 1; any other value in mOrder is left
     * unchanged and nothing is loaded.
     */
    public void changeOrder() {
        page = 1;
        if (mOrder.equals("hot")) {
            mOrder = "new";
            initDatas();
        } else if (mOrder.equals("new")) {
            mOrder = "hot";
            initDatas();
        }

    }

    @ViewInject(R.id.empty_view)
    CCEmptyView empty_view;

    @Override
    public void doNetEmpty() {
        super.doNetEmpty();
        // 0: 无网络
        empty_view.setType(0);
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void doNoData() {
        super.doNoData();
        // 2: 无数据
        empty_view.setType(2);
        empty_view.setVisibility(View.VISIBLE);
    }

    public String getOrder() {
        return mOrder;
    }

    public void initDatas() {
        StoryApi.getInstance().getStoryList(limit + "", page + "", mOrder, new JsonResponseListener() {
            @Override
            public void didSuccess(String apiName, JSONObject data) {
                JSONObject jsonObject = data.getJSONObject("data");
                total = jsonObject.getIntValue("count");
                // Clearing only for page 1 makes a refresh or order change replace the rows, while
                // later pages append to them.
                if (page == 1) {
                    mLists.clear();
                }
                String stringUsers = jsonObject.getString("list");
                ArrayList<MainEntity> listEntity = (ArrayList<MainEntity>) JSON
                        .parseArray(stringUsers, MainEntity.class);
                // An empty result on a later page just stops advancing; only an empty first page
                // shows the no-data view.
                if (listEntity != null && !listEntity.isEmpty()) {
                    empty_view.setVisibility(View.GONE);
                    mLists.addAll(listEntity);
                    page++;
                } else if (page == 1) {
                    doNoData();
                }
                adapter.notifyDataSetChanged();
                list_story.completeLoad();
                list_story.updateLoadState(page, total, limit);
            }

            @Override
            public void didFail(String apiName, String error) {
                list_story.completeLoad();
                list_story.updateLoadState(page, total, limit);

                // The network empty view appears only when the first page failed and no rows are
                // on screen, so a failed load-more keeps the existing rows.
                if (error.equals("NET_ERROR") && page == 1 && mLists.isEmpty()) {
                    doNetEmpty();
                }
            }
        }, getBaseActivity()).execute();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = setAbContentView(inflater, R.layout.fragment_story);

        mLists = new ArrayList<BaseEntity>();
        adapter = new StoryAdapter(inflater.getContext(), mLists);
        list_story.setAdapter(adapter);
        list_story.setOnItemClickListener(this);
        list_story.setAbOnListViewListener(abListListener);
        initDatas();

        empty_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both empty-view types retry; page is still 1 here, because either state is only
                // reached while loading the first page and page did not advance.
                if (empty_view.getType() == 2) {
                    initDatas();
                }
                if (empty_view.getType() == 0) {
                    initDatas();
                }

            }
        });

        return view;
    }

    // -------------事件监听---------------------------------
    /*******
     * 上拉加载下拉刷新作用 可为空 监听数据
     */
    PullListener abListListener = new PullListener() {

        @Override
        public void onLoadMore() {
            initDatas();

        }

        @Override
        public void onRefresh() {
            // Refresh restarts from page 1 so the callback clears old rows; load-more keeps page
            // as the last success left it.
            page = 1;
            initDatas();
        }

    };

    /**********
     * 点击作用 可为空 监听点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row index is position - 1, so list view position 1 maps to mLists index 0; the same
        // shifted index is sent as "position".
        MainEntity story = (MainEntity) mLists.get(position - 1);
        Intent intent = new Intent(getActivity(), StoryContentActivity.class);
        intent.putExtra("ppid", story.ppid);
        intent.putExtra("photo", story.photo);
        intent.putExtra("position", position - 1);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
