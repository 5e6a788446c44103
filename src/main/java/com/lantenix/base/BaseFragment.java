package com.lantenix.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment shown inside a com.lantenix.base.BaseActivity (the butterknife family of screens).
 */
public class BaseFragment extends Fragment {

	/** the view that a subclass's onCreateView inflates once and hands back on each later call */
	protected View rootView;

	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
}
