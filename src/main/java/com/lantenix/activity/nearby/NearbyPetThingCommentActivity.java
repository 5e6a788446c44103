/*
 * Shows the paged comment list for one item, whose id arrives in the "id" intent extra, and lets
 * the user post replies through a comment box below the list. sendNet fetches one page at a time.
 * page_id starts at "0", pull-to-refresh resets it to "0", and each successful response replaces
 * it with the cursor returned by the server, so loadMore continues from there. One list, mDatas,
 * is shared by reference with the adapter, BQSync and the comment box, so all three work on the
 * same entries. Item-click events from the bus choose which comment the next reply answers.
 */
package com.lantenix.activity.nearby;

import android.content.Intent;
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
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class NearbyPetThingCommentActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener
{
    @Bind(R.id.listView)
    ExRecyclerView listView;

    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;

    @Bind(R.id.view_comment_send)
    CommentSendView view_comment_send;

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    MainAaaWaterFallAdapter adapter;

    /**
     * Paging cursor sent with each request. "0" means the first page, and it is the value both
     * response handlers test for.
     */
    String page_id = "0";
    String ppid = "1063063";
    /**
     * Page size. A response with at least this many comments is taken to mean that more may
     * follow.
     */
    int page_limit = 10;

    /**
     * Owned by this activity and handed to the adapter, BQSync and the comment box; cleared in
     * onDestroy.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    BQSync bqSync;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(NearbyPetThingCommentActivity.this, R.layout.activity_comments_style);
        setTabTitleTxt("评论页");
        // Replaces the default ppid. It must be set before init, because init starts the first
        // request with it.
        ppid = getIntent().getStringExtra("id");
        // Registered before the first request goes out and unregistered in onDestroy.
        BusProvider.getInstance().register(this);
        getBtn_right().setText("");
        view_comment_send.setPpid(ppid);
        // init creates the adapter, so the comment box can be given the adapter only after init
        // returns.
        init();
        view_comment_send.setmDatas(mDatas);
        view_comment_send.setAdapter(adapter);

        view_comment_send.setListView(listView);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops the bus from calling onOttoItemClick on a destroyed activity.
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    /**
     * 初始化
     */
    private void init()
    {
        adapter = new MainAaaWaterFallAdapter(NearbyPetThingCommentActivity.this, mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, false);
        ptrFrameLayout.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // A pull starts a refresh only when the list cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout)
            {
                // Resetting the cursor makes the success handler treat the response as the first
                // page, replacing the rows in mDatas when the page has entries.
                page_id = "0";
                sendNet();
            }
        });
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);

        listView.setAdapter(adapter);

        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bqSync = new BQSync(this, listView, mDatas);
        // The first page is requested once the list, adapter and BQSync are all wired up.
        sendNet();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // A touch above the comment box hides the open keyboard
        if (view_comment_send.isShowKeyword())
        {
            int[] location = new int[2];
            view_comment_send.getLocationInWindow(location);
            // location[1] is the top edge of the box in window coordinates, so a smaller y means a
            // touch above it. Returning true consumes that touch, so the views underneath never
            // receive it.
            if (ev.getY() < location[1])
            {
                view_comment_send.hideKeyWord();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loadMore()
    {
        // The list calls this when it needs more rows. page_id already holds the cursor from the
        // last response, so this fetches the next page.
        sendNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // Result of the user picker. "chooseUsers" holds a JSON array of users, and each
                // user becomes "@nickname " in the comment box; for nicknames a and b the appended
                // text is "@a @b ". A null or empty array appends nothing.
                case 0:
                    String data_s = data.getStringExtra("chooseUsers");
                    ArrayList<MD_UserInfo> users = (ArrayList<MD_UserInfo>) JSON.parseArray(data_s, MD_UserInfo.class);
                    if (users != null && !users.isEmpty())
                    {
                        StringBuilder sb = new StringBuilder("");
                        for (MD_UserInfo md_userInfo: users)
                        {
                            sb.append("@").append(md_userInfo.getNickname()).append(" ");
                        }
                        view_comment_send.appendEdtTxt(sb.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onOttoItemClick(CommentOnItemClickEvent ottoEvent)
    {
        // position indexes mDatas, so it must fall within the rows the list currently holds.
        final int position = ottoEvent.getPosition();
        final BaseBean data = mDatas.get(position);
        // A reply and a top-level comment are handled alike. The box gets the comment's pcid, its
        // group order, the author's nickname and the position, and the list scrolls to that row
        // 500 ms later. Entries of any other type are ignored.
        if (data instanceof MD_Reply)
        {
            MD_Reply md_reply = (MD_Reply) data;
            String pcid = md_reply.getPcid();
            view_comment_send.setNetParams(pcid, md_reply.getGroup_order(), md_reply.getFrom_nickname(), position);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    listView.scrollToPosition(position);
                }
            }, 500);
        }
        if (data instanceof MD_CommentUserInfo)
        {
            MD_CommentUserInfo md_Comment = (MD_CommentUserInfo) data;
            String pcid = md_Comment.getPcid();
            view_comment_send.setNetParams(pcid, md_Comment.getGroup_order(), md_Comment.getUserInfo().getNickname(), position);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    listView.scrollToPosition(position);
                }
            }, 500);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground and passes the list, its data and its adapter to
        // the helper.
        UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
    }

    /**
     * 发送网络请求
     */
    public void sendNet()
    {
        // ppid, page_id and page_limit are sent as strings. The returned request is then bound to
        // the empty view.
        NetRequest netRequest = PhotoApi.getPhotoDetail(this, ppid, page_id + "", page_limit + "", new JsonResponseListener()
        {
            @Override
            public void didFail(String tag, String error)
            {
                // The refresh indicator is stopped on every failure.
                ptrFrameLayout.refreshComplete();
                // The no-network state appears only when a first-page request fails with no
                // connection. Any other failure leaves the list as it is.
                if (!NetUtil.isNetConnected())
                {
                    if ("0".equals(page_id))
                    {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_NET);
                    }
                }
            }

            @Override
            public void didSuccess(String tag, JSONObject data)
            {
                MD_CommentInfo md_commentInfo = JSON.parseObject(data.getString("data"), MD_CommentInfo.class);
                // With page_limit 10, a page of 10 comments calls complate(true) and a page of 7
                // calls complate(false). The test uses the raw comment count, not the size of the
                // rebuilt rows.
                if (md_commentInfo.getComments() != null && !md_commentInfo.getComments().isEmpty() && md_commentInfo.getComments().size() >= page_limit)
                {
                    listView.complate(true);
                }
                else
                {
                    listView.complate(false);
                }
                // Turns the comment info into the rows that are appended below.
                ArrayList<BaseBean> datas = MainDataUtil.reCalCommentsData(md_commentInfo, Enum_MainDataType.END.ordinal() - 1);
                // A non-empty first page replaces the old rows instead of being added after them.
                if ("0".equals(page_id) && datas.size() > 0)
                {
                    mDatas.clear();
                    bqSync.notifyBqRefresh();
                    view_empty.setVisibility(View.GONE);
                }
                // Only an empty first page shows the no-data state. An empty later page just hides
                // the empty view.
                if ("0".equals(page_id) && datas.isEmpty())
                {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }
                else
                {
                    view_empty.setVisibility(View.GONE);
                }
                mDatas.addAll(datas);
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
                // The cursor is updated last, because the checks above must still see the page
                // that was requested. The next sendNet sends this new value.
                page_id = data.getJSONObject("data").getString("page_id");
            }
        }).send();
        view_empty.bindLinker(netRequest);
    }
}
