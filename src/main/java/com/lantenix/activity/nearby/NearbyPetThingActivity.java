/*
 * Shows a paged, pull-to-refresh list of nearby pet events for either all users (mUid "0") or the
 * current user, and handles replies, comment threads that open and close, and upload progress.
 * sendNet asks for page number page with page_limit items for mUid, turns the result into cells
 * and appends them to mDatas. mDatas is the list shared with the adapter and the comment send
 * view. The page counter is shared state: refresh, filter change and upload completion reset it to
 * 1, loadMore raises it, and a failed later page lowers it again. Otto events, subscribed between
 * onCreate and onDestroy, deliver cell clicks and upload state.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyPetThingAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectLocation;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyMoreComment;
import com.lantenix.bean.nearby.MD_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyPetThingEventInfo;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.bean.nearby.plans.inner.MD_PlansBtns;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.UploadToastManager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.PopUploadToastView;
import com.lantenix.view.lantenix.main.view.PopNearbyPlansLnnerMainScreen;
import com.lantenix.view.lantenix.main.view.PopNearbyPlansLnnerMainScreen.PopNearbyPlansLnnerMainScreenCallBack;
import com.lantenix.view.lantenix.nearby.NearbyPetThingSendView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

//身边的宠事
public class NearbyPetThingActivity extends BaseActivity implements RecylerLoadMoreListener {
    /**
     * Alias for the activity so the anonymous listeners below can pass it where a Context is
     * needed.
     */
    Context context = this;
    /**
     * Page size sent to the server; it is also the threshold that decides whether more pages may
     * exist.
     */
    int page_limit = 10;
    /**
     * 1-based page index; a value of 1 means the response replaces rather than extends the list.
     */
    int page = 1;

    @Bind(R.id.layout)
    RelativeLayout layout;

    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.view_comment_send)
    NearbyPetThingSendView view_comment_send;//评论视图

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    NearbyPetThingAdapter adapter;
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    //进度条
    @Bind(R.id.sendbtn_layout)
    RelativeLayout sendbtn_layout;
    @Bind(R.id.upload_progress)
    public ProgressBar upload_progress;
    @Bind(R.id.btn_send_img)
    ImageView btn_send_img;

    String mUid = "0";//用户uid:与我相关, 0:全部用户

    View actionBar, btn_right_image;//导航栏，右侧筛选按钮

    // 筛选
    public static ArrayList<MD_NearbyWish> nearbyWishs = new ArrayList<MD_NearbyWish>();
    ArrayList<MD_NearbySelectInfo> nearbySelectInfos = null;
    /**
     * Filled lazily with two entries on the first filter click, and their order matches the
     * positions handled in the callback switch.
     */
    ArrayList<MD_PlansBtns> btns = new ArrayList<>();

    // 筛选弹出框
    PopNearbyPlansLnnerMainScreen popNearbyPlansLnnerMainScreen = null;
    /**
     * Position 0 narrows the list to the current user and hides the send button; position 1 shows
     * everyone and restores it. Any other position keeps mUid but still resets and reloads.
     */
    PopNearbyPlansLnnerMainScreenCallBack popNearbyPlansLnnerMainScreenCallBack = new PopNearbyPlansLnnerMainScreenCallBack() {
        @Override
        public void onItemClick(int position, MD_PlansBtns btn) {
            switch (position) {
                case 0:
                    mUid = XUserMannager.getInstance().getUserInfo().getUid();
                    sendbtn_layout.setVisibility(View.GONE);
                    break;
                case 1:
                    mUid = "0";
                    sendbtn_layout.setVisibility(View.VISIBLE);
                    break;
            }
            // mDatas is cleared before the request, so the old filter's rows disappear even if the
            // new request fails.
            page = 1;
            mDatas.clear();
            setTabTitleTxt(btn.getBtn());
            ptrFrameLayout.autoRefresh(false);
            // 加载数据
            sendNet();
        }
    };

    //发送进度条PopUpload
    PopUploadToastView popUploadToastView = null;

    /**
     * Must run after ButterKnife.bind in onCreate, because every bound view is dereferenced here.
     */
    private void init() {
        actionBar = this.getAction_bar();
        btn_right_image = getBtn_right_rv();
        adapter = new NearbyPetThingAdapter(this, mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list content cannot scroll further up,
                // that is, when it is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refreshing restarts at page 1; sendNet then replaces the rows only if the first
                // page brings data.
                page = 1;
                sendNet();
            }
        });
        listView.setItemAnimator(new FadeInUpAnimator());
        // The load-more footer is attached once and starts hidden.
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        listView.getFooterView().setVisibility(View.GONE);
        // Reaching the end of the list calls loadMore on this activity.
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            // Any scroll hides the comment input by sending code 10 through isShowUpload, and
            // removes the guide overlay from the filter button while it is showing.
            @Override
            public void onMoved(int distanceX, int distanceY) {
                //进度条上传toast
                isShowUpload(new UploadToastEvent(10));
                //引导图
                if (OSInfoUtil.getForcedShow(context)) {
                    OSInfoUtil.dimssForcedByView(context, btn_right_image);
                }
            }

            @Override
            public void onBottom() {

            }
        });
        sendbtn_layout.setOnClickListener(new View.OnClickListener() {//到发送页面
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToNearbyPetThingPublishActivity(context);
            }
        });
    }

    /**
     * The popup is built once and reused, so btns must already be filled before the first call. x
     * aligns its right edge with the screen edge and y places it just under the status bar and
     * action bar. For example, a screen 1080 wide and a popup 400 wide give x 680, and an action
     * bar of 144 with a status bar of 72 gives y 216.
     */
    final void initPopWindow(View parent) {
        if (popNearbyPlansLnnerMainScreen == null) {
            popNearbyPlansLnnerMainScreen = new PopNearbyPlansLnnerMainScreen(this, btns, popNearbyPlansLnnerMainScreenCallBack, true);
        }
        //显示在导航条actionbar+statusbar下方
        popNearbyPlansLnnerMainScreen.showAtLocation(parent, Gravity.NO_GRAVITY, ScreenUtil.defaultCenter().getWidth() - popNearbyPlansLnnerMainScreen.getWidth(), actionBar.getHeight() + ScreenUtil.defaultCenter().getStatusBarHeight(this));
        popNearbyPlansLnnerMainScreen.update();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required lookups would find no
        // views.
        setLyContentByLayoutId(this, R.layout.activity_nearby_petthing);
        ButterKnife.bind(this);
        setTabTitleTxt("身边的宠事", false);
        // 设置右边导航按钮
        setTabRightBtnTxt("筛选");
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two entries are added only once; later clicks reuse the same list.
                if (btns == null || btns.isEmpty()) {
                    MD_PlansBtns btn = new MD_PlansBtns();
                    btn.setBtn("与我相关");
                    btns.add(btn);
                    btn = new MD_PlansBtns();
                    btn.setBtn("身边的宠事");
                    btns.add(btn);
                }
                initPopWindow(btn_right_image);
            }
        });
        //初始化控件属性
        init();
        // Registered after init so that bus events arriving at once find the views and the adapter
        // ready.
        BusProvider.getInstance().register(this);
        view_comment_send.setVisibility(View.GONE);
        // The send view shares this list and adapter, so changes it makes appear in this screen's
        // list.
        view_comment_send.setmDatas(mDatas);
        view_comment_send.setAdapter(adapter);
        view_comment_send.setType("NearbyPetThingActivity");
        //根据type设置用户
        String flag = getIntent().getStringExtra("type");
        if ("1".equals(flag)) {
            mUid = "0";
        } else if ("2".equals(flag)) {
            mUid = XUserMannager.getInstance().getUserInfo().getUid();
            setTabTitleTxt("身边的宠事");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    public void sendNet() {
        // The callbacks read page when the response arrives, so they use whatever value it holds
        // at that moment.
        NetRequest linker = NearbyApi.getNearEventIndex(this, page, page_limit, mUid, new JsonResponseListener() {

            @Override
            public void didSuccess(String url, JSONObject response) {
                JSONObject obj = response.getJSONObject("data");
                JSONArray array = obj.getJSONArray("list");
                // Each raw list item is printed to standard output before parsing.
                for (Object ob : array) {
                    System.out.println(ob.toString());
                }
                List<MD_NearbyPetThing> array_list = JSON.parseArray(obj.getString("list"), MD_NearbyPetThing.class);
                // A short or empty page closes load-more. For example, 7 items with a limit of 10
                // calls complate(false), while a full 10 calls complate(true).
                if (array_list == null || array_list.isEmpty() || array_list.size() < page_limit) {
                    listView.complate(false);
                } else {
                    listView.complate(true);
                }
                // Server items are converted into adapter cells here, so mDatas holds cells rather
                // than raw events.
                ArrayList<BaseBean> m_ret_array = NearbyDataUtil.relCalPetThingData(array_list);/*相关计算并输出结果*/
                // On page 1 the old rows are replaced only when new cells arrived; an empty first
                // page leaves the earlier rows in place.
                if (page == 1 && m_ret_array.size() > 0) {
                    mDatas.clear();
                }
                // 加入新的数据
                mDatas.addAll(m_ret_array);
                // The no-data state appears only when the first page leaves the list empty.
                if (page == 1 && mDatas.isEmpty()) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                } else {
                    view_empty.setVisibility(View.GONE);
                }
                // 刷新页面
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void didFail(String url, String code) {
                // 界面停止刷新状态
                ptrFrameLayout.refreshComplete();
                // The no-network state is shown only for the first page; a later page that fails
                // keeps the rows already shown.
                if (!NetUtil.isNetConnected()) {
                    if (page == 1) {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_NET);
                    }
                }
                // Code "303" empties the list and shows the not-logged-in state, whatever the
                // page.
                if ("303".equals(code)) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_LOGIN);
                }
                // 加载更多失败时回退页码
                if (page > 1) {
                    page--;
                }
            }
        }).send();
        view_empty.bindLinker(linker);
    }

    /**
     * page is incremented before the request and is rolled back in didFail. A failed load-more
     * therefore requests the same page again on the following attempt.
     */
    @Override
    public void loadMore() {
        page++;
        sendNet();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe
    public void ottoOnItemClick(CommentOnItemClickEvent event) {
        final BaseBean model = mDatas.get(event.getPosition());
        if (event.getType() == Enum_NearbyPetThing.CELL_USER_EVENT_INFO.ordinal()) {//跳转到目标页面
            final MD_NearbyPetThingEventInfo eventInfo = (MD_NearbyPetThingEventInfo) model;
            IntentUtil.starIntent(context, eventInfo.getTarget());
        }
        if (event.getType() == Enum_NearbyPetThing.CELL_COMMENT_LOCATION.ordinal()) {//回复动态
            final MD_ChannelSubjectLocation comment_location = (MD_ChannelSubjectLocation) model;
            // A reply to the event itself passes an empty comment id and uses the event's tlid as
            // the reply target.
            view_comment_send.doComment("回复" + comment_location.getFrom_nickname(), "", comment_location.getTlid(), event.getPosition());
        }
        if (event.getType() == Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal()) {//回复评论
            final MD_Reply comment = (MD_Reply) model;
            view_comment_send.doComment("回复" + comment.getFrom_nickname(), comment.getComment_id(), comment.getReply_id(), event.getPosition());
        }
        if (event.getType() == Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal()) {//展开或收起更多评论
            final MD_NearbyMoreComment more_comment = (MD_NearbyMoreComment) model;
            // Closing removes the rows whose reply_id equals lastCommentId, which getMoreComment
            // stamps on the rows it inserts. The scan begins at the start of mDatas and stops at
            // the first more-comments cell after a removal.
            if (more_comment.isOpen()) {
                boolean security_one = false;
                int count_check = 0;
                Iterator<BaseBean> iterator = mDatas.iterator();
                while (iterator.hasNext()) {
                    BaseBean temp = iterator.next();
                    if (temp.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal()) {
                        MD_Reply more_reply = (MD_Reply) temp;
                        if (more_reply.getReply_id().equals(more_comment.getLastCommentId())) {
                            iterator.remove();
                            security_one = true;
                            count_check++;
                            continue;
                        }
                    }
                    if (temp.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal() && security_one == true) {
                        break;
                    }
                }
                more_comment.setIsOpen(false);
                adapter.notifyDataSetChanged();
            } else {
                // Opening fetches the thread; the open flag is set only after the fetch succeeds.
                this.getMoreComment(more_comment, more_comment.getLastCommentId(), more_comment.getNeareventId(), event.getPosition());
            }
        }
    }

    @Subscribe
    public void isShowUpload(UploadToastEvent event) {
        //是否显示正在发
        if (event.getIsShow() == 0) {
            if (popUploadToastView != null) {
                popUploadToastView.dismiss();
            }
            upload_progress.setVisibility(View.GONE);
            // After an upload the list is reloaded from page 1 so the new post appears.
            page = 1;
            sendNet();
        } else if (event.getIsShow() == 10) {
            if (view_comment_send.getVisibility() != View.GONE) {
                view_comment_send.setVisibility(View.GONE);
            }
        } else {
            // Any visible toast is dismissed before a new one is built, so only one is shown at a
            // time.
            if (popUploadToastView != null && popUploadToastView.isShowing()) {
                popUploadToastView.dismiss();
            }
            LanteNixApplication app = LanteNixApplication.getInstance();
            //Popu展示
            UploadToastManager toastManager = new UploadToastManager();
            // The toast reads the upload info and status held on the application object.
            popUploadToastView = toastManager.showUploadToastPop(getApplicationContext(), layout, sendbtn_layout, upload_progress, app.uploadInfo, app.uploadStatus);
        }
    }

    /**
     * Fetches the remaining replies of a thread and inserts them right after that thread's first
     * reply row, then marks the thread as open.
     */
    private void getMoreComment(final MD_NearbyMoreComment comment, final String comment_id, final String nearevent_id, final int position) {
        NearbyApi.getEventComments(context, comment_id, nearevent_id, new JsonResponseListener() {


            @Override
            public void didSuccess(String url, JSONObject response) {
                ArrayList<MD_Reply> more_comment = (ArrayList<MD_Reply>) JSON.parseArray(response.getString("data"), MD_Reply.class);
                if (more_comment == null || more_comment.isEmpty()) {
                    return;
                } else {
                    boolean security_one = false;
                    int count_check = -1;
                    int ret_check_index = 0;
                    // count_check becomes the index just after the first reply whose comment_id
                    // matches. For example, a match at index 5 gives an insertion point of 6, and
                    // the scan ends at the next more-comments cell after that match.
                    for (BaseBean mData : mDatas) {
                        if (mData.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal()) {
                            MD_Reply data_temp = (MD_Reply) mData;
                            if (data_temp.getComment_id().equals(comment_id)) {
                                if (count_check == -1) {
                                    count_check = ret_check_index + 1;
                                }
                                security_one = true;
                            }
                        }
                        if (mData.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal() && security_one == true) {
                            break;
                        }
                        ret_check_index++;
                    }

                    // Inserting from last to first at one fixed index keeps the server's order.
                    // For example, c, then b, then a at index 6 leaves a, b, c.
                    for (int i = more_comment.size() - 1; i >= 0; i--) {
                        final MD_Reply more_reply = more_comment.get(i);
                        // Setting reply_id to comment_id is what lets the closing branch of
                        // ottoOnItemClick find and remove these rows later.
                        more_reply.setReply_id(comment_id);
                        more_reply.setDataTag("2");
                        more_reply.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                        more_reply.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal());
                        // comment_id must be numeric; otherwise parseInt throws and nothing more
                        // is inserted.
                        more_reply.setId(Integer.parseInt(comment_id));
                        mDatas.add(count_check, more_reply);
                    }
                    // Marked open so the next click on this cell takes the closing branch.
                    comment.setIsOpen(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void didFail(String url, String code) {

            }

        }).send();
    }
}
