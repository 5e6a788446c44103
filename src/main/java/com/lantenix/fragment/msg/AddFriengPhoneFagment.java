/*
 * Lists address-book contacts as matched against users by the server. init reads the device
 * contacts into osPhones once and sets up pull-to-refresh and the list. init itself sends no
 * request: requests come from onRefreshBegin, which first resets page_id, and from loadMore. Each
 * reply is paired with osPhones by FriendDataUtil.relCalPhoneData and put into mDatas, which backs
 * the adapter, and the pull indicator is ended. The reply's msg field is stored in the static
 * shareMsg.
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
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_OSPhone;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.FriendDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersDecoration;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * Lists contacts from the phone address book who already use the service, and supports
 * pull-to-refresh; one answer holds the whole list, so there is no more to load.
 */
public class AddFriengPhoneFagment extends BaseFragment implements  ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrCustomFrameLayout ptrFrameLayout;

    AddFriendAdapter adapter;


    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    /**
     * Static, so it is shared by every instance and outlives this fragment; it holds the msg of
     * the latest successful reply and is null before any.
     */
    public static String shareMsg;

    /**
     * Not sent to the server. It only decides whether the next reply replaces the rows (at 0) or
     * is appended, and each reply then overwrites it with its own page_id.
     */
    int page_id = 0;
    AddFriendActivity.FragmentMoved fragmentMoved = null;

    private float headerHeight = 300;
    private float minHeaderHeight;
    /**
     * Read once in init and reused to pair every reply, while sendNet reads the phone numbers
     * afresh on each request.
     */
    ArrayList<MD_OSPhone> osPhones;

    private void init() {

        // Must come before any sendNet, whose success handler passes osPhones to relCalPhoneData.
        osPhones = OSInfoUtil.getOSPhones(getActivity());

        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50);

        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 makes the reply replace the current rows rather than append to
                // them.
                page_id = 0;
                sendNet();
            }
        });

        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);

        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        listView.addItemDecoration(headersDecor);
        listView.addItemDecoration(new DividerDecoration(getActivity()));
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));


    }

    /**
     * Each request sends every phone number on the device, and the answer lists every one of them
     * that joined, the whole list at once.
     */
    final void sendNet() {
        // The reply's rows are paired with osPhones, not with the number list sent here.
        FriendApi.getFriendsFromPhone(getActivity(), OSInfoUtil.getOSPhoneNums(getActivity()), new JsonResponseListener() {
            @Override
            public void didSuccess(String action, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                shareMsg = data.getString("msg");
                ArrayList<MD_RmdUserInfo> list = (ArrayList<MD_RmdUserInfo>) JSON.parseArray(data.getString("list"), MD_RmdUserInfo.class);
                // The answer is the whole list, which each answer pairs with every contact
                // below, so load-more goes off: loading again would append the same rows.
                listView.complate(false);
                ArrayList<BaseBean> dataList = FriendDataUtil.relCalPhoneData(list,osPhones);
                // Rows are replaced only when the reply is for the first page and brought rows, so
                // an empty refresh leaves the old list visible.
                if (page_id == 0 && dataList != null && !dataList.isEmpty()) {
                    mDatas.clear();
                }
                mDatas.addAll(dataList);
                adapter.notifyDataSetChanged();

                // Called on success and on failure alike, so the pull indicator ends either way,
                // also when the request came from loadMore.
                ptrFrameLayout.refreshComplete();

                page_id = data.getIntValue("page_id");
            }

            @Override
            public void didFail(String action, String status) {
                ptrFrameLayout.refreshComplete();

            }
        }).send();

    }


    @Override
    public void loadMore() {
        // Repeats the same request with page_id unchanged, so a nonzero page_id left by the last
        // reply makes this answer append.
        sendNet();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.addfrieng_phone_layout, null);
            // The adapter is made before bind and init because init attaches it to the list; the
            // string is the fixed section title.
            adapter = new AddFriendAdapter(inflater.getContext(), mDatas, "已加入骨头宠物的伙伴");

            ButterKnife.bind(this, rootView);
            init();
        }
        // A reused rootView may still sit in its old container, and a view with a parent cannot be
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    public void setFragmentMoved(AddFriendActivity.FragmentMoved fragmentMoved) {
        this.fragmentMoved = fragmentMoved;
    }
}
