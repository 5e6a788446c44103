/*
 * Hosts two comment pages, received and sent, in a swipeable pager, with a custom two-button
 * header above it. The pager's own tab strip is hidden. Taps on the header buttons go to onClick,
 * which moves the pager. The pager reports back through onPageSelected, which recolours the
 * labels, slides the half-width indicator and records currentPage. Tapping the first button while
 * the first page is already showing opens a filter popup anchored under the tab row.
 */
package com.lantenix.activity.msg;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.msg.PopMenuAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.msg.MsgRecivePinLunFrament;
import com.lantenix.fragment.msg.MsgSendPinLunFragment;
import com.lantenix.util.DensityUtils;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.MenuItem;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MsgPinLunActivity extends BaseActivity implements OnPageChangeListener,OnClickListener{

	@ViewInject(R.id.mCCSlidingTabView)
	public CCSlidingTabView slidingTabView;
	
	@ViewInject(R.id.layout_head)
	View headLayout;

	@ViewInject(R.id.txt_one_btn)
	View oneBtn;
	
	@ViewInject(R.id.txt_two_btn)
	View twoBtn;
	
	@ViewInject(R.id.img_jx_sel)
	View selectedLine;
	
	@ViewInject(R.id.tab_layout)
	LinearLayout tabLayout;
	
	TextView send_tab_text;
	TextView recive_tab_text;
	
	ImageView indicatorImage;
	
	/**
	 * Index 0 holds the received-comments fragment and index 1 the sent one;
	 * slideIndicatorToSecond relies on index 1 being the sent fragment.
	 */
	List<BaseFragment> fragments = null;
	/**
	 * Last page reported by onPageSelected; onClick compares against it to tell a repeat tap on
	 * the first button from a page switch.
	 */
	int currentPage;
	/**
	 * slide indicator to first item
	 */
	private void slideIndicatorToFirst()
	{
		// The received label is highlighted and the sent label reset, using theme colours looked
		// up by key.
		recive_tab_text.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
		send_tab_text.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
		// Animates from one indicator width back to 0. On a 1080px-wide screen the indicator is
		// 540px, so it slides from x=540 to x=0. setFillAfter keeps it there, because the view's
		// layout position never changes.
		TranslateAnimation animation = new TranslateAnimation(indicatorImage.getWidth(),0,0,0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		indicatorImage.startAnimation(animation);
	}
	
	
	/**
	 * slide indicator to second item
	 */
	private void slideIndicatorToSecond()
	{
		recive_tab_text.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
		send_tab_text.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
		TranslateAnimation animation = new TranslateAnimation(0,indicatorImage.getWidth(),0,0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		indicatorImage.startAnimation(animation);
		// Every switch to the second page asks the sent fragment to update, passing null.
		fragments.get(1).update(null);
	}
	
	private void showFilterPopup()
	{
		// The popup content is inflated fresh on each call, so every qualifying tap builds a new
		// window and adapter.
		View popView = this.layoutInflater.inflate(R.layout.layout_revi_list_pop, null);
		// Background alpha 200 out of 255 leaves the list slightly see-through.
		popView.getBackground().setAlpha(200);
		ListView list = (ListView)popView.findViewById(R.id.pop_list);
		List<MenuItem> items = new ArrayList<MenuItem>();
		MenuItem item1 = new MenuItem("所有评论");
		items.add(item1);
		MenuItem item2 = new MenuItem("伙伴评论");
		items.add(item2);
		PopMenuAdapter adapter = new PopMenuAdapter(this, items,R.layout.cell_pop_txt,1);
		list.setAdapter(adapter);
		// The window is created before the item listener is set so that the listener can be handed
		// the window.
		PopupWindow window = showPopupBelow(this.tabLayout, popView,true);
		list.setOnItemClickListener(new PopItemClickListener(this, window));
	}
	
	public PopupWindow showPopupBelow(View ancher,View popView,boolean showIndicator)
	{
		// The popup width comes from measuring the inflated content, because a view not yet
		// attached has no size; the height stays wrap-content.
		DensityUtils.measureView(popView);
		int windowWidth = popView.getMeasuredWidth();
		PopupWindow popup = new PopupWindow(popView, windowWidth, LayoutParams.WRAP_CONTENT,true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is set alongside outside-touchable so that taps outside the popup
		// can close it.
		popup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		// Shown below the anchor, shifted 10 pixels to the right.
		popup.showAsDropDown(ancher, 10, 0);
		return popup;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any view other than the two buttons falls through with page 0.
		int pageindex = 0;
		switch (id) {
		case R.id.txt_one_btn:
			this.selectedLine.setVisibility(View.VISIBLE);
			break;
		case R.id.txt_two_btn:
			pageindex = 1;
			this.selectedLine.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Only a tap on the first button while page 0 is already current opens the filter; a
		// first-button tap from page 1 just switches pages.
		if(currentPage == pageindex && currentPage==0)
		{
			showFilterPopup();
		}
		this.slidingTabView.getViewPager().setCurrentItem(pageindex);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_msg_pinlun);
		navBar = setupNavBar();
		navBar.setTitleText("评论");
		navBar.setLogo(R.drawable.drop_back);
		currentPage = 0;
		// A limit of 2 keeps both pages alive, so swiping does not rebuild either fragment.
		slidingTabView.getViewPager().setOffscreenPageLimit(2);
		slidingTabView.setTabVisibility(View.VISIBLE);
		
		MsgRecivePinLunFrament recivePinLunFrament = new MsgRecivePinLunFrament();
		MsgSendPinLunFragment sendPinLunFragment = new MsgSendPinLunFragment();
		
		fragments = new ArrayList<BaseFragment>();
		fragments.add(recivePinLunFrament);
		fragments.add(sendPinLunFragment);

		List<String> list = new ArrayList<String>();
		list.add("收到的评论");
		list.add("发出的评论");
		
		// The pager's own tabs end up hidden; the header layout serves as the tab bar instead.
		slidingTabView.setTabVisibility(View.GONE);
		slidingTabView.setTabs(list, fragments);
		
		slidingTabView.setOnPageChangeListener(this);
		
		send_tab_text = (TextView) headLayout.findViewById(R.id.txt_send);
		recive_tab_text = (TextView) headLayout.findViewById(R.id.txt_recive);
		
		indicatorImage = (ImageView) headLayout.findViewById(R.id.img_line_selected);
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = getResources().getDisplayMetrics();
		// The indicator spans half the screen width, one tab, and is 2dp high converted to pixels.
		LayoutParams layoutParams = new LayoutParams(metrics.widthPixels/2, DensityUtils.dip2px(this, 2.0F));
		indicatorImage.setLayoutParams(layoutParams);
		this.oneBtn.setOnClickListener(this);
		this.twoBtn.setOnClickListener(this);
		// The screen starts on page 0, so the selected line is shown to match.
		this.selectedLine.setVisibility(View.VISIBLE);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			slideIndicatorToFirst();
			this.selectedLine.setVisibility(View.VISIBLE);
			break;
		case 1:
			slideIndicatorToSecond();
			this.selectedLine.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		// Recorded after the visuals change so that onClick sees the page now showing.
		currentPage = position;
	}
}
