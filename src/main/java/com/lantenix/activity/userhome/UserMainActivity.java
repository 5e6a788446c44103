/*
 * Shows a user's home page: a collapsing header with the profile, a list of profile cells, and a
 * paged feed of entries below them. onCreate binds the views, builds the header and adapter, then
 * calls init, which starts loadMoreData to fetch the profile. After a profile arrives, sendNet
 * requests feed pages. Each later page is requested by loadMore when the list reports it reached
 * its end. All list content lives in the shared mDatas list, which the adapter renders by each
 * item's cell type.
 */
package com.lantenix.activity.userhome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.activity.pet.PetHomeActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_PetHomeLive;
import com.lantenix.bean.enums.Enum_UserMain;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.user.MD_UserMainData;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.UserDataUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.pet.PetHomeLiveCellView;
import com.lantenix.view.lantenix.my.MyHeaderView;
import com.lantenix.view.lantenix.user.home.UserListItemPetView;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.AnimRFLinearLayoutManager;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class UserMainActivity extends BaseActivity implements
        View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener {
    Context context = this;
    @Bind(R.id.bottom_rl)
    View bottom_button_layout;
    @Bind(R.id.listView)
    RHRecyclerView listView;

    @Bind(R.id.layout_ripple_back)
    RippleView layout_ripple_back;
    /**
     * Scroll distance over which the toolbar fades from transparent to opaque, measured down to
     * minHeaderHeight.
     */
    float headerHeight = 300;
    /**
     * Set in init to 50dp converted to pixels; headerHeight minus this is the fade range.
     */
    float minHeaderHeight;
    UserMainAdapter adapter;
    @Bind(R.id.txt_title)
    TextView txt_title;
    @Bind(R.id.sex_imge)
    ImageView sex_imge;
    @Bind(R.id.level_imge)
    SimpleDraweeView level_imge;
    @Bind(R.id.btn_side)
    BtnSideView btn_side;
    @Bind(R.id.layout_msgchat)
    LinearLayout layout_msgchat;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    @Bind(R.id.tool_bar)
    Toolbar tool_bar;

    /**
     * Backing list of the adapter; every change to it is followed by notifyDataSetChanged.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
    /**
     * Page size sent to the server, also parsed in sendNet to decide whether a page came back
     * short.
     */
    String page_limit = "10";
    /**
     * 1-based feed page; loadMore increments it and a failed request rolls it back.
     */
    int page_id = 1;
    MyHeaderView headview;

    /**
     * Only the exact string "1" shows the male icon; any other value, including null, shows the
     * female icon, since "1".equals is null-safe.
     */
    final void iniGender(String sex) {
        if ("1".equals(sex))
            sex_imge.setImageResource(R.mipmap.icon_male);
        else
            sex_imge.setImageResource(R.mipmap.icon_female);
    }

    private void init() {
        // Tag 0 is stored on the bottom bar before any data loads.
        bottom_button_layout.setTag(0);
        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50f);

        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        // The adapter must already exist here, which is why onCreate creates it before calling
        // init.
        listView.setAdapter(adapter);
        listView.setLayoutManager(new AnimRFLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {

            // Fade the toolbar background in as the header scrolls away
            @Override
            public void onMoved(int distanceX, int distanceY) {
                // For example, with minHeaderHeight at 150px the range is 150; distanceY 75 gives
                // value 75, ratio 0.5, then 1 - 0.5 = 0.5 and alpha 127. distanceY 0 gives alpha
                // 0, and any distanceY of 150 or more clamps ratio to 0, giving alpha 255.
                float subtraction = headerHeight - minHeaderHeight;
                float value = subtraction - distanceY;
                float ratio = Math.max(value / subtraction, 0);
                ratio = 1 - ratio;
                tool_bar.setBackgroundColor(Color.argb((int) (ratio * 255),
                        253, 100, 102));
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {

            }
        });
        loadMoreData();

        // Posting defers the call until layout_msgchat has been measured, so its width and height
        // are available for btn_side.
        layout_msgchat.post(new Runnable() {

            @Override
            public void run() {
                btn_side.setViewSize(layout_msgchat.getWidth(),
                        layout_msgchat.getHeight());
            }
        });
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The click position is used directly as an index into mDatas; only PET cells
                // react, opening PetHomeActivity with the pet's pid.
                BaseBean base = mDatas.get(position);
                if (base.getDataCellType() == Enum_UserMain.PET.ordinal()) {
                    MD_PetInfo petInfo = (MD_PetInfo) base;
                    Intent it = new Intent(getActivity(), PetHomeActivity.class);
                    it.putExtra("id", petInfo.getPid());
                    it.putExtra("showUser", "FROM_SHOW_USER_FALSE");
                    getActivity().startActivity(it);
                }
            }
        });
    }

    /**
     * Fetches the profile for the user id passed in the intent's "id" extra. Despite its name, it
     * does not page: it loads the profile once and then starts the first feed page through
     * sendNet.
     */
    private void loadMoreData() {
        final String id = getIntent().getStringExtra("id");
        NetRequest request;
        request = UserRequests.getUserIndex(context, id,
                new JsonResponseListener() {

                    @Override
                    public void didSuccess(String requestId, JSONObject data) {
                        mDatas.clear();
                        // The response's "data" object is re-serialized and parsed into
                        // MD_UserMainData.
                        JSONObject jobj = data.getJSONObject("data");
                        final MD_UserMainData model = JSON.parseObject(
                                jobj.toString(), MD_UserMainData.class);
                        if (model != null) {
                            txt_title.setText(model.getUser_info()
                                    .getNickname());
                            // The chat bar and the btn_side control appear only on another user's
                            // page; on your own page the bar is hidden.
                            if (!XUserMannager.getInstance().checkIsMe(
                                    model.getUser_info().getUid())) {
                                bottom_button_layout.setVisibility(View.VISIBLE);
                                layout_msgchat
                                        .setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(
                                                        getActivity(),
                                                        ChatActivity.class);
                                                // The chat session id is "1_" followed by the viewed
                                                // user's id, for example "1_42".
                                                intent.putExtra("session_id",
                                                        "1" + "_" + id);
                                                intent.putExtra("name", model
                                                        .getUser_info()
                                                        .getNickname());
                                                intent.putExtra("avatar", model
                                                        .getUser_info()
                                                        .getAvatar());
                                                startActivity(intent);
                                            }
                                        });
                                // rlstatus arrives as a string and must be a valid integer, or
                                // parseInt throws here.
                                btn_side.initData(Integer.parseInt(model
                                        .getUser_info().getRlstatus()), model
                                        .getUser_info().getUid());
                            } else {
                                bottom_button_layout.setVisibility(View.GONE);
                            }
                            MD_UserMainInfo info = model.getUser_info();
                            headview.initViews(info);
                            level_imge.setImageURI(Uri.parse(info
                                    .getLevel_icon()));
                            iniGender(info.getGender());
                            // The feed is requested only after a non-null profile has been
                            // applied, so a profile without data never starts paging.
                            sendNet();
                        }
                        // Profile cells are assembled from the model with END.ordinal() - 1 as the
                        // second argument. They replace the contents of mDatas, and feed entries
                        // from sendNet are appended to the same list.
                        ArrayList<BaseBean> mDs = UserDataUtil.getAssemble(
                                model, Enum_UserMain.END.ordinal() - 1);
                        mDatas.clear();
                        mDatas.addAll(mDs);
                        adapter.notifyDataSetChanged();
                        view_empty.setVisibility(View.GONE);
                    }

                    @Override
                    public void didFail(String requestId, String error) {
                        // On failure, the empty view is hidden and the list keeps whatever it held
                        // before.
                        view_empty.setVisibility(View.GONE);
                    }
                }).send();
        // The empty view is linked to the in-flight profile request.
        view_empty.bindLinker(request);
    }

    /**
     * Requests the feed page given by page_id, page_limit entries at a time, and appends the
     * results to mDatas.
     */
    final void sendNet() {
        UserRequests.getUserDt(
                getIntent().getStringExtra("id"), page_id + "",
                page_limit, getActivity(), new JsonResponseListener() {

                    @Override
                    public void didSuccess(String requestId, JSONObject data) {
                        JSONObject jobj = data.getJSONObject("data");
                        ArrayList<MD_PetHomeLive> list = (ArrayList<MD_PetHomeLive>) JSON
                                .parseArray(jobj.getString("list"),
                                        MD_PetHomeLive.class);
                        int size = 0;
                        if (list != null && !list.isEmpty()) {
                            // Each feed entry is tagged as a CELL_DYNAMICHOMELIVE cell so that
                            // initItemView builds a PetHomeLiveCellView for it.
                            for (BaseBean base : list) {
                                base.setDataCellType(Enum_UserMain.CELL_DYNAMICHOMELIVE
                                        .ordinal());
                                base.setDataTypeCount(2);
                            }
                            size = list.size();
                            mDatas.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // A short page ends paging. With a limit of 10, receiving 7 entries, or
                        // none, passes false, while a full 10 passes true.
                        if (size < Integer.parseInt(page_limit)) {
                            listView.complate(false);
                        } else {
                            listView.complate(true);
                        }
                    }

                    @Override
                    public void didFail(String requestId, String error) {
                        // Undoes loadMore's increment so the next attempt asks for the same page.
                        // For example, if page 2 fails, page_id goes back to 1 and the next
                        // loadMore requests 2 again. Page 1 is never decremented.
                        if (page_id > 1) {
                            page_id--;
                        }
                        listView.complate(true);
                    }
                }).send();
    }

    @Override
    public void loadMore() {
        page_id++;
        sendNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before setContentView, because the layout inflates a
        // SimpleDraweeView.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main_user);
        ButterKnife.bind(this);
        setSupportActionBar(tool_bar);
        headview = new MyHeaderView(getActivity());
        // The header's layout_head view is handed to the list, and the header is added before the
        // adapter is built and attached in init.
        listView.setRhView(headview.findViewById(R.id.layout_head));
        listView.addHeaderView(headview);
        adapter = new UserMainAdapter(mDatas);
        init();
        initEvent();

        layout_ripple_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list shared with the adapter when the activity is destroyed.
        mDatas.clear();
    }

    class UserMainAdapter extends ExCommonRcvAdapter<BaseBean> {

        protected UserMainAdapter(ArrayList data) {
            super(data);
        }

        @Override
        protected AdapterItem<BaseBean> initItemView(Object type) {
            // The view type arrives as an Object whose text is a cell-type ordinal. Both
            // CELL_DRIVER and CELL_DYNAMICDRIVER map to CellDriverView, and any other type leaves
            // itemView as null.
            int cellType = Integer.parseInt(type.toString());
            AdapterItem itemView = null;
            if (cellType == Enum_UserMain.PET.ordinal())
                itemView = new UserListItemPetView(context);
            if (cellType == Enum_UserMain.CELL_DRIVER.ordinal())
                itemView = new CellDriverView(context);
            if (cellType == Enum_UserMain.CELL_DYNAMICDRIVER.ordinal())
                itemView = new CellDriverView(context);
            if (cellType == Enum_UserMain.CELL_DYNAMICHOMELIVE.ordinal())
                itemView = new PetHomeLiveCellView(context);
            return itemView;
        }

    }
}
