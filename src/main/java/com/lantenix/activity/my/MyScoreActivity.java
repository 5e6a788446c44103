/*
 * Shows the user's score history in two tabs, with a sliding indicator under the selected tab and
 * a paged list. onCreate connects the list to a ScoreAdapter over scoreList, tags each tab with
 * its index and loads the first page of type "1". A tab click moves the indicator, switches
 * scoreType, resets pageNum to 1 and loads again, while ScoreResponseCallback and
 * ScoreLoadListener handle responses and paging. onDataLoaded and onDataRefresh each show the
 * empty view with a different type.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.my.ScoreAdapter;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.ThemeManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.my.MyScore;
import com.lantenix.net.api.AppUpdateRequest;
import com.lantenix.util.DensityUtils;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的积分
 */
public class MyScoreActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.img_head)
	ImageView headImage;
	
	@ViewInject(R.id.layout_head)
	View headLayout;
	
	TextView lantenixTextView;
	
	TextView expTextView;
	
	ImageView selectedLine;
	/**
	 * Index of the tab the indicator sits under; moveIndicator animates from it and then stores
	 * the new index.
	 */
	int selectedOffset = 0;

	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;
	
	@ViewInject(R.id.txt_des)
	TextView descText;
	
	@ViewInject(R.id.list_scroe)
	CCListView scoreListView;
	
	/**
	 * pageSize and pageNum are sent as decimal strings; a tab switch resets pageNum to 1.
	 */
	int pageSize = 10;
	int pageNum = 1;
	int lastTabIndex = 0;
	/**
	 * Score type "1" belongs to tab 0 (exp) and "2" to tab 1 (lantenix).
	 */
	String scoreType = "1";
	
	ScoreAdapter scoreAdapter;
	ArrayList<MyScore> scoreList;
	
	ArrayList<TextView> tabTextViews; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_score);
		navBar = setupNavBar();
		navBar.setTitleText("我的积分");
		navBar.setLogo(R.drawable.drop_back);
		ImageView instruct = addRightImageButton(R.drawable.drop_btn_instract_selector);
		
		scoreList = new ArrayList<MyScore>();
		scoreAdapter = new ScoreAdapter(this, scoreList);
		this.scoreListView.setAdapter(scoreAdapter);
		
		tabTextViews = new ArrayList<TextView>();
		
		selectedLine = (ImageView) headLayout.findViewById(R.id.img_line_selected);
		
		expTextView =  (TextView) headLayout.findViewById(R.id.txt_exp);
		lantenixTextView =  (TextView) headLayout.findViewById(R.id.txt_lantenix);
		
		// The order of the tabs here sets their tag index: exp is 0 and lantenix is 1. onClick parses
		// that tag.
		this.tabTextViews.add(this.expTextView);
		this.tabTextViews.add(this.lantenixTextView);
		
		int index = 0;
		for(TextView textview : tabTextViews){
			textview.setTag(index++);
			textview.setOnClickListener(this);
		}
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();
		// Sizes the indicator to half the screen width, one width per tab, and 2dp high;
		// moveIndicator shifts it by whole widths.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayMetrics.widthPixels / 2, DensityUtils.dip2px(this, 2.0F));
		selectedLine.setLayoutParams(layoutParams);
		
		// Needs a logged-in user, because the avatar URL is read from the current user.
		ImageLoader.getInstance().displayRound(headImage, UserManager.getInstance().getCurrentUser().avater + "-100-100-c.jpg");
		
		scoreListView.setAbOnListViewListener(new ScoreLoadListener(this));
		
		instruct.setOnClickListener(new InstructionClickListener(this));
		
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
		
		loadScores();
	}
	
	/**
	 * With index_tab -1, as onClick passes, the line moves from selectedOffset times its width to
	 * index times its width. For example, going from tab 0 to tab 1 on a 1080-pixel-wide screen
	 * moves it from 0 to 540 pixels. Any other index_tab replaces the width as the step.
	 * setFillAfter keeps the line at its end position, and selectedOffset is updated last so the
	 * next move starts there.
	 */
	private void moveIndicator(View v, int index, int index_tab) {
		TranslateAnimation a;
		
		if(index_tab == -1){
			a = new TranslateAnimation(selectedLine.getWidth()
					* selectedOffset, selectedLine.getWidth() * index, 0, 0);
		}else{
			a = new TranslateAnimation(selectedOffset * index_tab, index_tab * index, 0, 0);
		}
		a.setFillAfter(true);
		a.setDuration(200);
		selectedLine.startAnimation(a);
		
		highlightTab(v.getId());
		
		selectedOffset = index;
	}

	/**
	 * Gives the tab whose id matches the theme's YELLOW colour and every other tab NAV_TITLE.
	 */
	private void highlightTab(int id) {
		for(TextView txt: tabTextViews){
			if(txt.getId() == id)
				txt.setTextColor(ThemeManager.getInstance().getColor( "YELLOW"));
			else
				txt.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
		}
	}

	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		this.emptyView.setType(0);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		this.emptyView.setType(2);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	public void loadScores(){
		AppUpdateRequest.getInstance().getScoreList(scoreType, pageSize + "", pageNum + "", new ScoreResponseCallback(this), this).send();
	}
	
	@Override
	public void onClick(View v) {
		// The tag is the index set in onCreate; index 0 selects type "1" and any other index
		// selects type "2".
		int tab = Integer.parseInt(v.getTag().toString());
		moveIndicator(v, tab, -1);
		
		if(tab == 0){
			scoreType = "1";
		}else{
			scoreType = "2";
		}
		
		pageNum = 1;
		// Scrolls to the top and re-enables pull-to-load, so the list starts fresh for the new
		// type before its first page is requested.
		scoreListView.setSelection(0);
		this.scoreListView.setPullLoadEnable(true);
		loadScores();
	}

}
