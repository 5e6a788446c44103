/*
 * Shows the comment thread of one item, whose id comes from the "id" intent extra, as a paged,
 * pull-to-refresh list and lets the user reply from a bottom send view. Pull-to-refresh resets the
 * cursor and calls sendNet; scrolling to the end calls loadMore, which calls sendNet with the
 * cursor the server last returned. Each success flattens the comments into mDatas, the one list
 * shared by the adapter, BQSync and the send view. Otto click events point the send view at the
 * tapped comment or reply, and results from request 0 insert @-mentions.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.comments.MD_CommentInfo;
import com.lantenix.bean.comments.MD_CommentUserInfo;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class MainCommentActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.ptr_frame) PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.listView) ExRecyclerView listView;
    @Bind(R.id.view_comment_send) CommentSendView view_comment_send;
    @Bind(R.id.view_empty) ListEmptyView view_empty;

    /**
     * Shared by reference with the adapter, BQSync and the send view, so every change goes through
     * this one list; onDestroy clears it.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    MainAaaWaterFallAdapter adapter;
    BQSync bqSync;
    LoadMoreRecylerFooterView loadMoreRecylerFooterView;
    /**
     * Paging cursor; "0" marks the first page and is set by refresh, and after each success it
     * takes the page_id the server returned, so loadMore sends it unchanged.
     */
    String page_id = "0";
    /**
     * Overwritten in onCreate by the "id" extra, which is null if the intent lacks it.
     */
    String ppid = "1063063";
    int page_limit = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_list_comment);
        ppid = getIntent().getStringExtra("id");
        // Registered here and unregistered in onDestroy, so onOttoItemClick receives events only
        // while the activity exists.
        BusProvider.getInstance().register(this);
        getBtn_right().setText("");
        view_comment_send.setPpid(ppid);
        // init() creates the adapter, so the send view can only be handed it after this call.
        init();
        view_comment_send.setmDatas(mDatas);
        view_comment_send.setAdapter(adapter);
        view_comment_send.setListView(listView);
    }

    private void init() {

        adapter = new MainAaaWaterFallAdapter(this, mDatas);

        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, false);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header
            ) {
                // Pull-down is tested against the list itself, so refresh starts only when the
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                page_id = "0";
                sendNet();
            }
        });

        listView.setItemAnimator(new FadeInUpAnimator());
        loadMoreRecylerFooterView = new LoadMoreRecylerFooterView(this);
        loadMoreRecylerFooterView.setBackgroundColor(Color.TRANSPARENT);
        listView.addFooterView(loadMoreRecylerFooterView);
        // The footer stays hidden until the first response shows or changes it.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Built after the list and adapter exist because it receives the same listView and mDatas.
        bqSync = new BQSync(MainCommentActivity.this, listView, mDatas);

        sendNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch above the send view closes the open keyboard and is consumed
        if (view_comment_send.isShowKeyword()) {
            int[] location = new int[2];
            view_comment_send.getLocationInWindow(location);
            if (ev.getY() < location[1]) {
                view_comment_send.hideKeyWord();
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    public void sendNet() {
        PhotoApi.getPhotoDetail(this, ppid, page_id + "", page_limit + "", new JsonResponseListener() {
            @Override
            public void didSuccess(String errCode, JSONObject response) {
                // Load-more is marked finished first; the call with false further down follows
                // when this page has no comments.
                listView.complate(true);
                String dataStr = response.getString("data");

                String title = response.getJSONObject("data").getString("title");
                if (!StrUtil.isEmpty(title)) {
                    setTabTitleTxt(title);
                } else {
                    // Fixed title used when the response gives none.
                    setTabTitleTxt("评论页");
                }

                MD_CommentInfo commentInfo = JSON.parseObject(dataStr, MD_CommentInfo.class);
                if (commentInfo.getComments() == null || commentInfo.getComments().isEmpty()) {
                    listView.complate(false);
                }

                // Only an empty first page shows the empty-comment image in the footer; an empty
                // later page just ends loading.
                if ((commentInfo.getComments() == null || commentInfo.getComments().isEmpty()) && "0".equals(page_id)) {
                    loadMoreRecylerFooterView.showImgLoad(R.mipmap.icon_comment_empty);
                    loadMoreRecylerFooterView.hideTxtLoad();
                }
                // Flattens the parsed comments into list rows, passing the ordinal just before END
                // as the type limit.
                ArrayList<BaseBean> commentList = MainDataUtil.reCalCommentsData(commentInfo, Enum_MainDataType.END.ordinal() - 1);

                // The first page replaces the old rows only when it brings rows, so a refresh
                // returning nothing keeps what was shown.
                if ("0".equals(page_id) && commentList.size() > 0) {
                    mDatas.clear();
                    bqSync.notifyBqRefresh();
                    view_empty.setVisibility(View.GONE);
                }

                if ("0".equals(page_id) && commentList.isEmpty()) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                } else {
                    view_empty.setVisibility(View.GONE);
                }

                // Rows are appended in every case; on the first page the list was just cleared, so
                // this becomes a replacement.
                mDatas.addAll(commentList);
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
                // Stored last, so the next loadMore asks for the page after this one.
                page_id = response.getJSONObject("data").getString("page_id");
            }

            @Override
            public void didFail(String errCode, String errMsg) {
                ptrFrameLayout.refreshComplete();
                // The no-network state shows only for a first-page failure with no connection;
                // other failures keep the current rows.
                if (!NetUtil.isNetConnected() && "0".equals(page_id)) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
            }

        }).send();
    }

    @Override
    public void loadMore() {
        sendNet();
    }

    /**
     * Swaps the footer's empty-comment image for the loading text.
     */
    public void notifyLoadMoreByFirstComment() {
        loadMoreRecylerFooterView.hideImgLoad();
        loadMoreRecylerFooterView.showTxtLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 0 returns the chosen users as a JSON array under "chooseUsers"; each becomes
            // "@nickname " so two users give "@a @b " in the edit text.
            if (requestCode == 0) {
                String str_users = data.getStringExtra("chooseUsers");
                ArrayList<MD_UserInfo> atUsers = (ArrayList<MD_UserInfo>) JSON.parseArray(str_users, MD_UserInfo.class);
                if (atUsers != null && !atUsers.isEmpty()) {
                    StringBuilder atStrBuilder = new StringBuilder("");
                    for (MD_UserInfo userInfo : atUsers) {
                        atStrBuilder.append("@");
                        atStrBuilder.append(userInfo.getNickname());
                        atStrBuilder.append(" ");
                    }
                    view_comment_send.appendEdtTxt(atStrBuilder.toString());
                }
            }
        }
    }

    /**
     * Clears the send view's reply target, then opens the keyboard.
     */
    public void onCommmetPinlunClick() {
        view_comment_send.didCommentSuccessResetData();
        view_comment_send.showKeyWord();
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
    }


    @Subscribe
    public void onOttoItemClick(final CommentOnItemClickEvent event) {
        final int position = event.getPosition();
        // The event position indexes mDatas directly, so it must match the row order the adapter
        // shows.
        BaseBean bean = mDatas.get(position);
        if (bean instanceof MD_Reply) {
            MD_Reply reply = (MD_Reply) bean;
            String pcid = reply.getPcid();
            // A reply takes its target nickname from from_nickname, while a comment row takes it
            // from its user info; both pass the position for later use by the send view.
            view_comment_send.setNetParams(pcid, reply.getGroup_order(), reply.getFrom_nickname(), position);
            // The scroll to the tapped row runs 500 ms later instead of at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.scrollToPosition(position);
                }
            }, 500);
        }
        if (bean instanceof MD_CommentUserInfo) {
            MD_CommentUserInfo comm = (MD_CommentUserInfo) bean;
            String pcid = comm.getPcid();
            view_comment_send.setNetParams(pcid, comm.getGroup_order(), comm.getUserInfo()
                    .getNickname(), position);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.scrollToPosition(position);
                }
            }, 500);
        }

    }

}
