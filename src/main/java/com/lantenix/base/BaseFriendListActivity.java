/*
 * Paged list screen that puts frame_listview into the base content area and binds the list, the
 * pull-to-refresh frame and the empty view. Subclasses call init to build the adapter over mDatas
 * and to wire refresh and load-more. They implement sendNet to fetch the page in page_id, of size
 * limit, and update mDatas. Pull-to-refresh resets page_id to 1, while load-more increments it
 * before calling sendNet.
 */
package com.lantenix.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MainPersonView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public abstract class BaseFriendListActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
    @Bind(R.id.listview)
    public ExRecyclerView listView;
    @Bind(R.id.load_more_grid_ptr_frame)
    public PtrCustomFrameLayout ptrFrameLayout;
    @Bind(R.id.view_empty)
    public ListEmptyView view_empty;
    public MyListAdapter adapter;
    /**
     * Pages count from 1; sendNet reads this to know which page to fetch.
     */
    public int page_id = 1;
    public int limit = 20;
    protected String ppid = "";
    /**
     * The adapter keeps this same list reference, so subclasses change this list to change what is
     * shown; it is cleared on destroy.
     */
    public ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    public abstract void sendNet();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this binds the @Bind fields above to the inflated layout, which init needs
        // before it touches listView.
        setLyContentByLayoutId(this, R.layout.frame_listview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    /**
     * Not called here; a subclass must call it after onCreate, once the fields are bound.
     */
    public void init() {
        adapter = new MyListAdapter(getActivity(), mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks listView rather than the content argument, so a refresh starts only when
                // the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset comes before sendNet, so sendNet sees page 1 and can tell a refresh
                // from a load-more.
                page_id = 1;
                sendNet();
            }
        });
        listView.setItemAnimator(new FadeInUpAnimator());
        // 隐藏掉 footer view 的布局
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(BaseFriendListActivity.this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    //上拉加载更多
    @Override
    public void loadMore() {
        // Example: after page 1 has loaded, one load-more makes page_id 2 before sendNet runs.
        page_id++;
        sendNet();
    }

    public class MyListAdapter extends ExCommonRcvAdapter<BaseBean> {
        Context context;
        ArrayList<BaseBean> mDatas;

        public MyListAdapter(Context context, ArrayList<BaseBean> mDatas) {
            super(mDatas);
            this.context = context;
            this.mDatas = mDatas;

        }
        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object type) {
            // The type's text is parsed as an int: "1" gives MainPersonView, any other number
            // gives CellDriverView, and non-numeric text throws NumberFormatException.
            return Integer.parseInt(type.toString()) == 1 ? (AdapterItem) new MainPersonView(context) : (AdapterItem) new CellDriverView(context);
        }
    }

}
