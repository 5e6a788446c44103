/*
 * Shows one party's details as a header plus a list of row beans, with a bottom action bar, a
 * share action, an options popup and a group-chat entry. Pull-to-refresh and loadMore both call
 * sendNet. On success sendNet parses the response into nearbyPlansMain and btns, pushes it to the
 * bottom bar and header, and rebuilds mDatas in place. The item-click, popup, share and
 * status-event handlers then read that shared state. Joining a chat is split in two: the
 * bottom-bar callback sends an IM request and shows a loading dialog. Otto events then hide it,
 * and MsgGroupActivityEvent also opens ChatActivity.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.adapter.nearby.NearbyPlansInnerMainAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.nearby.plans.inner.MD_PlansApply;
import com.lantenix.bean.nearby.plans.inner.MD_PlansBtns;
import com.lantenix.bean.nearby.plans.inner.MD_PlansItem;
import com.lantenix.bean.nearby.plans.inner.MD_PlansMain;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.PlansChangeStatusEvent;
import com.lantenix.ottoevent.msg.MsgErrorEvent;
import com.lantenix.ottoevent.msg.MsgGroupActivityEvent;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.main.view.PopNearbyPlansLnnerMainScreen;
import com.lantenix.view.lantenix.nearby.plans.inner.BottomFunctionInnerView;
import com.lantenix.view.lantenix.nearby.plans.inner.HeadView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 文件描述：活动--活动详情
 */
public class NearbyPlansInnerMainActivity extends BaseActivity implements View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener {

    /**
     * Kept so the anonymous listeners can reach the activity, where `this` would mean the inner
     * object.
     */
    Context context = this;

    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrCustomFrameLayout mPtrCustomFrameLayout;

    NearbyPlansInnerMainAdapter adapter;
    /**
     * Replaced by data.page_id after each successful fetch.
     */
    String page_id = "0";
    /**
     * The adapter receives this very list, so it is cleared and refilled rather than reassigned.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    @Bind(R.id.action_bar)
    View                         action_bar;
    @Bind(R.id.title) TextView                        title;
    @Bind(R.id.function_image) ImageView                    function_image;

    MD_PlansMain nearbyPlansMain;

    HeadView headView = null;

    /** 新数据加载 */
    int load_base = 1;

    /**
     * Replaced in onCreate by the "partyId" extra. It is the only id sent with the request and
     * with the register-member push.
     */
    String party_id = "1";

