package com.lantenix.base;

import android.support.v4.app.Fragment;

/**
 * Fragment shown inside a com.lantenix.base.BaseActivity (the butterknife family of screens).
 */
public class BaseFragment extends Fragment {

	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
}
