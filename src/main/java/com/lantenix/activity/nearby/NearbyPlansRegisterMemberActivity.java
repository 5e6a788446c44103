/*
 * Shows the people signed up for one party as a list with pull-to-refresh, load-more paging and a
 * filter popup. Every load goes through sendNet, which sends the party id, the current filter
 * value, load_base, page and page_limit, and iNetCallback handles the reply. The shared fields
 * page and load_base decide how a reply is merged. With load_base "1" the list is rebuilt,
 * starting with an organizer cell and a driver cell, while "0" appends the next page of users.
 * Pull-to-refresh and a filter choice reset both fields to the first page, and loadMore moves to
 * the next page.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyRegisterMemberAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Nearby_Apply;
import com.lantenix.bean.nearby.plans.MD_ApplyOrganizer;
import com.lantenix.bean.nearby.plans.MD_ApplyUsers;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainItem;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectInfo;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectItem;
import com.lantenix.bean.release.MD_Driver;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.main.view.PopNearbyMainScreen;
import com.lantenix.view.lantenix.main.view.PopNearbyMainScreen.PopNearbyMainClickListener;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 报名成员列表
 *
 */
public class NearbyPlansRegisterMemberActivity extends BaseActivity implements RecylerLoadMoreListener {
    Context context = this;
    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrCustomFrameLayout ptrFrameLayout;


    /**
     * Replaced in onCreate by the party_id extra, which is null when the intent lacks it.
     */
    private String party_id = "0";
    /**
     * "1" asks for the first page with the organizer header and "0" asks for a further page of
     * users only. loadMore sets "0", while refresh and filter set "1".
     */
    String load_base = "1";
    /**
     * Page size; a reply with fewer users than this marks the end of the list.
     */
    int page_limit = 10;
    int page = 1;
    /**
     * Mixed list of organizer, driver and user beans, kept in that order.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    NearbyRegisterMemberAdapter adapter;

    /**
     * Filled from the first successful reply and kept afterwards, so the chosen filter value
     * carries over to later pages and refreshes.
     */
    MD_NearbyPlansMainSelectInfo selectInfo = null;
    MD_ApplyOrganizer organiser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_nearby_plans_register_members);
        setTabTitleTxt("报名成员", true);
        setTabRightBtnImage(R.mipmap.btn_screen);
        setRightOnClickListener(this);
        party_id = getIntent().getStringExtra("party_id");
        init();
    }

    private void init() {
        adapter = new NearbyRegisterMemberAdapter(this, mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Checks the list rather than the passed content view, so a pull refreshes only
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                load_base = "1";
                sendNet();
            }
        });

        listView.setItemAnimator(new FadeInUpAnimator());
        //设置ListView的加载更多footer view
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        listView.getFooterView().setVisibility(View.GONE);
        //设置ListView的加载更多监听
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseBean bean = mDatas.get(position);
                // Only entries of type MD_NearbyPlansMainItem open the plan screen; clicks on
                // other cells do nothing.
                if (bean instanceof MD_NearbyPlansMainItem) {
                    IntentPushUtil.pushToNearbyPlansInnerMainActivity(context, ((MD_NearbyPlansMainItem) bean).getParty_id());
                }

            }
        });
    }

    /**
     * Built on the first open and then reused, so it keeps the filter list from the selectInfo
     * present at that time.
     */
    PopNearbyMainScreen popNearbyPlansLnnerMainScreen = null;

    private void initPopWindow(View view) {
        // selectInfo arrives with the first successful reply; until then the filter button does
        // nothing.
        if (selectInfo != null) {
            if (popNearbyPlansLnnerMainScreen == null)
                popNearbyPlansLnnerMainScreen = new PopNearbyMainScreen(context, popNearbyMainClickListener, selectInfo.getList());
            // Right-aligns the popup under the title bar. With a 1080-pixel screen and a 400-pixel
            // popup, x is 680, and y is the action bar height plus the status bar height.
            popNearbyPlansLnnerMainScreen.showAtLocation(view, Gravity.NO_GRAVITY,
                    ScreenUtil.defaultCenter().getWidth() - popNearbyPlansLnnerMainScreen.getWidth(), getAction_bar().getHeight() + ScreenUtil.defaultCenter().getStatusBarHeight(context));
            popNearbyPlansLnnerMainScreen.update();
        }
    }

    PopNearbyMainClickListener popNearbyMainClickListener = new PopNearbyMainClickListener() {
        @Override
        public void itemClick(int position, MD_NearbyPlansMainSelectItem item) {
            page = 1;
            load_base = "1";
            // Stores the chosen value so that sendNet sends it with this request and every later
            // one.
            selectInfo.setSelected(item.getValue());
            sendNet();
        }
    };

    @Override
    public void loadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        page++;
        load_base = "0";
        sendNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right_rv:
                initPopWindow(v);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    JsonResponseListener iNetCallback = new JsonResponseListener() {
        @Override
        public void didFail(String url, String msg) {
            // Undoes only the page++ of a failed loadMore. If loading page 3 fails, page returns
            // to 2, so the next loadMore asks for page 3 again.
            if ("0".equals(load_base) && page > 1) {
                page--;
            }
            ptrFrameLayout.refreshComplete();
        }

        @Override
        public void didSuccess(String url, JSONObject response) {
            JSONObject jsonObject = response.getJSONObject("data");
            ArrayList<MD_ApplyUsers> users = (ArrayList<MD_ApplyUsers>) JSON.parseArray(jsonObject.getString("list"), MD_ApplyUsers.class);
            if (selectInfo == null) {
                // Parsed only once, so later replies overwrite neither the filter options nor the
                // current selection.
                selectInfo = JSON.parseObject(jsonObject.getString("select_info"), MD_NearbyPlansMainSelectInfo.class);
            }

            // With page_limit 10, a reply of 10 users passes true to complate and a reply of 7
            // passes false; an empty or missing list also passes false.
            if (users != null && !users.isEmpty() && users.size() >= page_limit) {
                listView.complate(true);
            } else {
                listView.complate(false);
            }
            // Page 1 replaces the list rather than appending to it.
            if (page == 1) {
                mDatas.clear();
            }
            if ("1".equals(load_base)) {//第一页
                organiser = JSON.parseObject(jsonObject.getString("organiser"), MD_ApplyOrganizer.class);
                organiser.setDataCellType(Enum_Nearby_Apply.CELL_ORGANIZER.ordinal());
                mDatas.add(organiser);
                // The driver cell is an empty bean that carries only its cell type.
                MD_Driver driver = new MD_Driver();
                driver.setDataCellType(Enum_Nearby_Apply.CELL_DEIVER.ordinal());
                mDatas.add(driver);

            }
            if (users != null && !users.isEmpty()) {
                for (MD_ApplyUsers applyUsers : users) {
                    // Tags each user with the user cell type and then appends the users after any
                    // organizer and driver cells.
                    applyUsers.setDataCellType(Enum_Nearby_Apply.CELL_USER.ordinal());
                }
                mDatas.addAll(users);
            }
            // The refresh indicator stops here on success and in didFail on failure.
            adapter.notifyDataSetChanged();
            ptrFrameLayout.refreshComplete();
        }
    };

    public void sendNet() {
        // Sends an empty filter string until selectInfo has been received.
        PartyRequests.getApplyUsers(this, party_id, selectInfo != null ? selectInfo.getSelected() : "", load_base, page, page_limit, iNetCallback).start();
    }

}
