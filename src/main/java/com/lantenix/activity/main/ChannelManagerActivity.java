/*
 * Lists a channel's fans page by page, grouped into managers, applicants and followers, and lets
 * the user change a member's manager level. onCreate binds the views, builds the adapter over
 * mDatas and calls init, which sets up pull-to-refresh, load-more and header clicks. loadMoreData
 * fetches a page, merges it with the rows already held and regroups them all through analysisData.
 * A bus event reaches changeData, which sends a level change through setManager and regroups the
 * rows after it succeeds. The activity registers with the bus in onCreate and unregisters in
 * onDestroy.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelListAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.bean.channel.MD_ChannelFansType;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.OnDialogButtonClickListener;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 *  设置管理员
 */
public class ChannelManagerActivity extends BaseActivity implements View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener{

    Context context = this;

    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrCustomFrameLayout ptrFrameLayout;

    @Bind(R.id.listView)
    ExRecyclerView listView;

    ChannelListAdapter adapter;
    /**
     * page is 1-based. loadMore increments it before fetching, and a failed fetch steps it back,
     * so the next scroll retries the same page.
     */
    int page = 1;
    private int total = 0;
    /**
     * Page size sent to the server, and also the row count below which the last page is taken to
     * have arrived.
     */
    int limit =10;

    private String channel_id ="";

    @Bind(R.id.txt_channel_title)
    TextView txt_channel_title;

    /**
     * The same list instance is handed to the adapter in onCreate, so every update refills it with
     * clear and addAll instead of replacing it.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();


    /**
     * Splits the MD_ChannelFans entries by level and joins the groups as managers ("2"), then
     * applicants ("1"), then followers ("0"). Each non-empty group is led by a header row from
     * returnNewType, and entries of any other level or type are dropped. For example, fans with
     * levels 0, 2, 0 come back as [manager header, the level-2 fan, follower header, both level-0
     * fans].
     */
    final ArrayList<BaseBean>  analysisData(ArrayList<BaseBean> data){


        ArrayList<BaseBean> allDta = new ArrayList<BaseBean>();
        ArrayList<BaseBean> manageList = new ArrayList<BaseBean>();//管理员
        ArrayList<BaseBean> applicantList = new ArrayList<BaseBean>();//申请人
        ArrayList<BaseBean> fansList = new ArrayList<BaseBean>();//粉丝


        for (BaseBean item : data)
            if (item instanceof MD_ChannelFans) {
                MD_ChannelFans tmp = (MD_ChannelFans) item;


                // manageList                   管理员
                if("2".equals(tmp.getLevel()))
                    manageList.add(item);

                //applicantList 申请人
                if("1".equals(tmp.getLevel()))
                    applicantList.add(item);

                // 粉丝
                if("0".equals(tmp.getLevel()))
                    fansList.add(item);



                System.out.println("---"+tmp.getLevel());
            }




        if(!manageList.isEmpty())
            manageList.add(0,returnNewType("2","管理员"));

        if(!applicantList.isEmpty())
            applicantList.add(0,returnNewType("1","申请人"));

        if(!fansList.isEmpty())
            fansList.add(0,returnNewType("0","关注该频道的人"));


        allDta.addAll(manageList);
        allDta.addAll(applicantList);
        allDta.addAll(fansList);



        return allDta;
    }



