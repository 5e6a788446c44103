/*
 * Searches for friends by keyword and shows the results as a paged list. A search, started from
 * the button or the keyboard's search action, resets page to 1 and calls sendNetBySearchFrined.
 * Scrolling to the end increments page and calls it again with the same keywords. Each successful
 * reply adds users to mDatas, which the adapter reads directly, and clears it first when page is
 * 1. The type sent with each request is read from the launching intent on every call.
 */
package com.lantenix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MainPersonView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class SearchFriendActivity extends BaseActivity {

	private String searchType = "1";// 查找的用户类型

	@Bind(R.id.edt_search)
	EditText edt_search;
	@Bind(R.id.txt_search)
	TextView txt_search;
	@Bind(R.id.listView)
	ExRecyclerView listView;
	/**
	 * page is 1-based and limit is the page size; a reply with fewer than limit users is treated
	 * as the last page.
	 */
	int page = 1, limit = 20;
	/**
	 * Holds the last submitted search text, so load-more requests reuse it even if the edit box
	 * has changed since.
	 */
	String keywords = "";

	/**
	 * Each user is followed by an MD_Driver row, so n users add 2n entries here.
	 */
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
	ListAdapter adapter;

	private void init() {
		// The adapter is given this same list, so rows change only when mDatas is updated and then
		// notifyDataSetChanged is called.
		adapter = new ListAdapter(this, getActivity(), mDatas);
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(new RecylerLoadMoreListener() {

			@Override
			public void loadMore() {
				// Incremented before the request; a failed load-more steps it back so the next
				// scroll asks for the same page again.
				page++;
				sendNetBySearchFrined();
			}
		});
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		this.showKeyWordAfterActivityInit(edt_search);
		txt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank input only shows a toast; no request is sent and page and keywords keep
				// their old values.
				if (edt_search.getText() == null || StrUtil.isEmpty(edt_search.getText().toString())) {
					ToastUtil.getInstance().showToast(getActivity(), "搜索框不能为空");
				} else {
					hideKeyWord(edt_search);
					keywords = edt_search.getText().toString();
					// Resetting to page 1 makes the reply replace the current rows instead of
					// appending to them.
					page = 1;
					sendNetBySearchFrined();
				}
			}
		});
		edt_search.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent keyEvent) {
				// Only the search action triggers a search; returning false reports the action as
				// not consumed.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (edt_search.getText() == null || StrUtil.isEmpty(edt_search.getText().toString())) {
						ToastUtil.getInstance().showToast(getActivity(), "搜索框不能为空");
					} else {
						hideKeyWord(edt_search);
						keywords = edt_search.getText().toString();
						page = 1;
						sendNetBySearchFrined();
					}
				}
				return false;
			}
		});
	}

	/**
	 * 请求网络 查找好友
	 */
	final void sendNetBySearchFrined() {
		Intent intent = getIntent();
		// Defaults to 0 when the launching intent has no "type" extra.
		int type = intent.getIntExtra("type", 0);
		showLoadingDialog();
		FriendApi.searchFriendList(getActivity(), XUserMannager.getInstance().getUserInfo().getUid(), type, page,
				limit, keywords, new JsonResponseListener() {
					@Override
					public void didFail(String statusCode, String msg) {
						hideLoadingProgress();
						// A failed first-page search leaves page at 1 and keeps the previous
						// results on screen.
						if (page > 1) {
							page--;
						}
					}

					@Override
					public void didSuccess(String statusCode, JSONObject response) {
						hideLoadingProgress();
						// The reply is expected to carry a JSON array of users under data.list.
						JSONObject data = response.getJSONObject("data");
						ArrayList<MD_UserInfo> list = (ArrayList<MD_UserInfo>) JSON.parseArray(
								data.getString("list"), MD_UserInfo.class);
						// The old rows are cleared only when the reply arrives, so they stay
						// visible while a new search is loading.
						if (page == 1) {
							mDatas.clear();
						}
						if (list != null) {
							for (MD_UserInfo md : list) {
								md.setDataTypeCount(2);
								md.setIsShowBtnMsg(false);
								mDatas.add(md);
								// The extra row has height 1 and is built fresh for each user; for
								// example, 20 users add 40 entries.
								MD_Driver driver = new MD_Driver();
								driver.setHeight(1);
								driver.setUnitType(2);
								driver.setDataCellType(2);
								driver.setDataTypeCount(2);
								mDatas.add(driver);
							}
							// A full page, such as 20 users with limit 20, keeps load-more
							// enabled, while fewer, such as 7, turns it off. A null list leaves
							// the load-more state unchanged.
							if (list.size() < limit) {
								listView.complate(false); // 没有下一页了
							} else {
								listView.complate(true);
							}
						}
						// This shows the toast only for a first-page search that ended with no
						// rows at all.
						if (page == 1 && mDatas.isEmpty()) {
							ToastUtil.getInstance().showToast(getActivity(), "没有搜索到相关好友");
						}
						adapter.notifyDataSetChanged();
					}
				}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_friend);
		ButterKnife.bind(this);
		init();
	}

	/**
	 * Creates a row view for each item type over the activity's shared mDatas list.
	 */
	public static class ListAdapter extends ExCommonRcvAdapter<BaseBean> {
		Context context;
		ArrayList<BaseBean> mDatas;

		final SearchFriendActivity activity;

		public ListAdapter(SearchFriendActivity activity, Context context, ArrayList<BaseBean> datas) {
			super(datas);
			this.activity = activity;
			this.context = context;
			this.mDatas = datas;
		}

		@NonNull
		@Override
		protected AdapterItem<BaseBean> initItemView(Object type) {
			// The view type arrives as an Object whose string form must parse as an int, so a
			// non-numeric type throws NumberFormatException. Type 1 gets a MainPersonView, and any
			// other value gets a CellDriverView.
			if (Integer.parseInt(type.toString()) == 1) {
				return (AdapterItem<BaseBean>) (AdapterItem) new MainPersonView(context);
			} else {
				return (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
			}

		}
	}

}
