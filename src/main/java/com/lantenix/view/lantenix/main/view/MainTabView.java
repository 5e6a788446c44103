/*
 * Bottom tab bar for the home screen, with three text tabs and a badge over the follow tab. A tap
 * is turned into a page index and handed to the delegate. The host then calls setPage with an
 * index to restyle the tabs. The order of mTxtMenus ties the two together, because the index
 * reported by onClick must match the position styled by setPage. updateRedPoint refreshes the
 * badge from the user manager's red-point JSON whenever it is called.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/***************************************************
 * 功能说明: Activity首页底部导航tab
 ***************************************************/
public class MainTabView extends RelativeLayout {
	@Bind(R.id.txt_channel)
	TextView txt_channel;
	@Bind(R.id.txt_tj)
	TextView txt_tj;
	@Bind(R.id.txt_care)
	TextView txt_care;
	@Bind(R.id.point_follow)
	BGABadgeRelativeLayout point_follow;
	
	/**
	 * 初始化完成list
	 */
	ArrayList<TextView> mTxtMenus;
	
	private onPageSeletedDelegate delegate;
	public MainTabView(Context context) {
		super(context);
		initView(context);
	}

	public MainTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	protected void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_main_tab, this,true);
		ButterKnife.bind(this, view);
		// The list is filled in the order tj, channel, care so that list positions 0, 1 and 2
		// match the indices produced by onClick.
		mTxtMenus=new ArrayList<TextView>(3);
		mTxtMenus.add(txt_tj);
		mTxtMenus.add(txt_channel);
		mTxtMenus.add(txt_care);
	}
	
	@OnClick({R.id.txt_channel,R.id.txt_tj,R.id.txt_care})
	public void onClick(View v){
		// Starts at 0, so a click from any other id reports page 0.
		int index=0;
		if (v.getId()==R.id.txt_tj){//点推荐
			index=0;
		}
		if (v.getId()==R.id.txt_channel){//点频道
			index=1;
		}
		if (v.getId()==R.id.txt_care){//点关注
			index=2;
		}
		// With no delegate set, clicks are ignored.
		if (delegate!=null)
			delegate.onPageSelected(index);
	}
	
	public interface onPageSeletedDelegate{
		public void onPageSelected(int index);
	}
	
	public void setDelegate(onPageSeletedDelegate delegate){
		this.delegate=delegate;
	}
	
	/**
	 * 根据类别变换页面样式
	 * @param page
	 * void
	 */
	public void setPage(int page){
		// Exactly one tab is highlighted when page is 0 to 2. For example, setPage(1) makes
		// txt_channel 19sp white and the other two 16sp pink. Any other value leaves all three in
		// the unselected style.
		for ( int i=0;i<mTxtMenus.size();i++){
			if (page==i){
				mTxtMenus.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
				mTxtMenus.get(i).setTextColor(Color.WHITE);
			}else{
				mTxtMenus.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				mTxtMenus.get(i).setTextColor(Color.parseColor("#ffc0c0"));
			}
		}
		
	}
	
	/**
	 * 更新道理关注红点
	 * void
	 */
	public void updateRedPoint(){
		// The badge is hidden when the red-point object is null, when it lacks "main_follow", or
		// when point_txt is empty per StrUtil.
		JSONObject redPoint=XUserMannager.getInstance().getRedPointObj();
		if (redPoint==null){
			point_follow.hiddenBadge();
		}else {
			if (redPoint.containsKey("main_follow")){
				JSONObject followPoint=redPoint.getJSONObject("main_follow");
				String point=followPoint.getString("point_txt");
				if (StrUtil.isEmpty(point)){
					point_follow.hiddenBadge();
				}else{
					// A value of "0" still shows a badge, but with a blank text so it draws as a
					// plain dot. Any other text is shown as the badge label.
					if ("0".equals(point))
						point_follow.showTextBadge(" ");
					else
						point_follow.showTextBadge(point);
				}
			}else{
				point_follow.hiddenBadge();
			}
		}
	}
}
