/*
 * Shows a paged list of channel items for the type passed in the launching intent, with two tabs
 * whose view tags set the sort sent with each request. Pull-to-refresh, load-more and tab clicks
 * all adjust page and call loadMoreData. On success, loadMoreData replaces or extends mDatas,
 * which the adapter shares, and then notifies the adapter. The underline view_line slides under
 * the chosen tab with a translate animation. page, sort and mDatas are the shared state, and page
 * must be set before each load, since loadMoreData reads it both when sending and when the reply
 * comes back.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 频道 分类
 */

public class ChannelClassifyActivity extends BaseActivity implements View.OnClickListener, ExRecyclerView.RecylerLoadMoreListener {
    /**
     * Kept so the inner adapter can build item views and so colors can be resolved.
     */
    Context context = this;

    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.listView)
    ExRecyclerView listView;
    ChannelListAdapter adapter;

    /**
     * Pages start at 1, and page 1 is the one that clears the list before filling it.
     */
    int page = 1;
    private int total = 0;
    /**
     * Page size; a reply with fewer items than this marks the end of the list.
     */
    int limit = 10;
    /**
     * Starts empty, so the first tap on either tab counts as a change and triggers a load.
     */
    String sort = "";
    String type;//类型
    String title;//标题

    @Bind(R.id.txt_new)
    TextView txt_new;
    @Bind(R.id.txt_hot)
    TextView txt_hot;
    @Bind(R.id.view_line)
    View view_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setLyContentByLayoutId(this, R.layout.activity_classify_channel);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // The adapter is given mDatas itself, so later changes to mDatas show after
        // notifyDataSetChanged.
        adapter = new ChannelListAdapter(this, mDatas);

        init();
    }

    private void init() {
        Handler handler = new Handler();
        // Delayed so view_line has been laid out and has a width. With a 1080 px screen and a 100
        // px line, one = 270 - 50 = 220, which centers the line under the left tab.
        handler.postDelayed(new Runnable() {
            public void run() {
                int one = ScreenUtil.defaultCenter().getWidth() / 4 - view_line.getWidth() / 2;
                doAnime(0, one);
            }
        }, 100);

        if (StrUtil.isEmpty(title)) {
            title = "";
        }

        setTabTitleTxt(title + "频道", true);//设置标题
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1, so the reply replaces the list instead of adding to
                // it.
                page = 1;
                loadMoreData();
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        // The footer stays hidden until a load-more shows it.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        //列表显示
        listView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    }

    final void loadMoreData() {
        ChannelApi.getList(this, type, "", sort, limit, page, new JsonResponseListener() {

            @Override
            public void didSuccess(String url, JSONObject response) {
                JSONObject jsonObject = response.getJSONObject("data");

                // The title in the reply overrides the one set from the intent.
                String titleStr = jsonObject.getString("title");
                setTabTitleTxt(titleStr);
                ArrayList temp = (ArrayList) JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), ChannelItemData.class);
                // A page-1 reply, from a refresh or a tab switch, replaces the old items. Later
                // pages are appended.
                if (page == 1) mDatas.clear();
                if (temp != null) {
                    mDatas.addAll(temp);
                }

                // With limit 10, a reply of 7 items passes false (no more pages), and a reply of
                // 10 passes true.
                if (temp.size() < limit) {
                    listView.complate(false);
                } else {
                    listView.complate(true);
                }
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            }

            // A failure leaves the data and the refresh state as they were, and steps a later page
            // back so the next load-more asks for it again.
            @Override
            public void didFail(String url, String msg) {
                if (page > 1) {
                    page--;
                }
            }

        }).execute();
    }

    ArrayList<ChannelItemData> mDatas = new ArrayList<>();

    @Override
    public void loadMore() {
        // The page advances before the request is sent. A failed request steps it back, so the
        // page is asked for again.
        page++;
        loadMoreData();
    }


    @Override
    @OnClick(value = {R.id.txt_new, R.id.txt_hot})
    public void onClick(View mView) {
        super.onClick(mView);
        switch (mView.getId()) {
            case R.id.txt_new:
            case R.id.txt_hot:
                // The tapped view's tag becomes the sort value, and "0" is treated as the left
                // tab.
                String model = mView.getTag().toString();
                onClickMenuHotNew(model);
                break;
        }
    }


    /*点击菜单 查询新帖hot*/
    public void onClickMenuHotNew(String model) {
        // Tapping the tab that is already selected neither reloads nor animates.
        if (sort.equals(model)) return;
        sort = model;

        // The tabs are centered at a quarter and three quarters of the screen width. At 1080 px
        // with a 100 px line, one = 220 and two = 760, so choosing "0" slides the line from 760 to
        // 220.
        int e1 = ScreenUtil.defaultCenter().getWidth() / 4;
        int e2 = e1 * 3;

        int one = e1 - view_line.getWidth() / 2;
        int two = e2 - view_line.getWidth() / 2;

        if("0".equals(model)) {
            doAnime(two,one);
        } else {
            doAnime(one,two);
        }
        // Reset so the list for the new sort replaces the old one.
        page = 1;
        setTextColorByModel(model);
        loadMoreData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }


    public void setTextColorByModel(String model) {
        // The selected tab gets the dark color and the other tab the light one.
        if ("0".equals(model)) {
            txt_new.setTextColor(ColorUtil.getColor(context, R.color.f333333));
            txt_hot.setTextColor(ColorUtil.getColor(context, R.color.f999999));
        } else {
            txt_hot.setTextColor(ColorUtil.getColor(context, R.color.f333333));
            txt_new.setTextColor(ColorUtil.getColor(context, R.color.f999999));
        }
    }


    /**
     * 适配器
     */
    class ChannelListAdapter extends ExCommonRcvAdapter<ChannelItemData> {
        ChannelClassifyActivity activity;

        protected ChannelListAdapter(ChannelClassifyActivity activity, ArrayList list) {
            super(list);
            this.activity = activity;
        }

        @Override
        protected AdapterItem<ChannelItemData> initItemView(Object type) {
            // The item type is ignored, so every row uses the same ChannelItemView.
            return new ChannelItemView(activity.context);
        }
    }


    /**
     * 移动动画
     */
    final void doAnime(int from, int to) {
        TranslateAnimation translateanim = new TranslateAnimation(from, to, 0f, 0f);
        // FillAfter keeps the line drawn at its end offset, because the animation does not move
        // the view's layout. Each new animation therefore starts from the previous end offset.
        translateanim.setFillAfter(true);
        translateanim.setDuration(200);
        view_line.startAnimation(translateanim);
    }

}
