/*
 * Pages through MallApi.getMyBox for type DJ, ten items at a time. The page field is shared:
 * pull-to-refresh sets it to 1 and loadMore advances it. When a response arrives, requestHttp
 * reads page to choose between replacing and appending beans, and a failure rolls the advance
 * back. The root view is built and bound once and reused whenever the view is created again, so
 * the first request also runs only once.
 */
package com.lantenix.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.MyGoodsBoxAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyGoodsBoxDataType;
import com.lantenix.bean.my.MD_MyGoodsBox;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.MallApi;
import com.lantenix.util.data.MyGoodsBoxUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 道具: the first page of the goods box, the virtual items, paged like the goods page.
 */
public class MyFramentGoodsBoxProp extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.ptrCustomFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    MyGoodsBoxAdapter adapter;

    /**
     * Kept across onCreateView calls so the bound views and loaded data survive when the view is
     * recreated.
     */
    View rootView;

    /**
     * The adapter's backing list of cells built by MyGoodsBoxUtil; item clicks index into it.
     */
    ArrayList<BaseBean> beans = new ArrayList<>();

    /**
     * A one-based page number, read by requestHttp at send time and again in its callbacks.
     */
    int page = 1;
    private static final String DJ = "0";
    private String limit = "10";

    private void init() {
        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the recyclerview can no longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Pairs with complate(false) in didSuccess for an empty page: the list goes back
                // to the true state before page 1 is fetched again.
                recyclerview.complate(true);
                requestHttp();
            }
        });
        adapter = new MyGoodsBoxAdapter(getActivity(), beans);
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseBean bean = beans.get(position);
                // Only cells of the GOODS type navigate; other cell types ignore the click.
                if (Enum_MyGoodsBoxDataType.GOODS.ordinal() == bean.getDataCellType()) {
                    IntentUtil.starIntent(getActivity(), ((MD_MyGoodsBox) bean).getTarget());
                }
            }
        });
    }

    final void requestHttp() {
        NetRequest r = MallApi.getMyBox(getActivity(), DJ, String.valueOf(page), limit, new JsonResponseListener() {
            @Override
            public void didFail(String requestTag, String errorMsg) {
                ptrCustomFrameLayout.refreshComplete();
                // Undoes the loadMore increment so the next attempt asks for the same page; page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String requestTag, JSONObject json) {
                view_empty.setVisibility(View.GONE);
                JSONObject data = json.getJSONObject("data");
                List<MD_MyGoodsBox> l = JSON.parseArray(data.getString("list"), MD_MyGoodsBox.class);
                // Page 1 replaces the list, and an empty page 1 shows the no-data state of the
                // empty view.
                if (page == 1) {
                    beans.clear();
                    if (l == null || l.isEmpty()) {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_DATA);
                    }
                }
                // An empty page of any number marks the end of the list; a non-empty page is
                // converted and appended, for example page 3 adds ten more items after the first
                // twenty.
                if (l == null || l.isEmpty()) {
                    recyclerview.complate(false);
                } else {
                    beans.addAll(MyGoodsBoxUtil.getData(l, 1));
                }
                adapter.notifyDataSetChanged();
                ptrCustomFrameLayout.refreshComplete();
            }
        }).send();
        view_empty.bindLinker(r);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and didFail steps it back.
        page++;
        requestHttp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and requests; later calls reuse the same views
        // without fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_goodsbox_commodity, container, false);
            ButterKnife.bind(this, rootView);
            init();
            requestHttp();
        }
        // A reused root can still be attached to its old container. It is detached so the caller
        // can attach it again without the already-has-a-parent error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
