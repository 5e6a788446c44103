/*
 * Shows a paged, pull-to-refresh list of nearby entries for the id passed in the launching intent,
 * with an optional banner header and an empty-state view. onCreate sets the layout and calls init,
 * which builds the adapter and wires the list before the first sendNet; the item click listener is
 * attached afterwards because the adapter exists only once init has run. Refresh resets page to 1
 * and clears mDatas, loadMore advances page, and both then call sendNet. Its success callback
 * appends parsed rows to mDatas and sets the title, the right button and the empty state.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyListModelAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.enums.Enum_NearByItemTypeData;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.data.NearbyListModelDataUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

/**
 * 附近
 */
public class NearbyListModelActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    Context context=this;
    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.refresh_header)
    RefreshHeaderView refresh_header;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    private String param;
    /**
     * Rows asked for per request, sent as a string alongside the page.
     */
    int page_limit=10;
    /**
     * One-based page index; page 1 also marks a fresh list when the callbacks decide on the empty
     * state.
     */
    int page=1;
    String title;
    ViewBanner header;
    /**
     * Cleared after the first page-1 success and never set back, so a pull refresh keeps the
     * banner it already has.
     */
    boolean init=true;

    /**
     * Shared with the adapter, which is built on this same list; rows are only appended on success
     * and removed on refresh and destroy.
     */
    ArrayList<BaseBean> mDatas=new ArrayList<>();
    NearbyListModelAdapter adapter;

    private void init(){

        adapter=new NearbyListModelAdapter(this, mDatas);
        refresh_header.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView baseHeaderView) {
                // Passes the same true that a non-empty success passes, undoing a false left by an
                // earlier empty page before the reload.
                listView.complate(true);
                page=1;
                // Clearing and notifying before the request keeps stale rows from showing while
                // page 1 loads.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                sendNet();
            }
        });

        header=new ViewBanner(this);
        listView.addHeaderView(header);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        sendNet();

    }



    @Override
    public void loadMore() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        page++;
        sendNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(context, R.layout.activity_total_index);
        setTabTitleTxt("", false);
        setTabRightBtnTxt("");
        this.param=getIntent().getStringExtra("id");
        init();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The click position is used directly as an index into mDatas, and every row is
                // read as an MD_SideList.
                MD_SideList item = (MD_SideList) mDatas.get(position);
                String str_target =item.getActivitys();
                final String target;
                // For rows of the HDXX type the link sits under "target" inside the JSON string
                // from getActivitys; every other type carries it in getTarget.
                if(item.getDataCellType() == Enum_NearByItemTypeData.HDXX.ordinal()){
                    target = JSON.parseObject(str_target).getString("target");
                }else {
                    target = item.getTarget();
                }
                // A row with no target does nothing on click.
                if(!StrUtil.isEmpty(target)){
                    AppLogUtil.log_i(NearbyListModelActivity.class.getSimpleName(),"target:"+target);
                    IntentUtil.starIntent(NearbyListModelActivity.this,target);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    public void sendNet(){
        JsonResponseListener listener = new JsonResponseListener() {

            @Override
            public void didFail(String url, String msg) {
                refresh_header.stopRefresh();
                // The no-network state appears only when a first page fails while offline; any
                // other failure leaves the empty view as it was.
                if(!NetUtil.isNetConnected()&&page==1){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                if(page>1){
                    page--;
                }
            }

            @Override
            public void didSuccess(String url, JSONObject response) {
                String target,target_name;
                // The "data" object supplies list, title, target, target_name and, on the first
                // load, ads.
                String data = response.getJSONObject("data").getString("list");
                title=response.getJSONObject("data").getString("title");
                target=response.getJSONObject("data").getString("target");
                target_name=response.getJSONObject("data").getString("target_name");
                // The right button opens the response's target and is hidden when target_name is
                // empty.
                if(!StrUtil.isEmpty(target_name)) {
                    setTabRightBtnTxt(target_name);
                    getBtn_right().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.starIntent(NearbyListModelActivity.this,target);
                        }
                    });
                }else{
                    getBtn_right().setVisibility(View.GONE);
                }
                setTabTitleTxt(title);

                ArrayList list;
                // banner ads are only loaded on the first page of the first load
                if(page==1&&init) {
                    String ads=response.getJSONObject("data").getString("ads");
                    if(!StrUtil.isEmpty(ads)) {
                        ArrayList<MD_Banner> banners =
                                (ArrayList<MD_Banner>) JSON.parseArray(ads, MD_Banner.class);
                        header.initData(banners);
                        header.setVisibility(View.VISIBLE);
                    }
                    else
                        header.setVisibility(View.GONE);
                    init=false;
                }

                // A missing or empty list leads to the same branch as a page with no rows.
                list = (ArrayList) JSON.parseArray(data, MD_SideList.class);
                if(list==null||list.isEmpty()){
                    // Passing false here tells the list that this page returned no rows, while a
                    // non-empty page passes true.
                    listView.complate(false);
                    adapter.notifyDataSetChanged();
                }else{
                    // Rows go through relCallData before they are appended, so mDatas holds the
                    // converted items rather than the raw parsed ones.
                    mDatas.addAll(NearbyListModelDataUtil.relCallData(list));
                    adapter.notifyDataSetChanged();
                    listView.complate(true);
                }

                // The no-data state shows only when page 1 is empty; an empty page 3, for example,
                // keeps the earlier rows and hides the empty view.
                if(page==1&&(list==null||list.isEmpty())){
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }else{
                    view_empty.setVisibility(View.GONE);
                }

                refresh_header.stopRefresh();
            }
        };
        // With page 2 this sends "2" and "10" together with the id taken from the intent.
        NetRequest request = NearbyApi.getEventListByStyle(context, page + "", page_limit + "", param, listener).send();
        // The empty view is linked to each new request.
        view_empty.bindLinker(request);
    }
}
