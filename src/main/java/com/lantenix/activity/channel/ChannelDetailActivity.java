/*
 * Shows one channel's page: a header cell with the channel's info, a sort-menu row and a paged
 * list of posts. onCreate builds the header, the menu model and the adapter, then init starts
 * sendNet; while channelInfo is still null, sendNet asks for the info through sendGetInfo instead,
 * and that answer calls sendNet again to load the list. page, sort and mDatas are shared by menu
 * taps, pull-to-refresh, loadMore and the answers, and a first-page answer rebuilds the list with
 * the menu row first. Upload events from the Otto bus show or hide an upload popup while the
 * activity is registered.
 */
package com.lantenix.activity.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelDetailAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.channel.MD_ChannelHotNew;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.enums.Enum_ChannelDetail;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.UploadToastManager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.PopUploadToastView;
import com.lantenix.view.lantenix.channel.subject.ChannelHeadCell;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ChannelDetailActivity extends ChannelBaseActivity {

	@Bind(R.id.view_empty) ListEmptyView view_empty;
	@Bind(R.id.layout) RelativeLayout layout;
	@Bind(R.id.btn_send)RippleView sendBtn;
	@Bind(R.id.sendbtn_layout)RelativeLayout sendbtn_layout;
	@Bind(R.id.upload_progress) public ProgressBar upload_progress;
	@Bind(R.id.btn_send_img) ImageView btn_send_img;
	@Bind(R.id.progressbar)ProgressBar progressbar;


	/**
	 * One-based page number. Menu taps and pull-to-refresh reset it to 1, and loadMore increments
	 * it; a first-page answer replaces the list instead of appending to it.
	 */
	int page=1;
	/**
	 * Page size sent with each content request; an answer shorter than this ends further loading.
	 */
	int page_limit=10;

	ChannelHeadCell channelHeadCell;
	/**
	 * Model of the sort-menu row; it is put back as the first row of mDatas on each first-page
	 * load, and its sort follows the sort field.
	 */
	MD_ChannelHotNew hotNew;

	/**
	 * Sort key sent with the content request; it starts at "1" and is replaced by the tapped menu
	 * item's sort.
	 */
	private String sort="1";
	boolean isScrollToTop=false;







	/**
	 * Requires channelInfo to be set. The header is filled first. If the channel has an activity
	 * with a non-empty channel_id, the send button's image is chosen: type "2" gets the join image
	 * only while the current time is before pkstart_time, which must parse as a long. Type "1"
	 * with status "3" gets the other image. Otherwise the image stays as it is.
	 */
	final void addChannelInfo(){
		channelHeadCell.initViews(channelInfo);
		/**设置右下角按钮图片*/
		if (channelInfo.getActivity()!=null
				&&!channelInfo.getActivity().getChannel_id().isEmpty()){

			if ("2".equals(channelInfo.getActivity().getType())){
				//参加
				if (TimeUtil.getNowDate()<Long.parseLong(channelInfo.getActivity().getPkstart_time())){
					btn_send_img.setImageDrawable(
							getResources().getDrawable(R.drawable.hd_join_bg));
				}
			}else if ("1".equals(channelInfo.getActivity().getType())
					&&"3".equals(channelInfo.getActivity().getStatus())){
				btn_send_img.setImageDrawable(
						getResources().getDrawable(R.drawable.myyd_big_bg));
			}
		}


	}




	/**
	 * Only a tap at position 0 also recolours layout_menu and moves its underline. Every tap
	 * stores the new sort, resets to page 1 and reloads, which rebuilds mDatas when the answer
	 * arrives.
	 */
	public void OnClickMenuHotNew(MD_ChannelHotNew hotNewMenu, int position) {
		sort=hotNewMenu.getSort();
		hotNew.setSort(sort);
		if (position==0){
			layout_menu.setTextColorByModel(hotNewMenu);
			layout_menu.setViewLinePosition(hotNewMenu);
		}
		page = 1;
		showLoadingDialog();
		sendNet();
	}

	@Subscribe
	public void isShowUpload(UploadToastEvent event){
		// An isShow of 0 closes the popup and hides the progress bar. Any other value closes a
		// popup that is still showing and opens a new one from the application's current upload
		// info and status.
		if (event.getIsShow()==0){
			if (popUploadToastView != null){
				popUploadToastView.dismiss();
			}
			upload_progress.setVisibility(View.GONE);
		}else{
			if (popUploadToastView != null
					&& popUploadToastView.isShowing()){
				popUploadToastView.dismiss();
			}
			LanteNixApplication application = LanteNixApplication.getInstance();
			popUploadToastView =  new UploadToastManager().showUploadToastPop(
					getApplicationContext(), layout,sendbtn_layout,
					upload_progress, application.uploadInfo, application.uploadStatus);
		}
	}

	/**
	 * Current upload popup; it stays null until the first show event.
	 */
	PopUploadToastView popUploadToastView = null;

	/**
	 * Read from the channel info: 1 shows the send image, and any other value hides it.
	 */
	int ispublish = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_detail);
		ButterKnife.bind(this);
		setSupportActionBar(tool_bar);
		// Registration lets isShowUpload receive bus events; it is undone in onDestroy.
		BusProvider.getInstance().register(this);
		channelHeadCell=new ChannelHeadCell(getActivity());
		listView.setRhView(channelHeadCell.findViewById(R.id.toolBar));

		listView.addHeaderView(channelHeadCell);
		hotNew=new MD_ChannelHotNew();
		hotNew.setDataCellType(Enum_ChannelDetail.CELL_CHANNEL_HOT_NEW.ordinal());
		// The same type count (END's ordinal minus 1) is passed to relCalMainData when rows are
		// built.
		hotNew.setDataTypeCount(Enum_ChannelDetail.END.ordinal()-1);
		hotNew.setSort(sort);
		layout_menu.initByData(hotNew,1);

		adapter = new ChannelDetailAdapter(getActivity(), mDatas);
		// init's sendNet requests the channel info, as channelInfo is still null; the info's answer
		// loads the list (sendNet), whose rows need the viewer's admin_level.
		super.init(adapter);
		super.registLisviewScrollerHeader(true);

		//参与按钮被点击
		sendBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sending starts only for a logged-in user; otherwise a toast asks the user to log
				// in first.
				if(XUserMannager.getInstance().isLogin(ChannelDetailActivity.this)){
					starToSend();
				}else{
					ToastUtil.getInstance().showToast(ChannelDetailActivity.this, "请先登录");
				}
			}
		});


		// Pull-to-refresh reloads from page 1 and shows progressbar, which sendNet hides on both
		// success and failure.
		listView.setRefreshLister(new RHRecyclerView.OnRefreshLister() {
			@Override
			public void onRefresh() {
				page = 1;
				progressbar.setVisibility(View.VISIBLE);
				sendNet();
			}
		});
	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		UpdateCellOnResumeUtil.updateMainButtonsCell(listView,mDatas,adapter);
	}


	@Override public void loadMore() {
		page++;
		sendNet();
	}

	@Override public void sendNet() {
		// No list request goes out yet, so the refresh and loading indicators are stopped here
		// rather than by a response.
		if (channelInfo == null) { // the info's answer sends it
			listView.onRefreshComplete();
			hideLoadingProgress();
			progressbar.setVisibility(View.GONE);
			sendGetInfo();
			return;
		}


		ChannelApi.getContents(getActivity(),channel_id
				, "",sort,page_limit,page, new JsonResponseListener() {
			@Override public void didFail(String url, String error) {
				// A failure hides the empty view and calls complate(false) to stop further
				// loading, leaving the current rows unchanged.
				view_empty.setVisibility(View.GONE);
				listView.onRefreshComplete();
				listView.complate(false);
				hideLoadingProgress();
				progressbar.setVisibility(View.GONE);
			}

			@Override public void didSuccess(String url, JSONObject response) {
				view_empty.setVisibility(View.GONE);
				listView.onRefreshComplete();
				listView.complate(true);
				progressbar.setVisibility(View.GONE);
				ArrayList<MD_MainInfo> datas = (ArrayList<MD_MainInfo>) JSON.parseArray(
						response.getString("data"), MD_MainInfo.class);
				// With page_limit 10, an answer of 7 rows calls complate(false) after the earlier
				// complate(true), so loading ends; exactly 10 rows leaves loading on.
				if (datas == null || datas.isEmpty()||datas.size()<page_limit) {
					listView.complate(false);
				}
				// Rows are built from the posts using the viewer's admin_level, which must parse
				// as an int.
				ArrayList<BaseBean> list = MainDataUtil
						.relCalMainData(datas, null, null, 0, Enum_ChannelDetail.END.ordinal()-1, Integer.parseInt(channelInfo.getAdmin_level()));
				// On page 1 the list is rebuilt: it is cleared, the menu row goes back first, and
				// a BQSync, if one exists, is told to refresh.
				if (page==1&&null!=list){
					mDatas.clear();
					mDatas.add(hotNew);
					if (bqSync!=null)bqSync.notifyBqRefresh();
				}
				mDatas.addAll(list);
				adapter.notifyDataSetChanged();
				hideLoadingProgress();
			}
		}).send();
	}

	public void sendGetInfo() {
		NetRequest request = ChannelApi.getChannelInfo(getActivity(),channel_id,
				new JsonResponseListener() {
					@Override public void didFail(String url, String error) {
						// Only an offline failure on page 1 shows the no-network empty state; any
						// other failure shows nothing.
						if (!NetUtil.isNetConnected()) {
							if (page == 1) {
								view_empty.setVisibility(View.VISIBLE);
								view_empty.setState(ListEmptyView.STATE_NO_NET);
							}
						}
					}

					@Override public void didSuccess(String url,JSONObject response) {
						JSONObject jsonData= response.getJSONObject("data");
						if (jsonData == null) return; // no "data" field: nothing to read
						MD_ChannelInfo data= JSON.parseObject(jsonData.toString(), MD_ChannelInfo.class);
						if (data != null) {
							initTool(data);
							// Channel type "4" gets a BQSync over the list, which sendNet notifies
							// on each first-page load.
							if ("4".equals(data.getType())) {
								bqSync = new BQSync(getActivity(), listView, mDatas);
							}
							// admin_level "4" hides ripple_zan.
							if ("4".equals(data.getAdmin_level())) {
								ripple_zan.setVisibility(View.GONE);
							}
							listView.setRhView(channelHeadCell.findViewById(R.id.toolBar));
							addChannelInfo();
							// The list loads now that admin_level is known (page 1: the menu row first).
							sendNet();
							ispublish = data.getIspublish();
							if (ispublish==1) {
								btn_send_img.setVisibility(View.VISIBLE);
							} else {
								btn_send_img.setVisibility(View.GONE);
							}
						}

						// The "btns" array is read even when the channel info did not parse, and
						// buttons are set only if the array is non-empty.
						ArrayList<MD_Btn> data_btn = (ArrayList<MD_Btn>) JSON.parseArray(
								jsonData.getString("btns"), MD_Btn.class);
						if (data_btn != null && !data_btn.isEmpty()) {
							setBtn(data_btn);
						}
					}
				}).send();
		view_empty.bindLinker(request);
	}


}
