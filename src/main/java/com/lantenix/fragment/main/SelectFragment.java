/*
 * Shows the selected feed for an optional tag in a pull list, paged by page plus the server's
 * orderkey. Every load goes through initData with the current tag. HttpCallBack may insert one
 * star-pet row from the response's dc block, flattens the page with reCalData, and then replaces
 * or extends datas. onCreateView starts the first load itself, and tagSelect restarts paging for a
 * new tag.
 */
package com.lantenix.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.MainListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.FeedApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 推荐精选队列fragment
 *
 */
public class SelectFragment extends BaseMainFragment implements PullListener {

    public CCListView listView;

    /**
     * Current page; onLoadMore raises it and a failed later page lowers it again.
     */
    int page = 1;

    public ArrayList<BaseEntity> datas = null;

    /**
     * 初始化数据
     *
     */
    final void initData(String tag) {
        // Requests 20 items for the tag, page and previous orderkey; tag stays null until
        // tagSelect sets it.
        NetRequest request = FeedApi.getInstance().getSelectFeeds(tag, String.valueOf(page), "20", orderkey,
                new HttpCallBack(), (BaseActivity) getActivity());
        RequestManager.getInstance().addRequest(request);

    }

    /**
     * 网络失败
     */
    @Override
    public void doNetEmpty() {
        super.doNetEmpty();
        empty_view.setType(0);
        empty_view.setVisibility(View.VISIBLE);
    }

    /**
     * 没有数据
     */
    @Override
    public void doNoData() {
        super.doNoData();
        empty_view.setType(2);
        empty_view.setVisibility(View.VISIBLE);
    }

    /**
     * 加载失败
     */
    @ViewInject(R.id.empty_view)
    CCEmptyView empty_view;
    /**
     * Paging key from the last response, reset to null whenever paging restarts.
     */
    String orderkey;
    String tag = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        datas = new ArrayList<BaseEntity>();
        View view = setAbContentView(inflater,R.layout.fragment_selector);

        listView = (CCListView) view.findViewById(R.id.list);

        bubbleMouseSync = new BubbleMouseSync(getActivity(), listView, adapter, datas);
        adapter = new MainListAdapter(inflater.getContext(), datas, bubbleMouseSync);

        listView.setAdapter(adapter, ImageLoader.getInstance().getScrollListener());
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes 0 as the source type for the detail screen.
                starToMainDetailActivity(0, position, datas);

            }
        });
        listView.setAbOnListViewListener(this);

        // Loads page 1 as soon as the list is ready.
        onRefresh();

        empty_view.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // The no-data and network-error views both retry with the current tag.
                if (empty_view.getType() == 2) {
                    initData(tag);
                }
                if (empty_view.getType() == 0) {
                    initData(tag);
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderkey = null;
        CacheManager.getInstance().clearCache();
        this.initData(tag);

    }

    public void tagSelect(String tag) {
        // Stores the tag so that refresh, load-more and retries use it too.
        this.tag = tag;
        // A new tag starts again from page 1 with orderkey reset, as in onRefresh.
        page = 1;
        orderkey = null;
        initData(tag);
    }

    class HttpCallBack implements JsonResponseListener {

        @Override
        public void didSuccess(String tag, JSONObject json) {
            try {
                JSONObject data = json.getJSONObject("data");
                String ary = data.getString("list");

                orderkey = data.getString("orderkey");
                // The dc block optionally places one star-pet row at the given index in this page.
                // An index of -1, or one outside 0 to list.size(), means no row is inserted.
                JSONObject dc = data.getJSONObject("dc");

                ArrayList<MainEntity> list = (ArrayList<MainEntity>) JSON.parseArray(ary, MainEntity.class);

                if (dc != null) {
                    // For a 20-item page, index 0 puts the row first and index 20 appends it at
                    // the end.
                    int pos = dc.getIntValue("index");
                    String ary1 = dc.getString("list");
                    if (!StringUtils.isEmpty(ary1)) {
                        ArrayList<FindStarPetEntity> starPetEntitys = (ArrayList<FindStarPetEntity>) JSON.parseArray(ary1, FindStarPetEntity.class);
                        if (pos >= 0 && list != null && pos <= list.size() && starPetEntitys != null && !starPetEntitys.isEmpty()) {
                            MainEntity dcEntity = new MainEntity();
                            dcEntity.setStarPetEntitys(starPetEntitys);
                            // isDc 0 keeps searchPositionByPpid from matching this row, and view
                            // type 2 survives reCalData unchanged.
                            dcEntity.setIsDc(0);
                            dcEntity.setViewType(2);
                            list.add(pos, dcEntity);
                        }
                    }
                }
                // datas is null only before onCreateView has run.
                if (datas != null) {

                    if (page == 1) {
                        datas.clear();

                    }
                    // An empty first page shows the no-data view; an empty later page just stops
                    // loading.
                    if (list == null || list.isEmpty()) {

                        if (page == 1) {
                            doNoData();
                        }
                    } else {
                        empty_view.setVisibility(View.GONE);

                        datas.addAll(reCalData(list));

                    }

                    listView.stopRefresh();
                    listView.stopLoadMore();
                    adapter.notifyDataSetChanged();
                    if (page == 1 && !datas.isEmpty()) {
                        listView.setSelection(0);
                        bubbleMouseSync.sync();
                    }
                }
            } catch (Exception e) {
                // On a parse or view error the pull indicators are still stopped.
                e.printStackTrace();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

        }

        @Override
        public void didFail(String tag, String error) {
            listView.stopRefresh();
            listView.stopLoadMore();
            // The network error view shows only for NET_ERROR on page 1 with no rows, so a filled
            // list stays visible.
            if (datas != null) {
                if (error.equals("NET_ERROR")) {
                    if (page == 1) {
                        if (datas.isEmpty()) {
                            doNetEmpty();
                        }
                    }

                }
            }
            // Undoes onLoadMore's increment so the same page is requested next time.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onLoadMore() {
        page++;

        this.initData(tag);
    }

}