    @Bind(R.id.bottom_function_inner_view) BottomFunctionInnerView     bottom_function_inner_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_plan_only);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy, so the @Subscribe methods below
        // get events only while the activity is alive.
        BusProvider.getInstance().register(this);
        title.setText("活动介绍");
        party_id = getIntent().getStringExtra("partyId");
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
        // btns stays null until a fetch succeeds, so a failed or unstarted load reaches here with
        // null.
        if (btns != null) {
            btns.clear();
        }
    }

    private void init() {
        LoadMoreUtil.loadMoreInit(listView, mPtrCustomFrameLayout, true);
        // 自定义刷新
        mPtrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // A pull starts a refresh only when the list can't scroll further up, so dragging
                // in the middle of the list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads the whole party and replaces every row.
                sendNet();
            }
        });
        // Horizontal drags are not taken as pulls, leaving them to child views.
        mPtrCustomFrameLayout.disableWhenHorizontalMove(true);

        headView = new HeadView(context);
        listView.addHeaderView(headView);
        adapter = new NearbyPlansInnerMainAdapter(this, mDatas);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into mDatas.
                BaseBean baseBean = mDatas.get(position);
                if (baseBean instanceof MD_PlansApply) {
                    IntentPushUtil.pushToNearbyPlansRegisterMemberActivity(context, party_id);
                }

                if (baseBean instanceof MD_PlansItem) {
                    // Only rows whose type is "address" react. They open the map at the lat/lng of
                    // the last loaded party.
                    if ("address".equals(((MD_PlansItem) baseBean).getType())) {
                        IntentPushUtil.pushToMapBaiDuActivity(context, nearbyPlansMain.getInfo().getLat(), nearbyPlansMain.getInfo().getLng());
                    }
                }

            }
        });
    }

    private void initEvent() {
        bottom_function_inner_view.setDelegateGroupChat(new BottomFunctionInnerView.IDelegateGroupChat() {
            @Override
            public void callBack(String id) {
                // The party id travels as "to_a_id" with the "group_activity" command.
                HashMap<String, String> ext = new HashMap<>();
                ext.put("to_a_id", id);
                // id 加入聊天
                if (!IMConnection.getInstance().send("group_activity", ext)) {
                    ToastUtil.getInstance().showToast(getActivity(), "加入群聊失败，请稍后再试!");
                } else {
                    showLoadingDialog();
                }
            }
        });
    }
    /** 状态动作按钮 */
    ArrayList<MD_PlansBtns> btns = null;
    PopNearbyPlansLnnerMainScreen popNearbyPlansLnnerMainScreen = null;
    private void initPopWindow(View openView){

        // The popup is built only on first open, from the btns list current at that moment.
        if (popNearbyPlansLnnerMainScreen == null) {
            popNearbyPlansLnnerMainScreen = new PopNearbyPlansLnnerMainScreen(context, btns);
        }
        // x is the screen width minus the popup width, so the popup sits flush with the right
        // edge: a 1080px screen and a 400px popup give x = 680. y is the action bar height plus
        // the status bar height, which puts it just below the action bar.
        popNearbyPlansLnnerMainScreen.showAtLocation(openView, Gravity.NO_GRAVITY,
                ScreenUtil.defaultCenter().getWidth() - popNearbyPlansLnnerMainScreen.getWidth(),
                action_bar.getHeight() + ScreenUtil.defaultCenter().getStatusBarHeight(context));
        popNearbyPlansLnnerMainScreen.update();
    }

    @Override
    public void loadMore() {
        sendNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.function_image:
                // With no buttons a tap does nothing; didSuccess also hides this icon when the
                // list is empty.
                if (btns == null || btns.isEmpty()) {
                    // TODO 如何隐藏?
                } else {
                    initPopWindow(function_image);
                }
                break;

            // 分享
            case R.id.function_share:
                /** 分享 */
                if (nearbyPlansMain != null) {
                    // The null check stops a tap before the first successful fetch from reading a
                    // missing share target.
                    IntentUtil.starIntent(context, nearbyPlansMain.getShare_target());
                }
                break;
            default:
                break;
        }
    }

    /** 接收加入群聊. */
    @Subscribe public void onOttoGroupInfo(MsgGroupActivityEvent event) {
        // Without group info no chat opens, but the loading dialog is still hidden.
        if (event.getGroupInfo() != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("session_id", event.getGroupInfo().getSession_id());
            intent.putExtra("name", event.getGroupInfo().getGroup_name());
            // The avatar list goes into the intent as a JSON string.
            intent.putExtra("avatar_list", JSON.toJSONString(event.getGroupInfo().getAvatar_list()));
            startActivity(intent);
        }
        hideLoadingProgress();
    }

    @Subscribe
    public void onOttoGroupInfoError(MsgErrorEvent event) {
        // The error event only hides the loading dialog.
        hideLoadingProgress();
    }

    public void sendNet() {

        // Refresh and loadMore send the same request, keyed only by party_id.
        PartyRequests.getPartyInfo(this, party_id, new JsonResponseListener() {
            @Override
            public void didFail(String url, String errorCode) {
                // On failure only the refresh indicator stops; the current rows and state stay as
                // they were.
                mPtrCustomFrameLayout.refreshComplete();
            }

            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                // The data object is turned back into text and parsed into MD_PlansMain, which
                // replaces the shared model.
                nearbyPlansMain = JSON.parseObject(dataJson.toString(), MD_PlansMain.class);
                bottom_function_inner_view.initData(nearbyPlansMain);
                btns = nearbyPlansMain.getBtns();
                if (btns.isEmpty()) {
                    function_image.setVisibility(View.GONE);
                }
                headView.initData(nearbyPlansMain.getInfo());

                // NearbyDataUtil flattens the model into row beans. Refilling the adapter's own
                // list, then calling notifyDataSetChanged, is what makes the new rows show.
                ArrayList<BaseBean> list = NearbyDataUtil.relCalPlansLnnerMainData(nearbyPlansMain);
                mDatas.clear();
                mDatas.addAll(list);
                adapter.notifyDataSetChanged();

                page_id = jsonObject.getJSONObject("data").getString("page_id");
                // load_base becomes 0 once a fetch has succeeded.
                load_base = 0;
                mPtrCustomFrameLayout.refreshComplete();

            }
        }).send();
    }

    /** 设置左侧按钮状态 */
    @Subscribe
    public void setLeftBtnStatus(PlansChangeStatusEvent event) {
        // Only type 1 is handled: the left button state becomes 2 and the apply id comes from the
        // event. The bottom bar is redrawn from the edited model without a new fetch, so a party
        // must already be loaded.
        if (event.getType() == 1) {
            nearbyPlansMain.getButton().setLeft(2);
            nearbyPlansMain.getApply_info().setApply_id(event.getId());
            bottom_function_inner_view.initData(nearbyPlansMain);
        }
    }
}
