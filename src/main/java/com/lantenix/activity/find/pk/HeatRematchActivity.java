/*
 * Shows a poll split into a heat round and a rematch round, each in its own fragment inside a
 * CCSlidingTabView. The header shows the poll text, image and timeline. initPkInfo takes the title
 * from the "pkMovable" extra and queues the poll-info request. initTabs builds the pager and hides
 * the view's own tab strip; two TextViews in headLayout and a sliding underline stand in for it.
 * Selecting a page loads that round's photos from the cached fragment once pkInfo exists, animates
 * the underline and recolors the labels. onCreate must call initPkInfo after navBar is set up.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.find.pk.HeatFragment;
import com.lantenix.fragment.find.pk.RematFragment;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.find.pk.InfoTitle;
import com.lantenix.model.find.pk.PkInfo;
import com.lantenix.model.find.pk.PkMovable;
import com.lantenix.model.find.pk.Timeline;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.TimelineItemBuilder;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class HeatRematchActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	@ViewInject(R.id.mCCSlidingTabView)
	CCSlidingTabView tabView;
	/**
	 * Null until HeatRematchInfoCallback supplies it. Both photo loaders and the detail click do
	 * nothing while it is null.
	 */
	PkInfo pkInfo;
	@ViewInject(R.id.time_layout)
	LinearLayout timeLayout;
	@ViewInject(R.id.layout_head)
	View headLayout;
	private TextView heatText;
	private TextView rematText;
	private ImageView selectedLine;
	@ViewInject(R.id.doing_btn_detail)
	LinearLayout detailLayout;
	private ArrayList<TextView> tabTexts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_heat_remat);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);

		initPkInfo();
		initTabs();
		setListeners();
	}

	void showInfoTitle(InfoTitle info) {
		TextView pkText = (TextView) findViewById(R.id.current_poll_doing_text);
		pkText.setText(info.getPktxt());
		ImageView pkImg = (ImageView) findViewById(R.id.doing_img);
		getBitmapUtils().display(pkImg, info.getImage());
	}

	void showTimeline(ArrayList<Timeline> timelineList) {
		if (timelineList == null || timelineList.isEmpty()) {
			return;
		}

		int i = 0;
		int length = timelineList.size();
		for (Timeline timeline : timelineList) {
			TimelineItemBuilder builder = new TimelineItemBuilder(this);
			String time = timeline.getTime();
			String title = timeline.getTitle();
			View v = builder.build(time + "\n" + title);
			// The last timeline row hides its connector, e.g. with 2 entries on i == 1. Rows are
			// appended, never cleared.
			if (i == length - 1) {
				ImageView timeLine = (ImageView) v.findViewById(R.id.time_line);
				timeLine.setVisibility(View.GONE);
			}
			timeLayout.addView(v);
			i++;
		}

	}

	
	
	
	/**
	 * Page under which the underline currently sits; it starts at 0, matching the pager's first
	 * page.
	 */
	private int currentIndex;

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		int tabId = 0;

		switch (position) {
		case 0:
			tabId = R.id.txt_heat;
			loadHeatPhoto();
			break;
		case 1:
			tabId = R.id.txt_remat;
			loadRematPhoto();
			break;
		default:
			break;
		}

		// 移动动画
		final int tapWidth = selectedLine.getWidth();
		Animation animation = new TranslateAnimation(tapWidth * currentIndex, tapWidth * position, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		selectedLine.startAnimation(animation);
		currentIndex = position;
		// An unexpected position leaves tabId at 0, so no label matches and both get the NAV_TITLE
		// color.
		highlightTab(tabId);

	}

	private void highlightTab(int tabId) {
		for (TextView textView : tabTexts) {
			if (textView.getId() == tabId) {
				textView.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
			} else {
				textView.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
			}
		}
	}

	private void initTabs() {
		// A limit of 2 keeps both fragments alive, so switching pages does not rebuild them or
		// lose their isRequest state.
		tabView.getViewPager().setOffscreenPageLimit(2);
		tabView.setTabVisibility(View.VISIBLE);

		HeatFragment heatFragment = new HeatFragment();
		RematFragment rematFragment = new RematFragment();

		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		fragments.add(heatFragment);
		fragments.add(rematFragment);

		List<String> tabTitles = new ArrayList<String>();
		tabTitles.add("初赛");
		tabTitles.add("复赛");
		// The strip was made visible above but is hidden again before the tabs are set, so only
		// the custom header in headLayout is shown.
		tabView.setTabVisibility(View.GONE);
		tabView.setTabs(tabTitles, fragments);

		tabView.setOnPageChangeListener(this);
		tabTexts = new ArrayList<TextView>();
		selectedLine = (ImageView) headLayout.findViewById(R.id.img_line_selected);
		heatText = (TextView) headLayout.findViewById(R.id.txt_heat);
		rematText = (TextView) headLayout.findViewById(R.id.txt_remat);
		tabTexts.add(heatText);
		tabTexts.add(rematText);

		for (TextView view : tabTexts) {
			view.setOnClickListener(this);
		}

		LinearLayout.LayoutParams lp = null;
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		// Half the screen width because there are exactly two tabs; the underline is 2dp high.
		int w = dm.widthPixels / 2;
		lp = new LinearLayout.LayoutParams(w, DensityUtils.dip2px(this, 2.0F));
		selectedLine.setLayoutParams(lp);
	}

	private void initPkInfo() {
		// The "pkMovable" extra is required: without it movable is null and getPktitle throws.
		PkMovable movable = (PkMovable) getIntent().getSerializableExtra("pkMovable");
		navBar.setTitleText(movable.getPktitle());

		String pkId = getIntent().getStringExtra("pkid");
		HeatRematchInfoCallback callback = new HeatRematchInfoCallback(this);
		NetRequest request = PkApi.getInstance().getPkInfo(pkId, callback, this);
		RequestManager.getInstance().addRequest(request);
	}

	final void loadHeatPhoto() {
		// The fragment is looked up by class in FragmentCache, so the result is null if no
		// instance is cached yet. isRequest stops a second fetch after the first one.
		HeatFragment fragment = (HeatFragment) FragmentCache.getInstance().getFragment(HeatFragment.class);
		// 为空和已经请求过了则不请求了
		if (fragment != null && pkInfo != null && !fragment.isRequest) {
			fragment.getPhoto(pkInfo.getInfo().getPkid());
		}
	}

	private void loadRematPhoto() {
		RematFragment fragment = (RematFragment) FragmentCache.getInstance().getFragment(RematFragment.class);
		if (fragment != null && pkInfo != null && !fragment.isRequest) {
			fragment.getPhoto(pkInfo.getInfo().getPkid());
		}
	}

	private void setListeners() {
		detailLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Every click ends by selecting page index. Only the rematch label sets it to 1; the heat
		// label and the detail row both leave it at 0.
		int index = 0;
		switch (v.getId()) {
		case R.id.doing_btn_detail:

			if (pkInfo != null) {
				Intent intent = new Intent(this, WebViewActivity.class);
				String url = "http://api.community.example/v2/pk.html?do=detail&pkid=" + pkInfo.getInfo().getPkid();
				intent.putExtra("url", url);
				startActivity(intent);
			}
			break;
		case R.id.txt_remat:
			index = 1;
			break;
		default:
			break;
		}
		// ViewPager calls onPageSelected only when the page actually changes, so tapping the
		// current tab just recolors the labels.
		tabView.getViewPager().setCurrentItem(index);
		highlightTab(v.getId());
	}

}
