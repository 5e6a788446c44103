/*
 * Shows a paged, pull-to-refresh list of nearby plans with a filter bar, a banner header and a
 * bottom function bar. Every load goes through sendNet, which sends the current page, the page
 * size, the first-page flag load_base and the filter map param. The response callback either
 * replaces or extends mDatas, the list the adapter reads from. The refresh header, a new filter
 * and the initial load reset to page 1 with load_base "1", while loadMore moves to the next page
 * with "0". A failed load-more steps the page back so that it can be retried.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyPlansMainAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.nearby.MD_MyOrganizePlansTips;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMain;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainItem;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectInfo;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.PlansChangeStatusEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.view.NearbyScreenView;
import com.lantenix.view.lantenix.nearby.plans.BottomFunctionView;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;
import pullrefreshview.layout.RGPullRefreshLayout;
import pullrefreshview.view.PullableRecyclerView;

public class NearbyPlansMainActivity extends BaseActivity implements
        ExRecyclerView.RecylerLoadMoreListener {

	@Bind(R.id.nearby_screen_view)
	NearbyScreenView nearby_screen_view;
	@Bind(R.id.listView)
	PullableRecyclerView listView;
	@Bind(R.id.ptrFrameLayout)
	RGPullRefreshLayout ptrFrameLayout;
	@Bind(R.id.bottom_function_view)
	BottomFunctionView bottom_function_view;
	@Bind(R.id.view_empty)
	ListEmptyView view_empty;
	@Bind(R.id.head)
	RefreshHeaderView baseHeaderView;
	Context context = this;
	// 页面数据
	int page_limit = 10;
	/**
	 * One-based page index. loadMore raises it, and a failed request lowers it again when it is
	 * above 1.
	 */
	int page = 1;
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
	NearbyPlansMainAdapter adapter;
	/**
	 * "1" for a first-page load from init, refresh or a new filter; "0" for a load-more request.
	 */
	String load_base = "1";
	// 初始化数据
	ArrayList<MD_NearbyPlansMainItem> planItems = null;
	/**
	 * Filter options replaced on each successful response and pushed to the filter bar.
	 */
	public ArrayList<MD_NearbyPlansMainSelectInfo> nelectInfos = new ArrayList<MD_NearbyPlansMainSelectInfo>();

	ViewBanner header;
	ViewBanner adBannerView = null;
	/**
	 * Taken from the first successful response only, so the bottom bar is filled and animated in
	 * just once.
	 */
	MD_PlansOrganiser mdPlansOrganiser = null;
	/**
	 * Filter map from the filter bar, null until a filter is chosen, then sent with every later
	 * request.
	 */
	HashMap<String, String> param = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.cm_activity_base_titlebar);
		setTabTitleTxt("身边的活动", true);
		nearby_screen_view
				.setNearbyMainScreenClickListener(nearbyMainScreenClickListener);
		// Registration lets setLeftBtnStatus receive bus events and is undone in onDestroy.
		BusProvider.getInstance().register(this);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
		if (nelectInfos != null)
			nelectInfos.clear();
		if (mDatas != null)
			mDatas.clear();

	}

	private void init() {
		this.baseHeaderView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(BaseHeaderView view) {
				page = 1;
				load_base = "1";
				sendNet();
			}
		});
		// The adapter must exist before the first response, because both callbacks use it.
		initAdapter(true);
		page = 1;
		load_base = "1";
		sendNet();
	}
	
	/**
	 * Sets up the list only once; later calls return at once, so the footer and the banner header
	 * are added to the list view a single time and the adapter is kept.
	 */
	final void initAdapter(boolean isAd) {
		if (adapter != null)
			return;
		if (isAd) {
			header = new ViewBanner(getActivity());
			listView.addHeaderView(header);
		}
		adapter = new NearbyPlansMainAdapter(NearbyPlansMainActivity.this,
				mDatas);
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(this));
		// The load-more footer starts hidden.
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		// Scrolling up slides the bottom bar out, and scrolling down slides it back in.
		listView.addOnScrollListener(new OnRecyclerViewScrollListener() {

			@Override
			public void onBottom() {

			}

			@Override
			public void onMoved(int distanceX, int distanceY) {

			}

			@Override
			public void onScrollUp() {
				ViewUtil.startAnimation(Effectstype.SlideBottomOut,
						bottom_function_view);
			}

			@Override
			public void onScrollDown() {
				ViewUtil.startAnimation(Effectstype.SlideBottom,
						bottom_function_view);
			}
		});
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// The position is used directly as an index into mDatas, and only plan items open
				// a detail screen; other bean types in the list do nothing.
				BaseBean baseBean = mDatas.get(position);
				if (baseBean instanceof MD_NearbyPlansMainItem) {
					MD_NearbyPlansMainItem item = (MD_NearbyPlansMainItem) baseBean;
					IntentPushUtil.pushToNearbyPlansInnerMainActivity(context,
							item.getParty_id());
				}
			}
		});
	}

	
	@Override
	public void loadMore() {
		// If this request fails, didFail lowers page again so the same page is asked for next
		// time.
		page++;
		this.load_base = "0";
		sendNet();
	}
	private NearbyScreenView.NearbyMainScreenClickListener nearbyMainScreenClickListener = new NearbyScreenView.NearbyMainScreenClickListener() {

		@Override
		public void breakParams(HashMap<String, String> param) {
			// A new filter restarts at page 1 as a first-page load.
			page = 1;
			load_base = "1";
			NearbyPlansMainActivity.this.param = param;
			sendNet();

		}
	};

	public void sendNet() {
		NetRequest netRequest = PartyRequests.getPartyList(NearbyPlansMainActivity.this,this.param, load_base,
				page, page_limit, new JsonResponseListener() {

					@Override
					public void didFail(String url, String code) {
						// The no-network state is shown only on page 1, so a failed load-more
						// keeps the rows already shown.
						if (!NetUtil.isNetConnected() && page == 1) {
							view_empty.setVisibility(View.VISIBLE);
							view_empty.setState(ListEmptyView.STATE_NO_NET);
						}
						// Code "303" empties the list and shows the not-logged-in state.
						if ("303".equals(code)) {
							mDatas.clear();
							adapter.notifyDataSetChanged();
							view_empty.setVisibility(View.VISIBLE);
							view_empty
									.setState(ListEmptyView.STATE_NO_LOGIN);
						}
						// Example: a load-more from page 2 to page 3 fails, page goes back to 2,
						// and the next loadMore asks for page 3 again.
						if (page > 1)
							page--;
						// The refresh header is stopped on both the failure path and the success
						// path.
						baseHeaderView.stopRefresh();
					}

					@Override
					public void didSuccess(String url, JSONObject object) {
						// Only the "data" object of the response is mapped to the page model.
						MD_NearbyPlansMain mainData = JSON.parseObject(object
								.getJSONObject("data")
								.toString(), MD_NearbyPlansMain.class);

						planItems = mainData.getList();
						nelectInfos = mainData.getSelect_info();
						if (mdPlansOrganiser == null) {
							mdPlansOrganiser = mainData.getOrganiser();
							bottom_function_view.initData(mdPlansOrganiser);
							bottom_function_view.setVisibility(View.VISIBLE);
							ViewUtil.startAnimation(Effectstype.SlideBottom,
									bottom_function_view);
						}

						// Each tip becomes a coloured font element, with #999999 used when the tip
						// gives no colour. The joined HTML is set as the refresh header's text.
						if (mainData.getDown_msg() != null
								&& mainData.getDown_msg().size() > 0) {
							String contentHtml = "";
							for (MD_MyOrganizePlansTips tip : mainData
									.getDown_msg()) {
								String color = tip.getColor("#999999");
								contentHtml += "<a><font color=\"" + color
										+ "\">" + tip.getValue() + "</font></a>";
							}
							NearbyPlansMainActivity.this.baseHeaderView
									.setRefreshDesTxt(Html
											.fromHtml("<html><body>"
													+ contentHtml
													+ "</body></html>"));
						}

						// Example with page_limit 10: a response of 7 items, or no list at all,
						// passes false to complate, while a full 10 passes true. A last page that
						// holds exactly 10 items therefore still allows one more request.
						if (planItems == null
								|| planItems.isEmpty()
								|| planItems.size() < page_limit)
							listView.complate(false);
						else
							listView.complate(true);

						// Rows are built from the response and the organiser kept from the first
						// load. A page-1 response replaces the list, and any later page is
						// appended to it.
						ArrayList<BaseBean> data = NearbyDataUtil.relCalPlansMainData(
								mainData, mdPlansOrganiser);
						if (page == 1)
							mDatas.clear();
						mDatas.addAll(data);

						if (nelectInfos != null) {
							// The "type" extra is applied to the first filter group on every
							// successful load, not only the first one.
							String type = getIntent().getStringExtra("type");
							// This runs only when the "type" extra is given and nelectInfos
							// holds at least one entry.
							if (!StrUtil.isEmpty(type) && !nelectInfos.isEmpty()) {
								nelectInfos.get(0).setSelected(type);
							}
							nearby_screen_view.setData(nelectInfos);
						}
						// The empty state and the banner depend only on a first-page response.
						// Later pages leave both as they are.
						if (page == 1) {
							if (mDatas.isEmpty()) {
								view_empty.setVisibility(View.VISIBLE);
								view_empty.setState(ListEmptyView.STATE_NO_DATA);
							} else {
								view_empty.setVisibility(View.GONE);
							}
							if (mainData.getAds() == null
									|| mainData.getAds().isEmpty()) {
								initAdapter(false);
							} else {
								initAdapter(true);
								// header is the banner created by the first initAdapter(true)
								// call in init.
								header.initData(mainData.getAds());
							}
						}
						adapter.notifyDataSetChanged();
						baseHeaderView.stopRefresh();
					}
				}).start();
		// The request is linked to the empty view after it has been started.
		view_empty.bindLinker(netRequest);

	}
	@Subscribe
	public void setLeftBtnStatus(PlansChangeStatusEvent plansChangeStatusEvent){
		// Only events of type 0 change the bottom bar's left button.
		if(plansChangeStatusEvent.getType()==0){
			bottom_function_view.setLeftStatus();
		}
	}
}
