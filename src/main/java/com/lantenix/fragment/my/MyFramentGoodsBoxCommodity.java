/*
 * Lists the goods in a box page by page, with pull-to-refresh and load-more both going through
 * requestHttp. A refresh sets page to 1, and loadMore increases it before it requests. A reply for
 * page 1 replaces the list, reads unclaimed_num and shows or hides the host's claim button, which
 * needs the host to be a GoodsBoxActivity. Later pages append rows, a failed later page rolls page
 * back, and empty results or a lost connection on page 1 show the matching empty-state view.
 * onCreateView binds the views, sets them up and makes the first request only once per instance.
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
import com.lantenix.activity.my.GoodsBoxActivity;
import com.lantenix.adapter.my.MyGoodsBoxAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyGoodsBoxDataType;
import com.lantenix.bean.my.MD_MyGoodsBox;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.MallApi;
import com.lantenix.util.NetUtil;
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
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 货物信息
 */
public class MyFramentGoodsBoxCommodity extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener {
    /**
     * 货物列表
     */
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    /**
     * 下拉刷新
     */
    @Bind(R.id.ptrCustomFrameLayout)
    PtrCustomFrameLayout ptrCustomFrameLayout;
    /**
     * 空提示
     */
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    MyGoodsBoxAdapter adapter;

    View rootView;

    ArrayList<BaseBean> beans = new ArrayList<>();

    /**
     * Page numbers start at 1, and each request asks for limit rows, which is 10.
     */
    int page = 1;
    private static final String SP = "1";
    private String limit = "10";

    /**
     * 未领取件数
     */
    int unclaimed_num;// 0时隐藏领取按钮

    private void init() {
        ptrCustomFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler view cannot scroll up any
                // further, that is when it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page is reset before the request so that the reply takes the page-1 branches and
                // replaces the old rows.
                page = 1;
                recyclerview.complate(true);
                requestHttp();
            }
        });
        adapter = new MyGoodsBoxAdapter(getActivity(), beans);
        recyclerview.setItemAnimator(new FadeInUpAnimator());
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer is added but starts hidden.
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes beans directly, and only cells of the GOODS type open their
                // target; other cell types ignore the tap.
                BaseBean bean = beans.get(position);
                if (Enum_MyGoodsBoxDataType.GOODS.ordinal() == bean.getDataCellType()) {
                    final MD_MyGoodsBox md = (MD_MyGoodsBox) bean;
                    IntentUtil.starIntent(getActivity(), md.getTarget());
                }

            }
        });
    }


    final void requestHttp() {

        NetRequest r = MallApi.getMyBox(getActivity(), SP, String.valueOf(page), limit, new JsonResponseListener() {
            @Override
            public void didFail(String requestTag, String errorMsg) {
                ptrCustomFrameLayout.refreshComplete();
                // The no-network state appears only for a failed first page, so a failed load-more
                // keeps the rows already shown.
                if (NetUtil.isNetConnected() == false && page == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // Rolling back keeps page on the last loaded page: if page 3 fails, page returns
                // to 2 and the next loadMore asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void didSuccess(String requestTag, JSONObject json) {
                if (view_empty.getVisibility() == View.VISIBLE) {
                    view_empty.setVisibility(View.GONE);
                }
                JSONObject data = json.getJSONObject("data");

                // The unclaimed count is read only with the first page; a value of 0 hides the
                // claim button on the host and any other value shows it.
                if (page == 1) {
                    unclaimed_num = data.getInteger("unclaimed_num");
                    GoodsBoxActivity boxActivity = ((GoodsBoxActivity) getActivity());
                    if (unclaimed_num == 0) {
                        boxActivity.hideLqBtn();
                    } else {
                        boxActivity.showLqBtn();
                    }
                }

                List<MD_MyGoodsBox> l = JSON.parseArray(data.getString("list"), MD_MyGoodsBox.class);

                // An empty first page shows the no-data state but does not clear beans, so rows
                // from an earlier load remain.
                if (page == 1 && (l == null || l.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }

                if (l != null && !l.isEmpty()) {
                    if (page == 1) {
                        // Old rows are dropped only once a non-empty first page arrives, so a
                        // refresh keeps showing them until the new data is in.
                        beans.clear();
                    }
                    beans.addAll(MyGoodsBoxUtil.getData(l, 1));
                    adapter.notifyDataSetChanged();

                }
                // Any empty page, first or later, passes false to complate.
                if (l == null || l.isEmpty()) {
                    recyclerview.complate(false);
                }
                ptrCustomFrameLayout.refreshComplete();
            }
        }).send();
        // The returned request is handed to the empty-state view through bindLinker.
        view_empty.bindLinker(r);
    }


    @Override
    public void loadMore() {
        // The page number advances before the request, and a failed load rolls it back.
        page++;
        requestHttp();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, setup and the first request happen only when the view is first created, so a
        // returned view keeps its list and page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_goodsbox_commodity, container, false);
            ButterKnife.bind(this, rootView);
            init();
            requestHttp();

        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
