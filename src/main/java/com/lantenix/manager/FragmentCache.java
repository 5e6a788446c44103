/*
 * Registry of fragments whose views exist. It is searched newest first, by exact class or by tag,
 * so other screens can reach a live fragment.
 */
package com.lantenix.manager;

import com.lantenix.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录视图还在的 Fragment，供其它界面找到并更新它们
 */
public class FragmentCache {

	private static FragmentCache instance;
	private final List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	public static synchronized FragmentCache getInstance() {
		if (instance == null) {
			instance = new FragmentCache();
		}
		return instance;
	}

	public void add(BaseFragment fragment) {
		// Removing first moves a re-added fragment to the end, which keeps one entry per fragment
		// and makes it the newest match.
		fragments.remove(fragment);
		fragments.add(fragment);
	}

	public void remove(BaseFragment fragment) {
		fragments.remove(fragment);
	}

	public void clear() {
		fragments.clear();
	}

	/**
	 * 最后加入的该类 Fragment，没有时为null
	 */
	public BaseFragment getFragment(Class<?> clazz) {
		for (int i = fragments.size() - 1; i >= 0; i--) {
			if (fragments.get(i).getClass() == clazz) {
				return fragments.get(i);
			}
		}
		return null;
	}

	public BaseFragment getFragmentByTag(String tag) {
		for (int i = fragments.size() - 1; i >= 0; i--) {
			// A null tag never matches; other tags are compared with equals against each
			// fragment's getFregmentTag.
			if (tag != null && tag.equals(fragments.get(i).getFregmentTag())) {
				return fragments.get(i);
			}
		}
		return null;
	}
}
