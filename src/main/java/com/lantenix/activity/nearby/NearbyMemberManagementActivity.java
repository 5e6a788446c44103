/*
 * Shows the sign-up members of one party in a paged, pull-to-refresh list and lets each
 * application be approved or rejected. Every load goes through sendNet with the current party_id,
 * keywords, value and page. The shared callback iNetCallback either replaces the list (page 1) or
 * appends to it, refreshes the three-screen filter view when select_info comes back, and tells the
 * list whether another page exists. Pull-to-refresh, keyword search and a filter click each reset
 * page to 1, while loadMore advances it. Approve and reject taps in the adapter arrive as bus
 * events in changeData, which calls verifYuser.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyMemberManagementAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_SelectInfo;
import com.lantenix.bean.MD_SelectInfoItem;
import com.lantenix.bean.nearby.MD_MemberManagementItem;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainItem;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.widget.ThreeScreenView;
import com.lantenix.view.lantenix.widget.ThreeScreenView.SecondScreenClickListener;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/***报名成员管理***/
public class NearbyMemberManagementActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.three_screen_view)
    ThreeScreenView three_screen_view;//三屏view


    @Bind(R.id.edit_layout)
    View edit_layout;

    @Bind(R.id.edit_keywords)
    EditText edit_keywords;


    @Bind(R.id.listViews)
    ExRecyclerView listView;


    /**
     * Built in init over mDatas itself, so every change to mDatas must be followed by
     * notifyDataSetChanged for the list to show it.
     */
    NearbyMemberManagementAdapter adapter;
    @Bind(R.id.ptr_frame_layoutes)
    PtrCustomFrameLayout ptrFrameLayout;

    Context context = this;

    /**
     * page_limit is sent as the page size and is also the threshold for deciding whether another
     * page exists.
     */
    int page_limit = 10, page = 1;//默认分页


    /**
     * Holds every loaded page in order; page 1 replaces it and later pages append.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();


    /**
     * Stays null until a response carries select_info, and the filter click handler does nothing
     * while it is null.
     */
    MD_SelectInfo mdSelectInfo = null;//三屏数据

    /**
     * The keyword search and the filter click each clear the other one's value before loading, so
     * at most one of the two is non-empty at a time.
     */
    String keywords = "", value = "";//关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLyContentByLayoutId(context, R.layout.activity_nearby_member_management);

        setTabTitleTxt("报名成员管理", true);
        setTabRightBtnImage(R.mipmap.search_red);
        setRightOnClickListener(this);

        // Registration is needed for changeData to receive the adapter's button events; onDestroy
        // unregisters it.
        BusProvider.getInstance().register(this);

        // Overwrites the empty default of party_id, which every request then sends; getStringExtra
        // returns null when the intent has no such extra.
        party_id = getIntent().getStringExtra("party_id");

        init();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    private void init() {

        // Filter clicks in the three-screen view go to secondScreenClickListener.
        three_screen_view.setSecondScreenClickListener(secondScreenClickListener);

        adapter = new NearbyMemberManagementAdapter(NearbyMemberManagementActivity.this, mDatas);

        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Checks the list itself rather than the content argument, so a pull only starts a
                // refresh when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resetting to page 1 makes didSuccess clear mDatas before adding the new rows.
                page = 1;

                sendNet();

            }
        });


        listView.setItemAnimator(new FadeInUpAnimator());//加入动画

        LoadMoreRecylerFooterView footer = new LoadMoreRecylerFooterView(this);

        listView.addFooterView(footer);

        // The footer starts hidden; listView.complate(hasNext) in didSuccess is called after each
        // successful load.
        listView.getFooterView().setVisibility(View.GONE);

        listView.setRecylerLoadMoreListener(this);


        listView.setAdapter(adapter);


        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the row up in mDatas by adapter position, which works because the adapter
                // was built over this same list.
                BaseBean data = mDatas.get(position);

                if (data instanceof MD_NearbyPlansMainItem) {

                    MD_NearbyPlansMainItem mainItem = (MD_NearbyPlansMainItem) data;

                    IntentPushUtil.pushToNearbyPlansInnerMainActivity(context, mainItem.getParty_id());


                }


            }
        });


        edit_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL starts a search; any other action id falls through with no effect.
                // Returning false leaves the event to the default editor handling.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                        OSInfoUtil.dimssForcedByView(context, edit_keywords);
                        keywords = v.getText().toString();
                        // Clearing value drops any filter chosen in the three-screen view, so the
                        // search runs on keywords alone.
                        value = "";
                        page = 1;
                        sendNet();


                }
                return false;
            }
        });


    }


    SecondScreenClickListener secondScreenClickListener = new SecondScreenClickListener() {
        @Override
        public void itemClick(int positon) {

            if (mdSelectInfo != null) {


                keywords = "";

                page = 1;

                // The position is stored as text, for example position 2 becomes "2".
                mdSelectInfo.setSelected(positon + "");

                // The item at the clicked position supplies the value sent with the request, and
                // keywords is cleared above so the filter runs alone.
                MD_SelectInfoItem selectInfoItem = mdSelectInfo.getList().get(positon);

                value = selectInfoItem.getValue();

                sendNet();
            }


        }
    };

    private String party_id = "";
    JsonResponseListener iNetCallback = new JsonResponseListener() {
        @Override
        public void didSuccess(String url, JSONObject jsonObject) {

            JSONObject data = jsonObject.getJSONObject("data");

            // The rows for the current page, parsed from the list field of data; apply can be
            // null, which both checks below allow for.
            ArrayList<MD_MemberManagementItem> apply = (ArrayList<MD_MemberManagementItem>) JSON.parseArray(data.getString("list"), MD_MemberManagementItem.class);


            // select_info is applied only when present and non-empty, so a response without it
            // keeps the previous filter data and display.
            if (data.getString("select_info") != null && !data.getString("select_info").isEmpty()) {
                mdSelectInfo = JSON.parseObject(data.getString("select_info"), MD_SelectInfo.class);

                three_screen_view.setData(mdSelectInfo);
            }



            boolean hasNext = false;

            // hasNext is true only for a full page: with page_limit 10, a response of 10 rows
            // allows another loadMore, while 7 rows or none ends paging.
            if (apply != null && !apply.isEmpty() && apply.size() >= page_limit) {
                hasNext = true;
            }
            listView.complate(hasNext);

            // Page 1 comes from a refresh, search or filter change, so the old rows are dropped;
            // later pages are appended after them.
            if (page == 1) {

                mDatas.clear();
            }


            if (apply != null) {
                mDatas.addAll(apply);
            }

            adapter.notifyDataSetChanged();

            // Called for every successful load, not only pulls, so the refresh header is also
            // closed after searches and loadMore.
            ptrFrameLayout.refreshComplete();
        }

        // On failure a pull-to-refresh started here is completed and any increment made by
        // loadMore is rolled back.
        @Override
        public void didFail(String url, String msg) {

            if (page > 1) {
                page--;
            }

            ptrFrameLayout.refreshComplete();
        }
    };


    public void sendNet() {

        // Sends the current party_id, keywords, value, page and page_limit; whichever of keywords
        // and value was last cleared goes out empty.
        PartyRequests.getPartyUsers(this, party_id, keywords, value, page, page_limit, iNetCallback).execute();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The tag records whether the search bar is showing: "0" slides it in, marks it "1" and
        // forces the keyboard open; any other tag slides it out, marks it "0" and hides the
        // keyboard.
        if ("0".equals(edit_layout.getTag())) {
            ViewUtil.startAnimation(Effectstype.SlideNoAlphaTop, edit_layout);
            edit_layout.setTag("1");

            OSInfoUtil.showForced(context);

        } else {

            ViewUtil.startAnimation(Effectstype.SlideNoAlphaTopOut, edit_layout);
            edit_layout.setTag("0");

            OSInfoUtil.dimssForcedByView(context, edit_keywords);

        }

    }

    /*验证用户ApplyId
     verif_value: 1:通过； 0:拒绝*/
    final void verifYuser(final int postion, final String verif_value, final String refusal_reason) {

        // The item is captured before the request and removed by identity in didSuccess, so a
        // refresh or shortening of the list in between does not remove a different row.
        final MD_MemberManagementItem tempitem = (MD_MemberManagementItem) mDatas.get(postion);

        PartyRequests.verifyPartyUser(getActivity(), tempitem.getApply_id(), verif_value, refusal_reason, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject jsonObject) {

                mDatas.remove(tempitem);

                adapter.notifyDataSetChanged();


                //三屏中第一项的数字减一
                if (mdSelectInfo != null) {
                    // The count is stored as text, so it is parsed, reduced and written back; for
                    // example "5" becomes "4". Setting the data again redraws the filter view with
                    // the new count.
                    mdSelectInfo.getList().get(0).setNum(Integer.parseInt(mdSelectInfo.getList().get(0).getNum()) - 1 + "");

                    three_screen_view.setData(mdSelectInfo);
                }


            }

            @Override
            public void didFail(String url, String msg) {

            }
        }).execute();


    }

    /**
     * 接受adapter Item按钮的监听事件
     */
    @Subscribe
    public void changeData(final NearbyOnItemClickEvent event) {

        // Only events of type 2 are handled here; dataType 0 approves with verif_value "1", and
        // dataType 1 opens a reason dialog and rejects with "0".
        if (event.getType() == 2) {

            switch (event.getDataType()) {

                case 0://通过

                    verifYuser(event.getPosition(), "1", "");

                    break;
                case 1://拒绝

                    // The dialog factory comes from the shared IocContainer, and the reason field
                    // is looked up in the inflated view before it is handed to the dialog.
                    final DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);

                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refusal_reason, null);

                    final com.lantenix.view.widget.EditText text = (com.lantenix.view.widget.EditText) view.findViewById(R.id.edit_reason);

                    ((NiftyDialog) dialogFactory.showCustomViewDialog(getActivity(), "拒绝理由", view, new DialogClickListener() {
                        @Override
                        public void onClick(int item) {


                            String tempreason = text.getText().toString();

                            // An empty reason only shows a toast and sends nothing; otherwise the
                            // rejection goes out with the entered text.
                            if (StrUtil.isEmpty(tempreason)) {

                                ToastUtil.getInstance().showToast(getActivity(), "请输入个性签名！");

                            } else

                                verifYuser(event.getPosition(), "0", tempreason);

                        }
                    })).setContentHeight(ViewUtil.dip2px(getActivity(), 150.0f));


                    // The forced keyboard is posted to run 200 ms later rather than right away,
                    // after the dialog call has returned.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            OSInfoUtil.showForced(context);

                        }
                    }, 200);
                    break;

                default:


            }


        }


    }


    @Override
    public void loadMore() {
        // page is incremented before the request, and didFail rolls it back if the request fails.
        page++;

        sendNet();

    }
}
