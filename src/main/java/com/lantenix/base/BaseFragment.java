/*
 * Base fragment that gives its host activity already typed as BaseActivity.
 */
package com.lantenix.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment shown inside a com.lantenix.base.BaseActivity (the butterknife family of screens).
 */
public class BaseFragment extends Fragment {

	/** The fragment's view, which subclasses inflate once and keep. */
	protected View rootView;

	public BaseActivity getBaseActivity() {
		// Throws ClassCastException when the host is not a BaseActivity, and returns null before
		// the fragment is attached.
		return (BaseActivity) getActivity();
	}
}
