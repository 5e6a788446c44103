/*
 * Shows the friend feed in one pull list and recommended pets to befriend in a second list. Feed
 * pages come from FeedApi through HttpCallBack, paged by page plus the server's orderkey, and are
 * flattened by reCalData into datas. Recommendations come from ApiClient.getRecommend into
 * recommendCatEntitys, and picks are tracked in the adapter's selectedMap. An empty first feed
 * page shows either the no-pet prompt or the recommendation layout, which it then loads. The
 * recognize click sends the selected pids as friend requests and reloads the feed. Both lists use
 * this fragment as their pull listener, so a refresh on either one reloads the feed.
 */
package com.lantenix.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.MainListAdapter;
import com.lantenix.adapter.my.RecommendCatAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.db.DBPetHelper;
import com.lantenix.event.EventBus;
import com.lantenix.event.EventListener;
import com.lantenix.event.UpdateEvent;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.my.RecommendCatEntity;
import com.lantenix.model.my.RecommendEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.net.api.FeedApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 好友页面fragment
 *
 */
public class FriendFragment extends BaseMainFragment implements OnClickListener, PullListener {

    public CCListView listView;

    /**
     * Feed page number, starting at 1; onLoadMore advances it and a failed later page steps it
     * back.
     */
    int page = 1;

    /**
     * Flattened rows shown by the feed adapter; created in onCreateView, so null before the view
     * exists.
     */
    public ArrayList<BaseEntity> datas = null;

    /**
     * Set by the first update call so that only that call starts a feed load.
     */
    boolean isInit = false;
    // 还未关注
    @ViewInject(R.id.list_pin)
    CCListView list_notFriend;
    @ViewInject(R.id.recognize)
    Button recognize;

