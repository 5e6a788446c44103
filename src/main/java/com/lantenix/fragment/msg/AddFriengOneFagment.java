/*
 * Shows a paged list of recommended users under a header, with share and phone-contacts actions.
 * onCreateView inflates the layout once, binds the views and runs init. init wires the list,
 * pull-to-refresh and load-more, then fetches the first page. Each reply to sendNet keeps its
 * share info for the share actions and turns its rows into mDatas, which backs the adapter. It
 * also replaces page_id with the reply's value for the next loadMore. Clicks go through onClick,
 * which hands the phone-contacts action to the FragmentMoved callback when one is set.
 */
package com.lantenix.fragment.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.msg.friend.AddFriendActivity;
import com.lantenix.adapter.AddFriendAdapter;
import com.lantenix.adapter.stickyheaders.DividerDecoration;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.bean.MD_ShareInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.ShareUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.FriendDataUtil;
import com.lantenix.view.lantenix.msg.AddFriendListHead;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersDecoration;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.MyViewGroup;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class AddFriengOneFagment extends BaseFragment implements View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener {


    @Bind(R.id.ptr_frame_layout)
    PtrCustomFrameLayout ptrFrameLayout;


    @Bind(R.id.addfrieng_phone_text)
    TextView addfrieng_phone_text;//手机通讯录好友添加

    @Bind(R.id.listView)
    ExRecyclerView listView;
    private AddFriendListHead addFriendListHead;
    @Bind(R.id.main_content)
    View main_content;
    AddFriendAdapter adapter;
    @Bind(R.id.addfrieng_type_layout)
    View addfrieng_type_layout;


    /**
     * sendNet clears and appends to this same list object, which was handed to the adapter in
     * onCreateView, and then notifies the adapter.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    /**
     * Null until the first successful reply; onClick checks it before any share.
     */
    MD_ShareInfo shareInfo;

    /**
     * 0 asks for the first page; after each successful reply it holds the page_id the server
     * returned, which the next request sends.
     */
    int page_id = 0;
    /**
     * Page size sent with each request, and also the threshold below which a reply counts as the
     * last page.
     */
    int page_limit = 10;
    AddFriendActivity.FragmentMoved fragmentMoved = null;

    float headerHeight = 300;
    float minHeaderHeight;

    @Bind(R.id.myViewGroup)
    MyViewGroup myViewGroup;

    /**
     * Must run after ButterKnife.bind, since every step uses the bound views. It must also run
     * after the adapter exists, since the adapter is attached here and wrapped by the
     * sticky-header decoration.
     */
    private void init() {
        addFriendListHead = new AddFriendListHead(getActivity());
        addFriendListHead.setOnClickListener(this);
        addfrieng_phone_text.setOnClickListener(this);

        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, addFriendListHead, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list cannot scroll further up, so pulling in the
                // middle of the list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });


        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50);


        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer is attached but hidden at first.
        listView.getFooterView().setVisibility(View.GONE);
        // The list calls loadMore on this fragment, which fetches the page named by page_id.
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);

        // The sticky headers read their sections from the same adapter that supplies the rows.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        listView.addItemDecoration(headersDecor);
        listView.addItemDecoration(new DividerDecoration(getActivity()));
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onMoved(int x, int y) {

                float maxScrollHeight = headerHeight - minHeaderHeight;

                float scrollFraction = 1 - Math.max((maxScrollHeight - y) / maxScrollHeight,0);


            }

            @Override
            public void onBottom() {
                System.out.println("-------onBottom--------");
            }

            @Override
            public void onScrollUp() {
                System.out.println("-------onScrollUp--------");
            }

            @Override
            public void onScrollDown() {
                System.out.println("-------onScrollDown--------");
            }
        });


        // First request, sent while page_id is still 0 on a fresh view.
        sendNet();


    }

    private void sendNet() {
        // A null keyword asks for recommendations with no search term; the search fragment sends
        // its keyword through this same call.
        FriendApi.getInterest(getActivity(), null, page_id, page_limit, new JsonResponseListener() {
            @Override
            public void didSuccess(String action, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                shareInfo = JSON.parseObject(data.getString("share_info"), MD_ShareInfo.class);
                ArrayList<MD_RmdUserInfo> list = (ArrayList<MD_RmdUserInfo>) JSON.parseArray(data.getString("list"), MD_RmdUserInfo.class);
                // A short or empty page ends paging. With page_limit 10, a reply of 7 rows passes
                // false, and only a full 10 passes true.
                if (list == null || list.isEmpty() || list.size() < page_limit) {
                    listView.complate(false);
                } else {
                    listView.complate(true);
                }
                ArrayList<BaseBean> dataList = FriendDataUtil.relCalRecommendData(list, data.getString("title"));
                // Only the first page replaces the rows, and only when it brought some, so an
                // empty first reply leaves the old rows showing; later pages append.
                if (page_id == 0 && dataList != null && !dataList.isEmpty()) {
                    mDatas.clear();
                }
                mDatas.addAll(dataList);
                adapter.notifyDataSetChanged();
                // fastjson's getIntValue gives 0 when page_id is absent, which makes the next load
                // ask for the first page again.
                page_id = data.getIntValue("page_id");
            }

            @Override
            public void didFail(String action, String status) {

            }
        }).send();


    }


    /**
     * Reads every share field from shareInfo, so callers must check it is non-null first.
     */
    private void shareByPlatform(String platform) {
        ShareUtil.shareDan(getActivity(), shareInfo.getShare_content(), shareInfo.getShare_title(), shareInfo.getShare_pic(), shareInfo.getShare_url(), platform, "");
    }

    @Override
    public void loadMore() {
        sendNet();
    }

    /**
     * Receives clicks from the header view and the phone-contacts text registered in init. For the
     * phone text it calls onMoved(1) and then changeFragment(2) on the callback, and does nothing
     * when no callback is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addfrieng_phone_text://手机好友

                if (fragmentMoved != null) {
                    fragmentMoved.onMoved(1);
                    fragmentMoved.changeFragment(2);
                }

                break;
            case R.id.add_wxin://微信好友
                // Sharing does nothing until a reply has filled shareInfo.
                if (shareInfo != null) {
                    shareByPlatform("Wechat");
                }
                break;
            case R.id.add_qq://qq好友
                if (shareInfo != null) {
                    shareByPlatform("QQ");
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance; later calls reuse rootView and keep
        // the loaded rows and paging state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.addfrieng_one_layout, null);
            // The adapter is created before bind and init because init attaches it to the list;
            // the string is the list's fixed title.
            adapter = new AddFriendAdapter(inflater.getContext(), mDatas, "可能感兴趣的人");

            ButterKnife.bind(this, rootView);
            init();
        }
        // A reused rootView may still be attached to its old container, and Android refuses to add
        // a view that has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    /**
     * May be left null; onClick checks it before each call.
     */
    public void setFragmentMoved(AddFriendActivity.FragmentMoved fragmentMoved) {
        this.fragmentMoved = fragmentMoved;
    }
}
