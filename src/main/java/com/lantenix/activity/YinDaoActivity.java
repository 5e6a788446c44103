/*
 * Shows a swipeable guide of five pages and keeps a row of dot images in step with the selected
 * page. The first four pages are one fragment type built with the numbers 1 to 4, and the last
 * page is a different fragment type. On creation the activity binds its views, initialises the
 * screen helper and reports the install with the device's Android ID, ignoring the reply. It then
 * fills the fragment list and hands it to the pager. Each page change records the position and
 * redraws the indicator, which is hidden on the last page.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.FGPagerAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.yindao.YdFirstTypeFragment;
import com.lantenix.fragment.yindao.YdTwoTypeFragment;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.VersionRequests;
import com.lantenix.util.ScreenUtil;

import java.util.ArrayList;

public class YinDaoActivity extends BaseActivity {
	int curryPage = 0;
	ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>(4);

	@Bind(R.id.viewPager)
	ViewPager viewPager;
	@Bind(R.id.layout_indicator)
	LinearLayout layout_indicator;

	private void install() {
		String androidId = android.provider.Settings.Secure.getString(getBaseContext().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		// Both callbacks are empty, so neither success nor failure of the install report changes
		// the screen.
		VersionRequests.getInstance().reportInstall(androidId, this, new JsonResponseListener() {

			@Override
			public void didSuccess(String tag, JSONObject data) {

			}

			@Override
			public void didFail(String tag, String msg) {

			}
		}).execute();
	}

	/**
	 * Hides the indicator row on the last page, which is index 4 with five fragments, and shows it
	 * on every other page. Each ImageView child whose tag string equals the page number is then
	 * drawn as focused, for example the child tagged "2" on page 2, and every other ImageView is
	 * drawn as unfocused. Children that are not ImageViews are skipped. Each ImageView child needs
	 * a non-null tag, because getTag() is dereferenced.
	 */
	final void updateIndicatorByPage(int page) {
		if (page == mFragments.size() - 1) {
			layout_indicator.setVisibility(View.INVISIBLE);
		} else {
			layout_indicator.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < layout_indicator.getChildCount(); i++) {
			if (layout_indicator.getChildAt(i) instanceof ImageView) {
				ImageView img = (ImageView) layout_indicator.getChildAt(i);
				if (img.getTag().equals("" + page)) {
					img.setImageDrawable(getResources().getDrawable(R.drawable.circle_focus_page));
				} else {
					img.setImageDrawable(getResources().getDrawable(R.drawable.circle_lose_page));
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yindao);
		ButterKnife.bind(this);
		ScreenUtil.defaultCenter().init(getActivity());

		install();
		YdFirstTypeFragment one = new YdFirstTypeFragment(1);
		YdFirstTypeFragment two = new YdFirstTypeFragment(2);
		YdFirstTypeFragment three = new YdFirstTypeFragment(3);
		YdFirstTypeFragment four = new YdFirstTypeFragment(4);
		// The different fragment type goes last, so the index of the last page is the one at which
		// updateIndicatorByPage hides the dots.
		YdTwoTypeFragment five = new YdTwoTypeFragment();
		mFragments.add(one);
		mFragments.add(two);
		mFragments.add(three);
		mFragments.add(four);
		mFragments.add(five);
		// The pager shows the pages in the order they were added above.
		viewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(), mFragments));
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				curryPage = position;
				updateIndicatorByPage(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mFragments != null) {
			mFragments.clear();
		}
	}

}
