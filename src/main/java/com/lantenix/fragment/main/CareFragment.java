/*
 * Shows the followed-content feed as a pull-to-refresh list under a banner and recommendation
 * header, paging through HomeApi.getFollow. onCreateView inflates the view once and calls init,
 * which wires the refresh header, the load-more footer, the search bar and the tag sync, then
 * fires the first request. sendNet drives every load: page_id 0 means a fresh first page, and each
 * successful reply replaces page_id with the value the server returns, which the next load-more
 * sends. mDatas is the one list given to the adapter, BQSync and the resume update.
 */
package com.lantenix.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.main.SearchActivity;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.MD_MoreAdv;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_RmdUsers;
import com.lantenix.bean.release.MD_FollowChannel;
import com.lantenix.bean.user.MD_TJ_Contents;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.HomeApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.view.CareHeadView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;

 public  class CareFragment extends BaseFragment implements RecylerLoadMoreListener {
	
	@Bind(R.id.listView)       ExRecyclerView listView;//列表
	@Bind(R.id.view_empty)     ListEmptyView  view_empty;//空状态
	@Bind(R.id.refresh_header) RefreshHeaderView refresh_header;//刷新空间
	@Bind(R.id.layout_search)  RelativeLayout layout_search;
	
	MainAaaWaterFallAdapter adapter;
	CareHeadView   header;//头部
	BQSync  bqSync; //标签同步
	
	ArrayList<BaseBean>  mDatas=new ArrayList<BaseBean>();
	
	/**
	 * 0 marks the first page; otherwise it holds the page_id the last successful reply returned.
	 */
	int page_id=0;//页码
	private int page_limit=10;//每页行数
	
	private void init(){
	
		refresh_header.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(BaseHeaderView refresh_header) {
				// Resetting to 0 makes sendNet rebuild the header and replace the rows instead of
				// appending to them.
				page_id=0;
				sendNet();
			}
		});
		
		header=new CareHeadView(getActivity());
		listView.addHeaderView(header);
		listView.setItemAnimator(new FadeInUpAnimator());
		
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        
		// adapter was created in onCreateView before init runs, so it is non-null here; the header
		// and footer are added before it is set.
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
		
		// BQSync works on the same mDatas list and is told to refresh after a first page clears
		// it.
		bqSync=new BQSync(getActivity(), listView, mDatas);
        
        layout_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),SearchActivity.class);
				startActivity(intent);
			}
		});
        
		sendNet();
	}
	
	final void sendNet(){
		NetRequest request= HomeApi.getFollow(getActivity(),page_id+"" ,page_limit+"",new JsonResponseListener() {
			
			@Override
			public void didSuccess(String tag, JSONObject results) {
				// Load-more is switched on for every success and switched off again below when the
				// followed-users list comes back empty.
				listView.complate(true);
				
				JSONObject  data=results.getJSONObject("data");
				
				// The banner and recommendation header are rebuilt only for the first page. When
				// the recommendation string is empty, initGz receives null.
				if(page_id==0){
					String    vBanner=data.getString("");
					ArrayList<MD_Banner>	   bannerDatas=(ArrayList<MD_Banner>)JSON.parseArray(vBanner, MD_Banner.class);
					header.initBanner(bannerDatas);
					
					//获取关注推荐
					String    vRecomend=data.getString("");
					ArrayList<MD_Photo>  recomendDatas=null;
					if(!StrUtil.isEmpty(vRecomend)){
						recomendDatas=(ArrayList<MD_Photo>)JSON.parseArray(vRecomend, MD_Photo.class);
					}
					header.initGz(recomendDatas);
				}
				
				String   vLists=data.getString("");
				MD_TJ_Contents	 md_tj= null;
				// The content, channel and recommended-user blocks are parsed only on page 0, so
				// later pages pass null for them; the ad block is parsed on every page.
				if(!StrUtil.isEmpty(vLists)&&page_id==0){
					md_tj=JSON.parseObject(vLists, MD_TJ_Contents.class);
				}
				//获取频道数据
				String  vFollowChannel=data.getString("");
				MD_FollowChannel followChannel=null;
				if(!StrUtil.isEmpty(vFollowChannel)&&page_id==0){
					followChannel=JSON.parseObject(vFollowChannel,MD_FollowChannel.class);
				}
				String  vRmdUser=data.getString("rmd_users");
				MD_RmdUsers rmdUsers=null;
				if(!StrUtil.isEmpty(vRmdUser)&&page_id==0){
					rmdUsers=JSON.parseObject(vRmdUser,MD_RmdUsers.class);
				}
				//获取更多广告数据
				String  vMoreAdv=data.getString("");
				MD_MoreAdv moreAdv =null;
				if(!StrUtil.isEmpty(vMoreAdv)){
					moreAdv=JSON.parseObject(vMoreAdv,MD_MoreAdv.class);
				}
				JSONObject userObject=data.getJSONObject("follow_users");
				String vUserLists=userObject.getString("list");
				ArrayList<MD_MainInfo> infoDatas=(ArrayList<MD_MainInfo>)JSON.parseArray(vUserLists,MD_MainInfo.class);
				if(infoDatas==null||infoDatas.isEmpty()){
					listView.complate(false);
				}
				
				ArrayList<BaseBean> datas=MainDataUtil.reCalFollowData(md_tj, followChannel, rmdUsers,moreAdv,infoDatas);
				//第一次加载数据得时候
				if(page_id==0&&(datas!=null&&!datas.isEmpty())){
					mDatas.clear();
					bqSync.notifyBqRefresh();
				}
				// The no-data state appears only for an empty first page; any other result hides
				// the empty view.
				if(page_id==0&&datas.isEmpty()){
					view_empty.setVisibility(View.VISIBLE);
					view_empty.setState(ListEmptyView.STATE_NO_DATA);
				}else {
					view_empty.setVisibility(View.GONE);
				}
				
				mDatas.addAll(datas);
				adapter.notifyDataSetChanged();
				
				refresh_header.stopRefresh();
				  
				// page_id is updated last, after all the page_id==0 checks above, so those checks
				// see the page that was requested.
				page_id=data.getIntValue("page_id");
			}
			@Override
			public void didFail(String tag, String error) {
				refresh_header.stopRefresh();
				// While connected, a failure only stops the refresh. When offline, the no-network
				// state shows only for a first-page load, so rows already on screen stay visible.
				if(!NetUtil.isNetConnected()){
					if(page_id==0){
						view_empty.setVisibility(View.VISIBLE);
						view_empty.setState(ListEmptyView.STATE_NO_NET);
					}
				}
			}
		});
		request.send();
		
		view_empty.bindLinker(request);
	}
	
	/**
	 * Login and logout both drop the rows and reload from page 0.
	 */
	public void doLoginIn(){
		mDatas.clear();
		page_id=0;
		sendNet();
	}
	
	public void doLoginOut(){
		mDatas.clear();
		page_id=0;
		sendNet();
	}
	
	/**
	 * Sends the page_id the last reply returned; nothing is incremented here.
	 */
	@Override
	public void loadMore() {
		sendNet();
	}
	@Override
	public  View onCreateView(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {
		
		// The view is inflated and bound only once and reused after that, so init and the first
		// request run once for this instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.view_main_aaa_water_fall, null);
			// The adapter must exist before init, which hands it to the list view.
			adapter = new MainAaaWaterFallAdapter(inflater.getContext(),mDatas);
			ButterKnife.bind(this, rootView);
			init();
	    }
	    // A reused rootView may still be attached to an earlier container, and Android won't add a
	    // view that already has a parent, so it is detached first.
	    ViewGroup parent = (ViewGroup) rootView.getParent();
	    if (parent != null) {
	        parent.removeView(rootView);
	    }
	    return rootView; 
	}
	
	public  void  scrollerToTop(){
		listView.smoothScrollToPosition(0, true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
	}
}
