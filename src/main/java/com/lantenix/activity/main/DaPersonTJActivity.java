/*
 * Shows a paged list of recommended users that tabs can filter. sendNet asks
 * UserRequests.getStarUsers for one page, sending the shared fields param, val, page and limit. On
 * the first successful page it builds the tabs (only if none exist yet), sets the title and clears
 * mDatas; every page then appends one MD_Driver bean and one user bean per entry and refreshes the
 * adapter. Pull-to-refresh and tab selection reset page to 1, load-more increments it, and a
 * failed later page steps it back. DaPersonTJAdapter picks a row view from each bean's cell type.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.cell.CellDaPersonTj;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

/**
 * 达人推荐
 */
public class DaPersonTJActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    /*//////////////////////////////// 变量 //////////////////////////////////////// */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
    @Bind(R.id.listView)
    ExRecyclerView listView;

    /*//////////////////////////////// 网络控制 //////////////////////////////////////// */
    int page = 1;
    /**
     * Each request asks for this many entries per page.
     */
    int limit = 10;

     /*//////////////////////////////// 网络请求 //////////////////////////////////////// */

    final void sendNet() {
        // param and val are Java fields that start as null, so any request sent before the first
        // page's select_info or before a tab selection carries null for them.
        UserRequests.getStarUsers(param, val, page, limit, getActivity(), new JsonResponseListener() {
            @Override
            public void didFail(String errorCode, String message) {
                hideLoadingProgress();
                refresh_header.stopRefresh();
                listView.complate(false);
                // The no-network empty state appears only when the first page fails while offline;
                // a later page failing leaves the rows already shown in place.
                if (!NetUtil.isNetConnected() && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // Undoes the increment made by loadMore, so the next load-more asks for the same
                // page again: if page 3 fails, page returns to 2 and the next loadMore requests 3.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void didSuccess(String url, JSONObject data) {
                view_empty.setVisibility(View.GONE);
                listView.complate(true);
                // The rest of the handler reads from the nested "data" object, not from the
                // response root.
                data = data.getJSONObject("data");

                ArrayList<MD_UserMainInfo> list = null;
                if (page == 1) {
                    // Tabs and param are built only while the layout has no tabs, so later
                    // first-page loads from refresh or tab changes keep the existing tabs.
                    if (tab_layout.getTabCount() == 0) {
                        JSONObject list1 = data.getJSONObject("select_info");
                        param = list1.getString("param");

                        JSONArray jsonArray = list1.getJSONArray("list");
                        if (null != jsonArray && !jsonArray.isEmpty()) {
                            tab_layout.removeAllTabs();
                            for (int i = 0; i < jsonArray.size(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TabLayout.Tab to = tab_layout.newTab();
                                // The tag stores the entry's "value", which onTabSelected reads
                                // back into val; the visible text is the entry's "name".
                                to.setTag(jsonObject.getString("value"));
                                tab_layout.addTab(to.setText(jsonObject.getString("name")));
                            }
                        }
                    }

                    String title = data.getString("title");
                    setTabTitleTxt(title);
                    // Clearing happens only on page 1, so refresh and tab switches replace the
                    // rows while later pages append to them.
                    mDatas.clear();
                }

                // list stays null when this field is empty or missing, and the code below treats
                // that the same as an empty page.
                String l = data.getString("list");
                if (!StrUtil.isEmpty(l)) {
                    list = (ArrayList<MD_UserMainInfo>) JSON.parseArray(l, MD_UserMainInfo.class);
                }

                if (null != list && !list.isEmpty()) {
                    // Each user gets an MD_Driver bean in front of it, so n users add 2n rows. For
                    // example, 10 users add 20 entries that alternate between CELL_DRIVER and
                    // CELL_RMD_USER.
                    for (MD_UserMainInfo md : list) {
                        MD_Driver md_driver = new MD_Driver();
                        md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                        mDatas.add(md_driver);
                        md.setDataCellType(Enum_MainDataType.CELL_RMD_USER.ordinal());
                        mDatas.add(md);
                    }
                }

                // An empty or missing page calls complate(false), the same call the failure path
                // makes, after the earlier complate(true).
                if (list == null || list.isEmpty()) {
                    listView.complate(false);
                }

                // The whole set is notified because on page 1 the rows may have been cleared as
                // well as appended.
                adapter.notifyDataSetChanged();
                refresh_header.stopRefresh();
            }
        }).execute();

    }

    @Override
    public void loadMore() {
        // page is advanced before the request goes out; didFail rolls it back when a later page
        // fails.
        page++;
        sendNet();
    }


    /*//////////////////////////////// 业务处理 //////////////////////////////////////// */
    DaPersonTJAdapter adapter;


    /*//////////////////////////////// activity 入口 && 初始化  ///////////////////////////// */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views listView, refresh_header and tab_layout are used right after this call,
        // so the content must be set first.
        setLyContentByLayoutId(this, R.layout.activity_module_list);
        setTabRightBtnTxt("");
        setTabTitleTxt("");

        adapter = new DaPersonTJAdapter(this, mDatas);
        listView.setAdapter(adapter);
        refresh_header.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView frameLayout) {
                // A refresh asks for page 1 again with the current val, so the selected tab's
                // filter is kept.
                page = 1;
                sendNet();
            }
        });
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was set from the tab's "value" in didSuccess; switching tabs restarts
                // paging at page 1.
                val = tab.getTag().toString();
                page = 1;
                sendNet();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 加载更多
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer is added hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The first load runs after every listener is in place, so its response can fill the tabs,
        // title and rows.
        sendNet();
    }

    /*//////////////////////////////// Android回调 //////////////////////////////////////// */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list shared with the adapter when the activity is destroyed.
        if (null != mDatas) {
            mDatas.clear();
        }
    }

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    /*//////////////////////////////// 其他 //////////////////////////////////////// */
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    @Bind(R.id.refresh_header)
    RefreshHeaderView refresh_header;
    /**
     * Filter key taken from the first page's select_info and sent with every later request.
     */
    String param;
    /**
     * Value of the selected tab, sent as the filter value.
     */
    String val;

    /**
     * Turns each row's cell type into a view: CELL_DRIVER rows get CellDriverView and
     * CELL_RMD_USER rows get CellDaPersonTj.
     */
    public class DaPersonTJAdapter extends ExCommonRcvAdapter<com.lantenix.bean.BaseBean> {

        Context context;
        ArrayList<BaseBean> mDatas;

        public DaPersonTJAdapter(Context ctx, ArrayList<BaseBean> datas) {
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
            if (viewType == Enum_MainDataType.CELL_RMD_USER.ordinal()) {
                item = new CellDaPersonTj(context);
            }
            return item;
        }
    }
}
