/*
 * A fragment that shows BaseBean items in a recycler list through an inner adapter, which picks a
 * cell view for each item type. onCreateView inflates once, binds the views and calls init. init
 * builds the adapter over mDatas, hooks pull-to-refresh to sendNet and sets up the list with a
 * hidden load-more footer. Both a pull on the header and the list's loadMore callback go to
 * sendNet.
 */
package com.lantenix.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.cell.CellDaPersonTj;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

public class DaPersonTjFragment extends BaseFragment implements RecylerLoadMoreListener{
	@Bind(R.id.listView)
	ExRecyclerView listView;
	@Bind(R.id.view_empty)
	ListEmptyView view_empty;
	@Bind(R.id.refresh_header)
	RefreshHeaderView refresh_header;
	/**
	 * Unlike the adapters of the sibling fragments, this one is created inside init, after the
	 * views are bound.
	 */
	DaPersonTJAdapter adapter;
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

	private void init() {
		// Built before setAdapter below, which needs it.
		adapter = new DaPersonTJAdapter(getActivity(), mDatas);
		refresh_header.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(BaseHeaderView refreshingView) {
				sendNet();
			}
		});
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		// The footer starts hidden, and the list shows it when it loads more.
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
	}
	
	final void sendNet() {

	}

	/**
	 * Recycler adapter whose cells are created per item type by initItemView.
	 */
	public class DaPersonTJAdapter extends ExCommonRcvAdapter<BaseBean> {
		Context context;
		/**
		 * Holds the same list that is passed to the superclass.
		 */
		ArrayList<BaseBean> mDatas;

		public DaPersonTJAdapter(Context context, ArrayList<BaseBean> mDatas) {
			super(mDatas);
			this.context = context;
			this.mDatas = mDatas;
		}

		@NonNull
		@Override
		protected AdapterItem<BaseBean> initItemView(Object type) {
			AdapterItem item = null;
			int typeInt = Integer.parseInt(type.toString());
			if (typeInt == Enum_MainDataType.CELL_DRIVER.ordinal()) {
				item = new CellDriverView(context);
			}
			if (typeInt == Enum_MainDataType.CELL_CHANNEL_TJ.ordinal()) {
				item = new CellDaPersonTj(context);
			}
			return item;
		}
	}

	@Override
	public void loadMore() {
		sendNet();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates and initialises only once. Later calls detach the cached view from its old
		// parent so it can be attached again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.acc_text, null);
			ButterKnife.bind(this, rootView);
			init();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
