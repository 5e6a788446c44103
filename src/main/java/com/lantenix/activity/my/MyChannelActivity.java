/*
 * Shows a paged list of a user's channels, with pull-to-refresh and load-more; the user comes from
 * the uid intent extra. Pulling down resets page to 1 and calls initData, and reaching the end
 * calls loadMore, which raises page and also calls initData. initData sends one FriendApi request
 * for the current page. On success it replaces baseBeans on page 1, or appends to it on later
 * pages, and then notifies the adapter that onCreate built over baseBeans. Tapping a row opens
 * MyChannleDetailActivity for that channel.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.MyChannelAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.MD_MyChannelInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.data.MyChannelListDataUtil;
import com.lantenix.view.ListEmptyView;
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
 * 频道列表
 */

public class MyChannelActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.ptrCustomFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    /**
     * One-based page shared by the refresh handler, loadMore and the response listener; every
     * pull-down refresh resets it to 1.
     */
    int page = 1;
    /**
     * Page size, sent to the server as text; didSuccess parses it back to 10 to decide whether
     * another page may follow.
     */
    String limit_page = "10";
    /**
     * Backing rows of the list, handed to the adapter in onCreate. Here it is only changed in
     * place (clear, addAll), and each change is followed by adapter.notifyDataSetChanged.
     */
    ArrayList<BaseBean> baseBeans = new ArrayList<>();
    String uid;
    MyChannelAdapter adapter;
    private void init() {
        LoadMoreUtil.loadMoreInit(recyclerview, ptrCustomFrameLayout, true);

        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the recycler view cannot scroll further up, so a
                // downward drag in mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Calls complate(true), as after a full page, before page 1 is reloaded.
                recyclerview.complate(true);
                initData();
            }
        });
        recyclerview.setItemAnimator(new FadeInUpAnimator());

        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);

        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);


        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }



    final void initData() {
        // The listener runs when the reply arrives and reads the page field at that moment, so its
        // page checks see any change made since this request was sent.
        NetRequest netRequest = FriendApi.getFriendChannels(MyChannelActivity.this, uid, page + "", limit_page, new JsonResponseListener() {
            @Override
            public void didFail(String fCode, String fMessage) {
                ptrCustomFrameLayout.refreshComplete();
                // The no-network state is shown only when the first page fails; a failed later
                // page leaves the rows already on screen.
                if (!NetUtil.isNetConnected() && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // A failed later page is requested again on the next load-more.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void didSuccess(String fCode, JSONObject json) {
                if(view_empty.getVisibility() == View.VISIBLE){
                    view_empty.setVisibility(View.GONE);
                }
                // Expects the body to hold data.list as a JSON array of channels; a null parse
                // result is handled like an empty list.
                JSONObject responseJson = json.getJSONObject("data");
                List<MD_MyChannelInfo> channels = JSON.parseArray(responseJson.getString("list"), MD_MyChannelInfo.class);
                // An empty first page shows the no-data state; an empty later page keeps the
                // existing rows.
                if(page==1&&(channels==null||channels.isEmpty())){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }

                if (channels != null && !channels.isEmpty()) {
                    if (page == 1) {
                        // Page 1 replaces the rows only when it brings channels, so a refresh that
                        // returns none leaves the old rows in baseBeans behind the no-data view.
                        baseBeans.clear();
                    }
                    baseBeans.addAll(MyChannelListDataUtil.getData(channels));
                    adapter.notifyDataSetChanged();
                }

                if (channels != null && !channels.isEmpty()) {
                    int limit_Num = Integer.parseInt(limit_page);
                    // A batch that fills the limit, e.g. 10 of 10, calls complate(true) because
                    // another page may exist. A batch of 7 of 10, or an empty one, calls
                    // complate(false).
                    if (channels.size() >= limit_Num) {
                        recyclerview.complate(true);
                    } else {
                        recyclerview.complate(false);

                    }
                } else {
                    recyclerview.complate(false);
                }
                // Ends the pull-to-refresh animation only after the rows and load-more state are
                // updated.
                ptrCustomFrameLayout.refreshComplete();
            }
        }).send();

        view_empty.bindLinker(netRequest);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyChannelActivity.this, MyChannleDetailActivity.class);
                // position indexes baseBeans directly, so the rows must line up one to one with
                // the adapter's items, and each must be an MD_MyChannelInfo for this cast to hold.
                MD_MyChannelInfo mainInfo = (MD_MyChannelInfo) baseBeans.get(position);
                // uid, title and channel_id are the extras that MyChannleDetailActivity reads in
                // its onCreate.
                intent.putExtra("uid", uid);
                intent.putExtra("title", mainInfo.getTitle());
                intent.putExtra("channel_id", mainInfo.getChannel_id());
                startActivity(intent);
            }
        });
    }


    @Override
    public void loadMore() {
        // The page is raised before the request; a failed request steps it back, so the next
        // load-more asks for the same page again.
        page += 1;

        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.main_page);
        setTabTitleTxt("频道", true);
        uid = getIntent().getStringExtra("uid");
        // The adapter must exist before init, which attaches it to the recycler view, and before
        // initEvent, which sets its click listener.
        adapter = new MyChannelAdapter(MyChannelActivity.this, baseBeans);
        adapter.setUid(uid);
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        baseBeans.clear();
    }
}
