/*
 * Shows a paged list of channels for the user whose uid comes in the intent, filling a shared list
 * that the adapter displays. onCreate sets the title from the type extra, wires pull-to-refresh
 * and scroll-to-load-more, and attaches the adapter; both triggers call initData, which requests
 * one page of size limit. The page counter is shared: refresh resets it to 1, loadMore increments
 * it before the request, and a failed request steps it back. The response replaces the list on
 * page 1 and appends otherwise.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.ChannelAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.NetUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class MyFollowChannelActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
    /**
     * Values of the type extra: 1 titles the screen as followed channels, 2 as the current user's
     * own or another user's channels.
     */
    public static final int CHANNEL_TYPE_FOLLOW  = 1;
    public static final int CHANNEL_TYPE_MANAGER = 2;
    @Bind(R.id.listView)
    ExRecyclerView listView;

    ChannelAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreate; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<ChannelItemData> mDatas=new ArrayList<ChannelItemData>();
    @Bind(R.id.ptr_frameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    private int type=CHANNEL_TYPE_FOLLOW;
    /**
     * 1-based page number sent with each request; limit is the page size and also the threshold
     * for deciding whether another page may follow.
     */
    int page=1;
    int limit=10;
    final void initData() {
        // The type is read again from the intent and sent as a string, e.g. type 2 goes out as
        // "2"; the type field itself only drives the title.
        NetRequest request = ChannelApi.getMyFollow(this,getIntent().getStringExtra("uid"), "" + getIntent().getIntExtra("type", CHANNEL_TYPE_FOLLOW), page, limit,new JsonResponseListener() {
            @Override public void didSuccess(String requestUrl, JSONObject json) {
                view_empty.setVisibility(View.GONE);
                ArrayList<ChannelItemData> pageData= (ArrayList<ChannelItemData>) JSON.parseArray(json.getString("data"), ChannelItemData.class);
                // Page 1 means a fresh load or refresh, so old rows are dropped before the new
                // ones are added.
                if(page==1)mDatas.clear();
                if(page==1&&(pageData==null||pageData.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }
                // With limit 10, a page of 10 rows passes true, while a page of 7 or an empty or
                // missing page passes false.
                if(pageData==null||pageData.isEmpty()||pageData.size()<limit)listView.complate(false);
                else listView.complate(true);
                if(pageData!=null&&!pageData.isEmpty())mDatas.addAll(pageData);
                adapter.notifyDataSetChanged();
                // Ends the pull-to-refresh indicator; didFail does the same, so the indicator is
                // ended in either outcome.
                ptrFrameLayout.refreshComplete();
            }
            @Override public void didFail(String requestUrl, String errStr) {
                ptrFrameLayout.refreshComplete();
                // page starts at 1 and never goes below 1, so this offline empty state is never
                // reached here.
                if(!NetUtil.isNetConnected()&&page==0){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // Undoes the increment made by loadMore, e.g. a failed page 3 leaves page at 2 so
                // the next loadMore asks for 3 again; page 1 is not lowered.
                if(page>1)page--;
            }
        }).send();
        view_empty.bindLinker(request);
    }

    /**
     * Called by the list when it wants another page; the counter moves first so initData sends the
     * new page number.
     */
    @Override public void loadMore() {
        page++;
        initData();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.activity_my_follow_channel);
        // Kept separately from the request; only the title choice below uses it.
        type = getIntent().getIntExtra("type", CHANNEL_TYPE_FOLLOW);
        if (type == CHANNEL_TYPE_FOLLOW) {
            setTabTitleTxt("关注的频道",true);
        }
        if (type == CHANNEL_TYPE_MANAGER) {
            // Compares the uid extra with the logged-in user's uid to pick between the
            // own-channels and other-user titles.
            if(getIntent().getStringExtra("uid").equals(XUserMannager.getInstance().getUserInfo().getUid())){
                setTabTitleTxt("我的频道",true);
            }else{
                setTabTitleTxt("TA的频道",true);
            }
        }
        
        LoadMoreUtil.loadMoreInit(listView,ptrFrameLayout,true);
        ptrFrameLayout.setPtrHandler(new PtrHandler(){
            @Override public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
            @Override public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // Resets paging before the request so didSuccess clears the list; complate(true)
                // is passed up front, undoing a false left by an earlier short last page.
                page=1;
                listView.complate(true);
                initData();
            }
        });

        adapter=new ChannelAdapter(mDatas,this);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list when the activity is destroyed.
        mDatas.clear();
    }
}
