/*
 * Shows a paged list of channels, filtered by the "id" extra of the launching Intent, with a
 * banner header above the rows. sendNet calls ChannelApi.getChannelList with page, limit and act.
 * The first page fills the banner, sets the title and clears mDatas; every page then appends one
 * MD_Driver bean and one channel bean per item and notifies the adapter. Pull-to-refresh resets
 * page to 1 and load-more increments it. The title bar's right button opens
 * ChannelEstablishActivity and the floating button opens SearchActivity.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MainGZChannelView;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

public class FollowChannelActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    /*//////////////////////////////// 变量 //////////////////////////////////////// */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
    @Bind(R.id.listView)
    ExRecyclerView listView;

    /*//////////////////////////////// 控件 //////////////////////////////////////// */
    /********* 头部信息  ***********/
    @Bind(R.id.fab)
    FloatingActionButton fab;
    /**
     * Banner view that onCreate adds to the list as a header; each first-page response passes new
     * banner data to it.
     */
    ViewBanner header;
    /*//////////////////////////////// 网络控制 //////////////////////////////////////// */
    int page = 1;
    private int limit = 10;
    /**
     * Channel filter sent with each request; onCreate overwrites it with the Intent's "id" extra,
     * which is null if the extra is absent.
     */
    String act = "";

     /*//////////////////////////////// 网络请求 //////////////////////////////////////// */

    final void sendNet() {
        ChannelApi.getChannelList(page, limit, act, "", "", getActivity(), new JsonResponseListener() {
            @Override
            public void didFail(String errorCode, String message) {
                refresh_header.stopRefresh();
                listView.complate(false);
                // The no-network empty state appears only when the first page fails while offline;
                // rows already shown stay in place.
                if (!NetUtil.isNetConnected() && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }

            }

            @Override
            public void didSuccess(String url, JSONObject data) {
                view_empty.setVisibility(View.GONE);
                listView.complate(true);
                data = data.getJSONObject("data");

                ArrayList<MD_Banner> banner = null;
                ArrayList<ChannelItemData> list = null;
                if (page == 1) {
                    banner = (ArrayList<MD_Banner>) JSON.parseArray(
                            data.getString(""), MD_Banner.class);
                    // The banner header is refreshed only on first-page loads, so paging does not
                    // reset it.
                    header.initData(banner);

                    String title = data.getString("title");
                    setTabTitleTxt(title);

                    // Rows are cleared only on page 1, so a refresh replaces the list and later
                    // pages append to it.
                    mDatas.clear();
                }

                // list stays null when this field is empty or missing.
                String l = data.getString("list");
                if (!StrUtil.isEmpty(l)) {
                    list = (ArrayList<ChannelItemData>) JSON.parseArray(l, ChannelItemData.class);
                }


                // An empty or missing page calls complate(false) after the earlier complate(true).
                if (list == null || list.isEmpty()) {
                    listView.complate(false);
                }
                if (null != list && !list.isEmpty()) {
                    // Each channel gets an MD_Driver bean in front of it, so 10 channels add 20
                    // rows that alternate between CELL_DRIVER and CELL_CHANNEL_TJ.
                    for (ChannelItemData md : list) {
                        MD_Driver md_driver = new MD_Driver();
                        md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                        mDatas.add(md_driver);

                        md.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ.ordinal());
                        mDatas.add(md);
                    }
                }

                // The whole set is notified because page 1 may have cleared rows as well as
                // appended them.
                adapter.notifyDataSetChanged();
                refresh_header.stopRefresh();
            }
        }).execute();

    }

    @Override
    public void loadMore() {
        // page is advanced before the request; a failure leaves it advanced.
        page++;
        sendNet();
    }

    /*//////////////////////////////// 业务处理 //////////////////////////////////////// */
    FollowChannelAdapter adapter;

    /*//////////////////////////////// activity 入口 && 初始化  ///////////////////////////// */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_list);
        setTabRightBtnTxt("");
        // act must be read before the sendNet call at the end of onCreate, because every request
        // sends it.
        act = getIntent().getStringExtra("id");
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChannelEstablishActivity.class);
                startActivity(intent);
            }
        });
        // Links the floating button to the list so the button responds to the list's scrolling.
        fab.attachToRecyclerView(listView);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        adapter = new FollowChannelAdapter(this, mDatas);
        listView.setAdapter(adapter);
        refresh_header.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView frameLayout) {
                // A refresh restarts at page 1 with the same act.
                page = 1;
                sendNet();
            }
        });
        // The header is created before the first sendNet, because didSuccess calls initData on it
        // for page 1.
        header = new ViewBanner(getActivity());
        listView.addHeaderView(header);
        // 加载更多
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The first load runs after the adapter, header, footer and listeners are all in place.
        sendNet();
    }

    /*//////////////////////////////// Android回调 //////////////////////////////////////// */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDatas) {
            // Empties the list shared with the adapter on destroy.
            mDatas.clear();
        }
    }

    /*//////////////////////////////// 其他 //////////////////////////////////////// */
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    @Bind(R.id.refresh_header)
    RefreshHeaderView refresh_header;

    /**
     * Maps cell types to views: CELL_DRIVER rows get CellDriverView and CELL_CHANNEL_TJ rows get
     * MainGZChannelView.
     */
    public class FollowChannelAdapter extends ExCommonRcvAdapter<BaseBean> {

        Context context;
        ArrayList<BaseBean> mDatas;

        public FollowChannelAdapter(Context ctx, ArrayList<BaseBean> datas) {
            super(datas);
            this.context = ctx;
            this.mDatas = datas;
        }

        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object type) {
            // type holds a cell-type ordinal set in didSuccess; its text is parsed back to an int
            // and compared against the enum ordinals.
            int viewType = Integer.parseInt(type.toString());
            AdapterItem item = null;
            if (viewType == Enum_MainDataType.CELL_DRIVER.ordinal()) {
                item = new CellDriverView(context);
            }
            if (viewType == Enum_MainDataType.CELL_CHANNEL_TJ.ordinal()) {
                item = new MainGZChannelView(context);
            }

            return item;
        }
    }

}