    /**
     * Requests 20 feed items for the current page, passing the orderkey from the previous
     * response; the result arrives in HttpCallBack.
     */
    public void initData() {
        NetRequest request = FeedApi.getInstance().getFeeds(String.valueOf(page), "20", orderkey, new HttpCallBack(),
                (BaseActivity) getActivity());
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Paging key returned by each feed response and sent with the next request; onRefresh resets
     * it to null.
     */
    String orderkey;

    class HttpCallBack implements JsonResponseListener {

        @Override
        public void didSuccess(String tag, JSONObject json) {
            // Any exception from parsing or view updates is caught and ignored here.
            try {
                JSONObject data = json.getJSONObject("data");
                String listInfo = data.getString("list");
                orderkey = data.getString("orderkey");
                ArrayList<MainEntity> list = (ArrayList<MainEntity>) JSON.parseArray(listInfo, MainEntity.class);

                // A first page replaces the rows. If datas was never created, only the pull
                // indicators are stopped and nothing is shown.
                if (page == 1) {
                    if (datas == null) {
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        list_notFriend.stopRefresh();
                        return;
                    }
                    datas.clear();
                }

                if (list == null || list.isEmpty()) {

                    // An empty first page shows the recommendation layout when the activity has
                    // user info, otherwise the no-pet prompt. An empty later page just stops
                    // loading.
                    if (page == 1) {
                        if (getBaseActivity().hasUserInfo()) {
                            doNoData();
                        } else {
                            doNoPet();
                        }
                    }

                } else {

                    datas.addAll(reCalData(list));

                    empty_view.setVisibility(View.GONE);
                    empty_layout.setVisibility(View.GONE);

                }

                // list only holds parsed entries; they have already been copied into datas.
                if (list != null) {
                    list.clear();
                }

                listView.stopRefresh();
                listView.stopLoadMore();
                list_notFriend.stopRefresh();
                adapter.notifyDataSetChanged();
                // After a first page the list jumps back to the top and the bubble helper is
                // resynced with the new rows.
                if (page == 1 && !datas.isEmpty()) {
                    listView.setSelection(0);
                    bubbleMouseSync.sync();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void didFail(String tag, String error) {
            // Pull indicators are stopped only once the view exists. The network error view
            // appears only for NET_ERROR on page 1 while no rows are shown, so an already filled
            // feed stays visible.
            if (listView != null) {
                listView.stopRefresh();
                listView.stopLoadMore();
                list_notFriend.stopRefresh();
                if (datas == null) {
                    if (page == 1 && error.equals("NET_ERROR")) {
                        doNetEmpty();
                    }
                } else {
                    if (error.equals("NET_ERROR")) {
                        if (page == 1) {
                            if (datas.isEmpty()) {
                                doNetEmpty();
                            }
                        }
                    }
                }
            }
            // Undoes the increment from onLoadMore so the next load retries the same page; page 1
            // is never lowered.
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * 加载失败
     */
    @ViewInject(R.id.empty_view)
    CCEmptyView empty_view;
    /**
     * 加载失败
     */
    @ViewInject(R.id.empty_layout)
    RelativeLayout empty_layout;

    /**
     * 网络失败
     */
    @Override
    public void doNetEmpty() {
        super.doNetEmpty();
        empty_view.setType(0);
        empty_view.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }

    /**
     * 没有宠物
     */
    @Override
    public void doNoPet() {
        super.doNoPet();
        empty_view.setType(1);
        empty_view.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }

    /**
     * 没有登录
     */
    @Override
    public void doNotLogin() {
        super.doNotLogin();
        empty_view.setType(3);
        empty_view.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }

    @Override
    public void doLoginSuccess() {
        super.doLoginSuccess();
        // Reloads the feed once login has succeeded.
        initData();

    }

    /**
     * 没有数据
     */
    @Override
    public void doNoData() {
        super.doNoData();
        // Shows the recommendation layout instead of empty_view, then loads every category by
        // passing an empty type.
        empty_view.setType(2);
        empty_view.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
        initData("");
    }

    // **************************刷新数据

    @Override
    public void update(Object eventData) {
        super.update(eventData);
        // Only the first update call loads the feed; later calls still reach the base class.
        if (!isInit) {
            initData();
        }
        isInit = true;
    }

    /**
     * Recommendation categories shown in list_notFriend; notFadapter is built on this same list.
     */
    ArrayList<RecommendCatEntity> recommendCatEntitys = null;
    RecommendCatAdapter notFadapter;

    /**
     * Adds one recommendation category. Every entity is preselected and put into selectedMap by
     * pid. With an empty type, a new category is appended. Otherwise the existing category with
     * the same type is replaced and its old entities leave selectedMap, or the category is
     * appended when it does not exist yet.
     */
    final void addCat(String json, String catType, String type, String title) {
        if (!StringUtils.isEmpty(json)) {
            List<RecommendEntity> entitys = JSON.parseArray(json, RecommendEntity.class);
            RecommendCatEntity catEntity = new RecommendCatEntity();
            catEntity.setTitle(title);
            // Any catType other than pttype is stored as dc, so only these two category types
            // occur.
            if ("pttype".equals(catType)) {
                catEntity.setType("pttype");
            } else {
                catEntity.setType("dc");
            }
            if (entitys != null && !entitys.isEmpty()) {
                RecommendCatEntity oldCat = null;
                // If several categories share the type, the last one found is used.
                for (RecommendCatEntity cat : recommendCatEntitys) {
                    if (catEntity.getType().equals(cat.getType())) {
                        oldCat = cat;
                    }
                }
                // Old picks are removed before the new ones are added, so a pid found in both the
                // old and new lists stays selected.
                if (!StringUtils.isEmpty(type) && oldCat != null && oldCat.getEntitys() != null) {
                    for (RecommendEntity old : oldCat.getEntitys()) {
                        notFadapter.selectedMap.remove(old.getPid());
                    }
                }
                for (RecommendEntity recommendEntity : entitys) {
                    recommendEntity.setSelected(true); // 默认加好友
                    notFadapter.selectedMap.put(recommendEntity.getPid(), recommendEntity);
                }


                if (StringUtils.isEmpty(type) || oldCat == null) {
                    catEntity.setEntitys(entitys);
                    recommendCatEntitys.add(catEntity);
                } else {
                    oldCat.setEntitys(entitys);
                }
            }
        }
    }

    /**
     * Handles refreshPet events: a nonempty type in the event data reloads just that
     * recommendation category.
     */
    EventListener selector = new EventListener() {

        @Override
        public void notifyUpdate(UpdateEvent eventData) {
            Map<String, Object> data = eventData.getData();
            String typeId = (String) data.get("type");
            if (!StringUtils.isEmpty(typeId)) {
                initData(typeId);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = setAbContentView(inflater, R.layout.layout_friend_index);

        datas = new ArrayList<BaseEntity>();

        recommendCatEntitys = new ArrayList<RecommendCatEntity>();

        notFadapter = new RecommendCatAdapter(recommendCatEntitys, getBaseActivity());

        list_notFriend.setPullRefreshEnable(true);
        list_notFriend.setAdapter(notFadapter);
        // Subscribes this fragment to refreshPet events, handled by selector.
        EventBus.getInstance().register(this, "refreshPet", selector);

        listView = (CCListView) view.findViewById(R.id.list);
        // The bubble helper and the adapter share datas, so rows added by HttpCallBack reach both.
        bubbleMouseSync = new BubbleMouseSync(getActivity(), listView, adapter, datas);
        adapter = new MainListAdapter(inflater.getContext(), datas, bubbleMouseSync);

        listView.setAdapter(adapter, ImageLoader.getInstance().getScrollListener());
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes 1 as the source type for the detail screen.
                starToMainDetailActivity(1, position, datas);
            }
        });
        listView.setAbOnListViewListener(this);

        list_notFriend.setAbOnListViewListener(this);
        // The recommendation list can be pulled to refresh but does not page.
        list_notFriend.setPullLoadEnable(false);

        empty_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 3 asks for login, type 1 opens the pet setup without a pet, and type 0
                // retries the feed; type 2 does nothing here.
                int type = empty_view.getType();
                if (empty_view.getType() == 3) {
                    getBaseActivity().showLoginPrompt("login");
                }
                if (empty_view.getType() == 1) {
                    getBaseActivity().openPetInfoWithoutPet();
                }
                if (empty_view.getType() == 0) {
                    initData();
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        // Restarts paging and clears the cache before fetching page 1 again.
        page = 1;
        orderkey = null;
        CacheManager.getInstance().clearCache();
        this.initData();

    }

    /**
     * 推荐小伙伴
     *
     */
    final void initData(String type) {

        // An empty type reloads all categories: didSuccess clears the categories and selections
        // before addCat appends fresh ones. A nonempty type keeps the rest and replaces only the
        // matching category. A failed request leaves the list unchanged.
        ApiClient.getInstance().getRecommend(type, new JsonResponseListener() {

            @Override
            public void didSuccess(String tag, JSONObject json) {
                if (StringUtils.isEmpty(type)) {
                    recommendCatEntitys.clear();
                    notFadapter.selectedMap.clear();
                }

                // pttype and dc are JSON array strings, parsed inside addCat.
                JSONObject data = json.getJSONObject("data");
                String pttype = data.getString("pttype");
                String dc = data.getString("dc");
                String pttypeTitle = data.getString("pt_title");
                String dcTitle = data.getString("dc_title");

                addCat(pttype, "pttype", type, pttypeTitle);
                addCat(dc, "dc", type, dcTitle);
                notFadapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(String tag, String error) {

            }
        }, this.getBaseActivity()).send();
    }

    /**
     * Joins every selected pid with commas and drops the trailing comma, so pids a and b give
     * "a,b", in map iteration order. It needs at least one selection, which onClick checks before
     * calling it.
     */
    private String getPids() {
        StringBuffer sb = new StringBuffer();

        for (Map.Entry<String, RecommendEntity> entry : notFadapter.selectedMap.entrySet()) {
            sb.append(entry.getValue().getPid()).append(",");

        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 添加好友
     *
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recognize: {
                // Nothing is sent unless at least one pet is selected.
                if (notFadapter.selectedMap == null || notFadapter.selectedMap.isEmpty()) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u9700\u8981\u6dfb\u52a0\u597d\u53cb\u7684\u5ba0\u7269\uff01");
                    return;
                }
                AddFriendRequest.getInstance().sendRequest(getPids(), "", new JsonResponseListener() {

                    @Override
                    public void didSuccess(String tag, JSONObject json) {
                        ToastUtils.show("\u6dfb\u52a0\u4f19\u4f34\u6210\u529f\uff01");
                        JSONObject data = json.getJSONObject("data");
                        String myPid = data.getString("mypid");
                        String fnum = data.getString("fnum");

                            // When fnum is present, it updates the count stored for mypid before
                            // the feed reloads.
                            if (!StringUtils.isEmpty(fnum)) {
                                 DBPetHelper.updateUserPetList(myPid, Integer.parseInt(fnum));
                        }
                        initData();
                    }

                    @Override
                    public void didFail(String tag, String error) {

                    }
                }, null, this.getBaseActivity()).send();
                break;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Empties the row lists and the selections before the base teardown runs.
        datas.clear();
        recommendCatEntitys.clear();
        if (notFadapter.selectedMap != null) {
            notFadapter.selectedMap.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; didFail steps back if this load fails.
        page++;
        this.initData();
    }

}
