/*
 * Shows a paged, pull-to-refresh list of one user's posts, with the user id read from the
 * launching intent's "uid" extra. Pulling down resets page_id to 1 and loadMore increments it, and
 * both paths then call sendNet. The success callback appends the parsed items to mDatas, which the
 * adapter shares. On the first page it clears mDatas and inserts a divider row before the items.
 * The callbacks also toggle the empty view and end the refresh animation.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.pet.PetHomeLiveAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_PetHomeLive;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.NetUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class UserDynamicActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener{

    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    ArrayList<BaseBean> mDatas = new ArrayList<>();
    PetHomeLiveAdapter adapter;
    /**
     * Page size kept as a string because it is sent as a request parameter, and it is parsed to an
     * int when a page's item count is compared against it.
     */
    String page_limit="10";
    /**
     * One-based page number, read by sendNet and both callbacks to tell the first page from later
     * ones.
     */
    int page_id=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.pull_list);
        setTabTitleTxt("动态");

        adapter=new PetHomeLiveAdapter(getActivity(), mDatas);

        getBtn_right().setText("");

        init();
    }

    private void init() {
        LoadMoreUtil.loadMoreInit(listView,ptrFrameLayout,true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests whether listView, not the content view passed in, can still scroll up, so
                // refresh starts only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset must come before sendNet, so that the success callback treats the
                // reply as a first page and replaces mDatas instead of appending.
                page_id=1;
                sendNet();
            }
        });

        listView.setItemAnimator(new FadeInUpAnimator());
        // The footer is added and then hidden at once.
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }

    //请求
    final void sendNet(){
        //获取user的动态
        NetRequest request= UserRequests.getUserDt(getIntent().getStringExtra("uid"),page_id+"",page_limit, getActivity(), new JsonResponseListener() {
            @Override
            public void didFail(String tag, String errMgs) {
                ptrFrameLayout.refreshComplete();

                // The no-network empty state appears only when the device is offline and the
                // failed request was for the first page, and any other failure just stops the
                // refresh.
                if(!NetUtil.isNetConnected()){
                    if(1==page_id) {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_NET);
                    }
                }
            }

            @Override
            public void didSuccess(String tag, JSONObject jsonObject) {
                // Items are read from the "list" string inside the reply's "data" object.
                ArrayList<MD_PetHomeLive> list = (ArrayList<MD_PetHomeLive>) JSON.parseArray(jsonObject.getJSONObject("data").getString("list"), MD_PetHomeLive.class);
                // Stays 0 when the list is null or empty, which passes false to complate below.
                int me=0;

                if(null!=list&&!list.isEmpty()){
                    // A first page replaces all rows and starts with one MD_Driver row typed
                    // CELL_DRIVER.
                    if(1==page_id){
                        mDatas.clear();

                        MD_Driver itemDriver =new MD_Driver();
                        itemDriver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                        itemDriver.setDataTypeCount(2);
                        mDatas.add(itemDriver);
                    }

                    for(BaseBean baseBean:list){
                        // Marks every fetched item as cell type 1 out of 2 types, next to the
                        // divider row's type.
                        baseBean.setDataCellType(1);
                        baseBean.setDataTypeCount(2);
                    }

                    // With page_limit "10", a reply of 7 items gives 7 < 10 and complate(false),
                    // while 10 items give complate(true).
                    me=list.size();
                    mDatas.addAll(list);

                    adapter.notifyDataSetChanged();
                }

                //更新一下是否可以加载更多
                if (me < Integer.parseInt(page_limit))listView.complate(false);
                else listView.complate(true);

                // The no-data state is shown only for an empty first page, and any other reply
                // hides the empty view.
                if(1==page_id&&(null==list||list.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }
                else view_empty.setVisibility(View.GONE);

                ptrFrameLayout.refreshComplete();               }
        }).send();

        view_empty.bindLinker(request);
    }


    @Override
    public void loadMore() {
        // The page number is raised before the request so that sendNet asks for the next page.
        ++ page_id;
        sendNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

}
