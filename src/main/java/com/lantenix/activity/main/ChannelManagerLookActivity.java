/*
 * Shows a channel's fans grouped by level and lets the viewer promote or demote them. Pages of
 * fans are fetched through ChannelApi.getFansList, and each response is merged with the rows
 * already held in mDatas. analysisData then regroups the whole list, putting a header row before
 * each non-empty level. Pull-to-refresh resets page to 1 and reloads, while the list's load-more
 * callback advances page. An Otto ChanneOnItemClickEvent picks a fan, changeData decides its new
 * level, and setManager sends it and regroups locally on success.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.content.Intent;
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
import com.lantenix.adapter.channel.ChannelMemberListAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.bean.channel.MD_ChannelFansType;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.net.JsonResponseListener;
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

public class ChannelManagerLookActivity extends BaseActivity implements View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener {

    Context context = this;
    @Bind(R.id.ptr_frame_layout)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.txt_channel_title)
    TextView txt_channel_title;
    ChannelMemberListAdapter adapter;
    /**
     * 1-based page number of the most recent request; loadMore raises it first and a failed load
     * lowers it again.
     */
    int page = 1;
    private int total = 0;
    /**
     * Page size sent to the server; a response with fewer rows than this is treated as the last
     * page.
     */
    int limit = 10;
    /**
     * Replaced in onCreate by the "channel_id" intent extra, which is null when that extra is
     * absent.
     */
    private String channel_id = "";

    /**
     * Rows shown by the adapter: fans plus the header rows built by returnNewType. Every update
     * clears and refills this same list rather than assigning a new one, and this instance is the
     * one handed to the adapter in onCreate.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    // Keeps the first item when no level group takes it, then groups fans by level, each group led
    // by a section header
    final ArrayList<BaseBean> analysisData(ArrayList<BaseBean> mData){
        // For example, fans with levels "5", "0", "2" in that order become [the "5" fan, header 2,
        // the "2" fan, header 0, the "0" fan]; with no level-1 fans, no level-1 header is added.
        ArrayList<BaseBean> result = new ArrayList<>();
        ArrayList<BaseBean> chaojs = new ArrayList<>();
        ArrayList<BaseBean> guanlis = new ArrayList<>();
        ArrayList<BaseBean> chengyuans = new ArrayList<>();

        // Only MD_ChannelFans items are sorted; any other item in the input is never copied to the
        // result.
        for(BaseBean temp : mData){
            if(temp instanceof MD_ChannelFans){
                // Levels are compared as strings, so a fan whose level is null or other than "2",
                // "1" or "0" lands in no group and is dropped unless it is the first item.
                if("2".equals(((MD_ChannelFans) temp).getLevel())){
                    chaojs.add(temp);
                }
                if("1".equals(((MD_ChannelFans) temp).getLevel())){
                    guanlis.add(temp);
                }
                if("0".equals(((MD_ChannelFans) temp).getLevel())){
                    chengyuans.add(temp);
                }
                System.out.println("---"+((MD_ChannelFans) temp).getLevel());
            }
        }

        // Each header is inserted at index 0 of its group only when the group has fans, so empty
        // levels get no header.
        if(!chaojs.isEmpty()){
            chaojs.add(0, returnNewType("2", ""));
        }
        if(!guanlis.isEmpty()){
            guanlis.add(0, returnNewType("1", ""));
        }
        if(!chengyuans.isEmpty()){
            chengyuans.add(0, returnNewType("0", ""));
        }

        // The first input item survives only when it is a fan outside all three groups; it then
        // leads the list ahead of every header.
        if(!mData.isEmpty() && mData.get(0) instanceof MD_ChannelFans && !chaojs.contains(mData.get(0))
                && !guanlis.contains(mData.get(0)) && !chengyuans.contains(mData.get(0))){
            result.add(mData.get(0));
        }
        // Sections always come out in the order level 2, level 1, level 0, whatever the input
        // order.
        result.addAll(chaojs);
        result.addAll(guanlis);
        result.addAll(chengyuans);

        return result;
    }

    private void init(){

        // Uses listView, ptrFrameLayout and adapter, so it may run only after ButterKnife.bind and
        // after the adapter is created, as onCreate does.
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks listView itself rather than the passed content view to decide whether the
                // list is at its top and may be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                // The reload starts 2000 ms after the pull, posted to the looper of the thread
                // that calls onRefreshBegin; resetting page to 1 makes loadMoreData discard the
                // old rows on success.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMoreData();
                    }
                }, 2000);
            }
        });

        listView.addFooterView(new LoadMoreRecylerFooterView(ChannelManagerLookActivity.this));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseBean object = mDatas.get(position);
            }
        };
    }

    final void loadMoreData(){
        // Requests page number page, limit fans long, for channel_id with an empty search key;
        // both callbacks end the pull-to-refresh indicator.
        ChannelApi.getFansList(ChannelManagerLookActivity.this, channel_id, limit, page, "", new JsonResponseListener(){
            @Override
            public void didFail(String retFlag, String msg) {
                // Rolling back a failed later page lets the next loadMore ask for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                listView.complate(true);
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void didSuccess(String retFlag, JSONObject responseDict) {
                // A first-page result replaces everything; later pages are appended.
                if (page == 1) {
                    mDatas.clear();
                }

                ArrayList<MD_ChannelFans> temp = (ArrayList<MD_ChannelFans>) JSON.parseArray(responseDict.getJSONArray("data").toJSONString(), MD_ChannelFans.class);
                ArrayList<BaseBean> datas = new ArrayList<>();
                // Existing rows are merged with the new fans and regrouped as a whole, so a later
                // page's fans join their level sections instead of trailing the list.
                datas.addAll(mDatas);
                datas.addAll(temp);
                mDatas.clear();
                mDatas.addAll(analysisData(datas));

                // With limit 10, a page of 10 rows calls complate(true) and a page of 7 calls
                // complate(false); the failure path also passes true.
                if (temp != null && !temp.isEmpty() && temp.size() >= limit) {
                    listView.complate(Boolean.TRUE);
                } else {
                    listView.complate(Boolean.FALSE);
                }

                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            }
        }).execute();
    }

    // Builds a section header item for the given fan level
    private MD_ChannelFansType returnNewType(String level, String nickname){
        MD_ChannelFansType temp = new MD_ChannelFansType();
        temp.setDataCellType(2);
        temp.setDataTypeCount(2);
        temp.setFanstype(level);
        temp.setNickname(nickname);

        return temp;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    final void setManager(final MD_ChannelFans tempObject,final String manager, String reason){
        // Sends the fan's channel id, uid, the target level and the reason; a failed call changes
        // nothing.
        ChannelApi.setManager(context, tempObject.getChannel_id(), tempObject.getUid(), manager, reason, new JsonResponseListener(){
            @Override
            public void didFail(String retFlag, String msg) {

            }

            @Override
            public void didSuccess(String retFlag, JSONObject responseDict) {
                // Rather than refetching, the fan's level is flipped locally: "2" becomes "0" and
                // any other level becomes "2", the same rule changeData used to choose manager.
                // Regrouping then moves the fan into its new section.
                tempObject.setLevel("2".equals(tempObject.getLevel()) ? "0" : "2");
                ArrayList<BaseBean> temp = new ArrayList<>();
                temp.addAll(mDatas);
                mDatas.clear();
                mDatas.addAll(analysisData(temp));
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * Otto delivers this only while the activity is registered, between onCreate and onDestroy.
     */
    @Subscribe
    public void changeData(ChanneOnItemClickEvent event){

        // The event position indexes mDatas, so it must refer to an MD_ChannelFans entry for the
        // cast to succeed.
        final MD_ChannelFans tempObject = (MD_ChannelFans) mDatas.get(event.getPosition());
        // A level-2 fan is demoted to "0"; every other fan is promoted to "2".
        final String manager = "2".equals(tempObject.getLevel()) ? "0" :
                "2";

        // Promotion needs a reason typed into the dialog's ed2 field; an empty reason only shows a
        // toast and sends nothing. Demotion goes straight to setManager with an empty reason.
        if("2".equals(manager)) {
            DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_apply_to_video, null);
            final EditText text = (EditText) view.findViewById(R.id.ed2);

            NiftyDialog dialog = (NiftyDialog) dialogFactory.showCustomViewDialog(getActivity(), "", view, new DialogClickListener() {
                @Override
                public void onClick(int position) {
                    String returnParams = text.getText().toString();

                    if(StrUtil.isEmpty(returnParams)){
                        ToastUtil.getInstance().showToast(getActivity(), "");
                    }else{
                        setManager(tempObject, manager, returnParams);
                    }

                }
            });

            // The dialog is shown 150 dp tall, converted to pixels for this screen.
            dialog.showWithHeight(ViewUtil.dip2px(getActivity(), 150));
        }else{
            setManager(tempObject, manager, "");
        }
    }

    @Override
    public void loadMore() {
        // Advances before fetching; loadMoreData's failure path undoes the step.
        page++;
        loadMoreData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialised before the layout is inflated, since its drawee views need it.
        Fresco.initialize(this);
        setLyContentByLayoutId(this, R.layout.look_manager_activity);
        ButterKnife.bind(this);

        // Registers changeData with the bus; onDestroy unregisters.
        BusProvider.getInstance().register(this);

        channel_id = getIntent().getStringExtra("channel_id");

        setTabTitleTxt("", false);
        setTabRightBtnTxt("");

        // The adapter must exist before init, which attaches it to listView.
        adapter = new ChannelMemberListAdapter(context,mDatas);
        getBtn_right().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the searchable member list for the same channel.
                Intent intent = new Intent(ChannelManagerLookActivity.this, ChannelMemberListActivity.class);
                intent.putExtra("channel_id", channel_id);
                startActivity(intent);
            }
        });

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
