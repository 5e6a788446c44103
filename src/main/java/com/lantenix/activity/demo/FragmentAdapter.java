/*
 * Supplies a view pager with fragments and titles from two lists that run in parallel, and builds
 * a custom tab view for each position from the same titles. Position i of the fragments list pairs
 * with position i of the titles list, so titles needs at least as many entries as fragments.
 * getTabView inflates through the context, so it works only when the four-argument constructor was
 * used.
 */
package com.lantenix.activity.demo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;

import java.util.List;

/**
 * Pages of fragments, each with the title of its tab.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Kept by reference; the page count always follows this list's current size.
	 */
	private List<Fragment> fragments;
	private List<String> titles;
	/**
	 * Stays null with the three-argument constructor; only getTabView reads it.
	 */
	private Context context;

	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	public FragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		this(fm, fragments, titles);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/** The tab's own view: its title in R.id.tab_title. */
	public View getTabView(int position) {
		// Inflated with no parent, so the layout root's own layout parameters are dropped; the tab
		// that receives the view sizes it.
		View view = LayoutInflater.from(context).inflate(R.layout.tab_item_view, null);
		((TextView) view.findViewById(R.id.tab_title)).setText(titles.get(position));
		return view;
	}
}