    private  void init(){
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        // A pull starts a refresh only when the list can be pulled down, that is, when it is
        // scrolled to its top.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                // After 2 s, resets to the first page so that the success handler clears mDatas
                // before refilling it, then ends the refresh animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMoreData();
                        ChannelManagerActivity.this.ptrFrameLayout.refreshComplete();
                    }
                }, 2000);
            }
        });
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        // The footer starts hidden, and this activity is the load-more listener, so reaching the
        // bottom calls loadMore.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        adapter.mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // position indexes mDatas directly, so adapter rows must match mDatas one to one.
                BaseBean tmp = mDatas.get(position);

                //展开
             if("2".equals(tmp.getDataType().toString())){

                 String sid = ((MD_ChannelFansType)tmp).getFanstype();

                 for(BaseBean mtmp:mDatas)
                 if(mtmp instanceof MD_ChannelFans){

                 if(((MD_ChannelFans)mtmp).getLevel().equals(sid)){
                     ((MD_ChannelFans)mtmp).setIsShow(!((MD_ChannelFans)mtmp).isShow());
                 }
                 }
             }

                adapter.notifyDataSetChanged();

            }
        };
    }

    final void loadMoreData(){

        ChannelApi.getFansList(this,
                channel_id,
                limit,
                page,
                "",
                new JsonResponseListener() {
                    @Override
                    public void didSuccess(String tag, JSONObject data) {

                        // On page 1 the old rows are dropped, so a refresh replaces the list
                        // instead of appending to it.
                        if (page == 1) {
                            mDatas.clear();
                        }


                        ArrayList<MD_ChannelFans> temp = (ArrayList<MD_ChannelFans>) JSON.parseArray(data.getJSONArray("data").toJSONString(), MD_ChannelFans.class);



                        // Old rows and the new page are regrouped together, so managers on a later
                        // page land in the manager group instead of at the bottom.
                        ArrayList<BaseBean> allData = new ArrayList<BaseBean>();
                        allData.addAll(mDatas);
                        allData.addAll(temp);

                        mDatas.clear();
                        mDatas.addAll(analysisData(allData));


                        // Fewer than limit rows means no further page.
                        if (temp.size() < limit) {
                            // With limit 10, a page of 7 rows turns loading off. Exactly 10 rows
                            // leaves it on, even if the next page turns out to be empty.
                            listView.complate(false);
                        } else {
                            listView.complate(true);
                        }

                        adapter.notifyDataSetChanged();
                        ptrFrameLayout.refreshComplete();

                    }

                    @Override
                    public void didFail(String tag, String msg) {
                        // Only pages past the first are rolled back, so page never drops below 1.
                        // complate(true) keeps load-more on so the page can be retried.
                        if (page > 1) {
                            page--;
                        }
                        listView.complate(true);
                    }
                }).execute();


    }
    /**
     * Builds a group header row: fanstype holds the level it heads, and nickname holds its
     * caption.
     */
    private MD_ChannelFansType returnNewType(String id,String name){
        MD_ChannelFansType fun = new MD_ChannelFansType();
        fun.setDataCellType(2);
        fun.setDataTypeCount(2);
        fun.setFanstype(id);
        fun.setNickname(name);

        return fun;

    }


    /**
     * Sends the level and reason for the item's user in the item's channel. A failure changes
     * nothing locally.
     */
    final  void  setManager(final MD_ChannelFans item, String level, String reason){



        ChannelApi.setManager(context,
                item.getChannel_id(),
                item.getUid(),
                level,
                reason,
                new JsonResponseListener() {
                    @Override
                    public void didSuccess(String tag, JSONObject data) {

                        // The local level toggles: "2" becomes "0", and any other level becomes
                        // "2". This local level hides the method's level parameter.
                        String level =  "2".equals(item.getLevel())?"0":"2";
                        item.setLevel(level);



                        // mDatas is copied first because it is cleared before analysisData's
                        // result is added back.
                        ArrayList<BaseBean> allData = new ArrayList<BaseBean>();
                        allData.addAll(mDatas);

                        mDatas.clear();
                        mDatas.addAll(analysisData(allData));

                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void didFail(String tag, String msg) {

                    }
                }).execute();
    }





    @Subscribe
    public void changeData(ChanneOnItemClickEvent  item){

        // The event's position indexes mDatas, and only MD_ChannelFans rows are acted on.
        BaseBean tmp = mDatas.get(item.getPosition());
        if(tmp instanceof MD_ChannelFans){
            final MD_ChannelFans mtmp = (MD_ChannelFans) tmp;

            // A manager is sent level "0" only after a non-empty reason is typed into the dialog.
            // Any other member is sent level "1" with an empty reason at once.
            if("2".equals(mtmp.getLevel())){

                DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.f_anim_input, null);
                final EditText mEd = (EditText) view.findViewById(R.id.edittext);

                NiftyDialog dialog = (NiftyDialog) dialogFactory.showCustomViewDialog(getActivity(), "Fire理由", view, new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(int which) {

                        String reason = mEd.getText().toString();

                        if(StrUtil.isEmpty(reason)){
                            ToastUtil.getInstance().showToast(getActivity(),"请输入理由！");
                        }else{
                            setManager(mtmp, "0", reason);

                        }
                    }
                });

                // The 150 dp height is converted to pixels for this screen.
                dialog.setDialogHeight( ViewUtil.dip2px(getActivity(), 150));






            }else
            setManager(mtmp, "1", "");






        }
    }

    /**
     * 滑动到最底部，加载更多数据
     */
    @Override
    public void loadMore() {

        // Loading more moves on to the next page.
        page++;
        loadMoreData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialized before the layout is set, since its views need it when they are
        // inflated.
        Fresco.initialize(this);
        setLyContentByLayoutId(this, R.layout.a_edit_channle_manger);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        channel_id =  this.getIntent().getStringExtra("channel_id");
        setTabTitleTxt("设置管理员", true);
        // The adapter must exist before init, which attaches it to listView and sets its click
        // listener.
        adapter = new ChannelListAdapter(context, mDatas);
        init();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        BusProvider.getInstance().unregister(this);
    }
}
