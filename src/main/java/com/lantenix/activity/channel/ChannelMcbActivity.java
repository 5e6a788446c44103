/*
 * Shows a channel's list by issue (期). A floating button, labelled with the current issue, opens a
 * right-hand drawer of issues, and picking one reloads page 1 of that issue. sendNet requests a
 * page for curryQi. A first-page answer refreshes the toolbar, the header, the drawer's issue list
 * and the buttons, unlocks the drawer and replaces the rows; later pages append. page, curryQi and
 * mDatas are shared between the drawer, refresh, loadMore and the answers.
 */
package com.lantenix.activity.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelMcbAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.channel.mcb.MD_McbData;
import com.lantenix.bean.enums.Enum_Mcb;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MengchongApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.data.McbDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.channel.mcb.McbDrawerLayout;
import com.lantenix.view.lantenix.channel.subject.ChannelHeadCell;
import com.lantenix.view.widget.CustomDrawerLayout;
import com.lantenix.view.widget.FloatingActionText;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ChannelMcbActivity extends ChannelBaseActivity {

	/**
	 * Selected issue number, sent with every request; it stays 0 until an issue is picked in the
	 * drawer.
	 */
	int curryQi=0;
	int page=1;
	/**
	 * Page size; an answer with fewer items than this ends further loading.
	 */
	int limit=10;

	@Bind(R.id.drawer)CustomDrawerLayout drawer;
	@Bind(R.id.layout_drawer) McbDrawerLayout layout_drawer;
	@Bind(R.id.view_empty) ListEmptyView view_empty;
	@Bind(R.id.progressbar)ProgressBar progressbar;
	ChannelHeadCell channelHeadCell;

	@Bind(R.id.add) FloatingActionText fab;

	ChannelMcbAdapter adapter;

	/**
	 * The drawer stays locked closed until a first-page answer unlocks it. Its content gets a
	 * white background with alpha 200 of 255.
	 */
	private void initDrawer() {
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		layout_drawer.setBackgroundColor(Color.argb(200, 255, 255, 255));
	}


	View.OnClickListener fabOnclick =new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			drawer.openDrawer(Gravity.RIGHT);
		}
	};

	@Override
	public void loadMore() {
		super.loadMore();
		page++;
		sendNet();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_mcb);
		ButterKnife.bind(this);
		setSupportActionBar(tool_bar);
		channelHeadCell=new ChannelHeadCell(getActivity());
		listView.setRhView(channelHeadCell.findViewById(R.id.toolBar));

		listView.addHeaderView(channelHeadCell);
		adapter = new ChannelMcbAdapter(getActivity(), mDatas);
		//底部添加按钮



		fab.attachToRecyclerView(listView);
		super.init(adapter);
		fab.setOnClickListener(fabOnclick);
		// The text view is used only to convert 14sp into pixels through its paint, and that value
		// becomes the button's text size.
		TextView tv_tmp=new TextView(getActivity());
		tv_tmp.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		fab.setText("第1期");
		fab.setColor(Color.WHITE);
		fab.setTextSize(tv_tmp.getPaint().getTextSize());
		super.registLisviewScrollerHeader(false);

		initDrawer();

		listView.setRefreshLister(new RHRecyclerView.OnRefreshLister() {
			@Override
			public void onRefresh() {
				page = 1;
				progressbar.setVisibility(View.VISIBLE);
				sendNet();
			}
		});

		// Picking an issue closes the drawer, stores the issue, relabels the button, and reloads
		// from page 1.
		layout_drawer.setDelegate(new McbDrawerLayout.IDelegate() {
			@Override
			public void onSelectedQi(int qi) {
				drawer.closeDrawer(Gravity.RIGHT);
				curryQi=qi;
				page=1;
				fab.setText(String.format("第%d期",curryQi));
				sendNet();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Nothing is redrawn before the first rows load. Only visible positions that fall inside
		// mDatas and hold CELL_ITEM rows are refreshed.
		if (mDatas.isEmpty()||listView==null||adapter==null){
			return;
		}
		LinearLayoutManager layoutManager= (LinearLayoutManager) listView.getLayoutManager();
		int firstPos=layoutManager.findFirstVisibleItemPosition();
		int lastPos=layoutManager.findLastVisibleItemPosition();
		for (int i=firstPos;i<=lastPos;i++){
			if (i<0||i>=mDatas.size())continue;
			int cellType=Integer.parseInt(mDatas.get(i).getDataType().toString());
			if (cellType== Enum_Mcb.CELL_ITEM.ordinal()){
				adapter.notifyItemChanged(i);
			}
		}
	}

	@Override
	public void sendNet() {
		MengchongApi.getMengchongList(getActivity(),curryQi,limit,page,channel_id, new JsonResponseListener() {
			@Override public void didFail(String url, String error) {
				listView.onRefreshComplete();
				listView.complate(false);
				// Only an offline failure on page 1 shows the no-network empty state.
				if(!NetUtil.isNetConnected()){
					if(page==1){
						view_empty.setVisibility(View.VISIBLE);
						view_empty.setState(ListEmptyView.STATE_NO_NET);
					}
				}
			}
			@Override public void didSuccess(String url, JSONObject response) {
				progressbar.setVisibility(View.GONE);
				listView.onRefreshComplete();
				JSONObject jsonData= response.getJSONObject("data");
				MD_McbData data= JSON.parseObject(jsonData.toString(), MD_McbData.class);
				// The label follows the issue the server returned, which can differ from curryQi.
				fab.setText(String.format("第%d期",data.getQishu()));
				ArrayList<MD_Btn> btnList = (ArrayList<MD_Btn>) JSON.parseArray(jsonData.getString("btns"),MD_Btn.class);
				if (null != btnList && !btnList.isEmpty()){
					setBtn(btnList);
				}
				// Only the first page refreshes the toolbar, header, drawer issues and buttons,
				// and unlocks the drawer.
				if (page==1){
					fab.setVisibility(View.VISIBLE);
					fab.show(true);
					refreshTool(data.getChannel());
					layout_drawer.initData(data.getQishu_list(),data.getQishu());
					drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
					channelHeadCell.initViews(channelInfo);
					if (data.getBtns()!=null&&!data.getBtns().isEmpty()){
						setBtn(data.getBtns());
					}
				}
				// mDatas is cleared on every first page, so an empty first page shows the empty view.
				if (page==1)mDatas.clear();
				if (data.getList()!=null&&!data.getList().isEmpty()){
					// The second argument is true when the returned issue equals the drawer's
					// highest issue.
					ArrayList<BaseBean> mcbCellDatas = McbDataUtil.recalMcbData(data,data.getQishu()==layout_drawer.getMaxQi(), Enum_Mcb.end.ordinal()-1);
					mDatas.addAll(mcbCellDatas);
					adapter.notifyDataSetChanged();
					view_empty.setVisibility(View.GONE);
				}else if (page==1){
					adapter.notifyDataSetChanged();
					view_empty.setVisibility(View.VISIBLE);
					view_empty.setState(ListEmptyView.STATE_NO_DATA);
				}
				// With limit 10, an answer of 4 items or a null list calls complate(false); 10
				// items call complate(true).
				if (data.getList()!= null&&data.getList().size()<limit){
					listView.complate(false);
				}else if (data.getList()==null){
					listView.complate(false);
				}else {
					listView.complate(true);
				}
			}
		}).send();
	}

}
