/*
 * Shows a paged, pull-to-refresh list of one user's party plans, either the plans they applied to
 * (netType 0) or the plans they organise (netType 1). onCreate picks the title and the starting
 * list from the intent extras, and init wires the refresh header, the load-more footer and the
 * adapter. sendNet asks PartyRequests for the current page of the chosen list, and both response
 * listeners drop replies for a list that is no longer selected. mDidSuccess merges each page into
 * mDatas, and mDidFail restores the page counter and the empty view. Item buttons arrive as Otto
 * events in changeData, which opens targets or cancels a party after a confirm dialog.
 */
package com.lantenix.activity.nearby;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.nearby.NearbyMyPlansMainAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_ChannelInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.nearby.MD_MyOrganizePlans;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.widget.SecondScreenView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 描述：活动列表实现类<br>
 */
public class NearbyMyPlansMainActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.second_screen_view)
    SecondScreenView second_screen_view;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    NearbyMyPlansMainAdapter adapter;
    Context context = this;
    /**
     * Page size sent with each request; mDidSuccess also compares against it to decide whether
     * more pages may exist.
     */
    int page_limit = 10;
    /**
     * 1-based page counter shared by refresh, load-more and the list switcher; resetting it to 1
     * makes mDidSuccess replace mDatas instead of appending.
     */
    int page = 1;
    /**
     * Same list instance handed to the adapter, so changes here only show after
     * notifyDataSetChanged.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
    /**
     * Taken from the last successful response; the image-upload branch in changeData needs it to
     * be non-null.
     */
    MD_ChannelInfo party_channel;
    String uid = "";
    String status = "";
    /**
     * Selects the list: 0 loads applied plans and 1 loads created plans; the callbacks check it to
     * ignore stale replies.
     */
    int netType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_nearby_my_plans_list);
        // Registration is needed for changeData to receive NearbyOnItemClickEvent; onDestroy
        // unregisters.
        BusProvider.getInstance().register(this);
        uid = getIntent().getStringExtra("uid");
        status = getIntent().getStringExtra("status");
        // A missing or empty uid, or the current user's own uid, counts as viewing one's own
        // plans; only then can the "2" status extra start on the created list.
        if (uid == null || uid.isEmpty() || XUserMannager.getInstance().checkIsMe(uid)) {
            setTabTitleTxt("我的活动", true);
            if (status != null && "2".equals(status)) {
                netType = 1; //已组织
            }
            // Any other user keeps netType 0, so their applied list loads first.
            second_screen_view.setTextColorByModel(netType);
        } else {
            setTabTitleTxt("TA的活动", true);
        }
        String mainType = getIntent().getStringExtra("mainType");
        // A mainType extra overrides the choice above and hides the switcher, fixing the list to
        // applied ("join") or created ("org").
        if ("join".equals(mainType)) {
            second_screen_view.setVisibility(View.GONE);
            setTabTitleTxt("TA参与的活动", true);
            netType = 0; //申请
        } else if ("org".equals(mainType)) {
            second_screen_view.setVisibility(View.GONE);
            setTabTitleTxt("TA组织的活动", true);
            netType = 1; //已组织
        }
        // Runs after netType is final, because the refresh handler and the switcher both read it.
        init();
    }

    private void init() {
        second_screen_view.setSecondScreenClickListener(secondScreenClickListener);
        adapter = new NearbyMyPlansMainAdapter(this, mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list itself is scrolled to the top, not the
                // layout's own content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh always restarts at page 1, so mDidSuccess discards the previous
                // pages.
                page = 1;
                sendNet(netType);
            }
        });

        //item advanceAnimator
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        // The footer stays hidden until the list's load-more logic shows it.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mDatas directly, which is the list the adapter was built on;
                // only organised-plan beans open the detail screen.
                BaseBean baseBean = mDatas.get(position);
                if (baseBean instanceof MD_MyOrganizePlans) {
                    IntentPushUtil.pushToNearbyPlansInnerMainActivity(context, ((MD_MyOrganizePlans) baseBean).getParty_id());
                }
            }
        });
    }

    @Subscribe
    public void changeData(final NearbyOnItemClickEvent event) {
        // Only type 1 events are handled here, and only when the event carries an
        // MD_MyOrganizePlans.
        if (event.getType() == 1) {
            MD_MyOrganizePlans plans = null;
            if (event.getBaseBean() != null && event.getBaseBean() instanceof MD_MyOrganizePlans) {
                plans = (MD_MyOrganizePlans) event.getBaseBean();
            }
            if (plans == null) {
                return;
            }
            // Applied-list items have status -1 (set in mDidSuccess), so they never take the
            // status 7 upload branch below.
            int status = plans.getStatus();
            // The data type is the id of the tapped bottom button.
            switch (event.getDataType()) {
                case R.id.bottom_1:
                    if (plans != null) {
                        IntentUtil.starIntent(context, plans.getEditor_target());
                    }
                    break;
                case R.id.bottom_2://取消
                    // Asks for confirmation, then sends status "0" to cancel the party.
                    submitParty(plans, "0", "0");
                    break;
                case R.id.bottom_3://申请
                    IntentUtil.starIntent(context, ((MD_MyOrganizePlans) event.getBaseBean()).getApply_target());
                    break;
                case R.id.bottom_4://上传图片
                    // Upload opens the multi-image picker (up to 25 images) for the response's
                    // party channel; in any other case the plan's prize target is opened instead.
                    if (status == 7 && party_channel != null) {
                        Intent intent = new Intent(this, MultiImageActivity.class);
                        int pageType = Enum_PageType.STORY.ordinal();
                        intent.putExtra("max_select_count", 25);
                        intent.putExtra("id", party_channel.getChannel_id());
                        intent.putExtra("title", party_channel.getTitle());
                        intent.putExtra("select_count_mode", 1);
                        intent.putExtra("party_id", ((MD_MyOrganizePlans) event.getBaseBean()).getParty_id());
                        intent.putExtra("pageType", pageType);
                        startActivity(intent);
                    } else {
                        if (plans != null) {
                            IntentUtil.starIntent(context, plans.getPrize_target());
                        }
                    }
                    break;
            }

        }

    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. A failed load-more rolls it back.
        page++;
        // Loads the next page of whichever list netType selects.
        sendNet(netType);

    }

    /**
     * Shows a two-button confirm dialog; only the positive button sends changePartyStatus with
     * partyStatus.
     */
    private void submitParty(final MD_MyOrganizePlans plans, final String partyStatus, final String type) {

        DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_edittext, null);
        // The input field of the shared layout is hidden, so the dialog is used only as a yes/no
        // prompt.
        view.findViewById(R.id.et_input).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv)).setText("是否要取消活动？");

        ((NiftyDialog) (dialogFactory.showCustomViewWithTwoTextDialog(getActivity(), "提示", "确定", "取消", view, new DialogClickListener() {
            @Override
            public void onClick(int dialogid) {
                if (dialogid == Dialog.BUTTON_POSITIVE) {
                    PartyRequests.changePartyStatus(context, plans.getParty_id(), partyStatus, new JsonResponseListener() {
                        @Override
                        public void didSuccess(String url, JSONObject jo) {
                            ToastUtil.getInstance().showToast(context, "取消成功");
                            plans.setStatus(0);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void didFail(String url, String failString) {
                        }
                    }).execute();
                }
            }
        }))).withBackground(R.drawable.shape_corners_stroke_side_sel);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery before the list is cleared.
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    /**
     * 参加的活动/组织
     */
    SecondScreenView.SecondScreenClickListener secondScreenClickListener = new SecondScreenView.SecondScreenClickListener() {
        @Override
        public void itemClick(int type) {
            // Tapping the list that is already shown does nothing; otherwise a loading state
            // covers the old rows until the new page 1 arrives.
            if (type != netType) {
                view_empty.setVisibility(View.VISIBLE);
                view_empty.setState(ListEmptyView.STATE_LOADING);
                page = 1;
                // netType is changed before sendNet, so replies still pending for the old list are
                // dropped by their callbacks.
                netType = type;
                sendNet(netType);
            }
        }
    };


    /**
     * Both lists are queried for uid with the same page and page_limit; any type other than 1
     * falls back to applied plans.
     */
    public void sendNet(int type) {//0：申请的，1：创建的
        if (type == 1) {//已组织
            PartyRequests.getMyCreates(this, uid, page, page_limit, createsNetCallback).execute();
        } else {
            PartyRequests.getMyApplys(this, uid, page, page_limit, applysNetCallback).execute();
        }
    }

    //已组织
    JsonResponseListener createsNetCallback = new JsonResponseListener() {
        @Override
        public void didSuccess(String tag, JSONObject jo) {
            // Ignores replies that arrive after the user switched to the applied list.
            if (netType == 1) {
                mDidSuccess(tag, jo);
            }
        }

        @Override
        public void didFail(String tag, String failString) {
            if (netType == 1) {
                mDidFail(tag, failString);
            }
        }
    };
    //申请
    JsonResponseListener applysNetCallback = new JsonResponseListener() {
        @Override
        public void didSuccess(String tag, JSONObject jo) {
            // Ignores replies that arrive after the user switched to the created list.
            if (netType == 0) {
                mDidSuccess(tag, jo);
            }
        }

        @Override
        public void didFail(String tag, String failString) {
            if (netType == 0) {
                mDidFail(tag, failString);
            }
        }
    };

    public void mDidFail(String tag, String failString) {
        // Always ends the refresh animation, whatever the cause of the failure.
        ptrFrameLayout.refreshComplete();
        // The no-network state is shown only for a first-page load; a failed load-more keeps the
        // rows already shown.
        if (!NetUtil.isNetConnected() && page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            view_empty.setState(ListEmptyView.STATE_NO_NET);
        }
        // A "303" failure empties the list and shows the not-logged-in state.
        if ("303".equals(failString)) {
            mDatas.clear();
            adapter.notifyDataSetChanged();
            view_empty.setVisibility(View.VISIBLE);
            view_empty.setState(ListEmptyView.STATE_NO_LOGIN);
        }
        // Undoes the page++ from loadMore, for example page 3 failing goes back to 2, so the next
        // attempt asks for the same page again; page 1 is never reduced.
        if (page > 1) {
            page--;
        }
    }


    public void mDidSuccess(String tag, JSONObject jo) {
        JSONObject dataJb = jo.getJSONObject("data");
        // A null parse result becomes an empty list, so the loops and addAll below can run.
        ArrayList<MD_MyOrganizePlans> plans = (ArrayList<MD_MyOrganizePlans>) JSON.parseArray(dataJb.getString("list"), MD_MyOrganizePlans.class);
        if (plans == null) {
            plans = new ArrayList<MD_MyOrganizePlans>();
        }
        party_channel = JSON.parseObject(dataJb.getString("party_channel"), MD_ChannelInfo.class);
        // A full page suggests more may follow: 10 items with page_limit 10 keeps load-more
        // enabled, while 7 items turns it off.
        if (plans != null && !plans.isEmpty() && plans.size() >= page_limit) {
            listView.complate(true);
        } else {
            listView.complate(false);
        }
        // Page 1 replaces the old rows (after a refresh or a list switch); later pages are
        // appended.
        if (page == 1) {
            mDatas.clear();
        }
        if (netType != 1) {//1组织的活动
            for (MD_MyOrganizePlans plan : plans) {
                // Applied plans are tagged -1 so they are not treated like organised plans, for
                // example by the upload check in changeData.
                plan.setStatus(-1);//申请的列表
            }
        }
        mDatas.addAll(plans);
        if (mDatas != null && mDatas.size() > 0) {
            // Only the first row of the merged list gets data tag "0".
            mDatas.get(0).setDataTag("0");
        }

        if (page == 1 && mDatas.isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
            view_empty.setState(ListEmptyView.STATE_NO_DATA);
            // An empty created list reads organiser.status into the status field and shows one of
            // two images; "2" picks the organiser image, and a tap opens a web page.
            if (netType == 1) {//已组织为空时，切换view_empty图片
                status = dataJb.getJSONObject("organiser").getString("status");
                view_empty.setImageResource("2".equals(status) ? R.mipmap.plans_empty_organiser
                        : R.mipmap.plans_empty_apply);
                view_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentPushUtil.pushToWebView(context, 1, "https://api.example/v3/webpage.html?do=index&site=party_addorganiser");
                    }
                });
            }
        } else {
            view_empty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh only after the adapter has the new data.
        ptrFrameLayout.refreshComplete();

    }
}
