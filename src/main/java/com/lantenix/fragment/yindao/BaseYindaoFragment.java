/*
 * Base class extended by YdFirstTypeFragment and YdTwoTypeFragment; its onCreateView only forwards
 * to BaseFragment, and both subclasses call it before inflating their own view.
 */
package com.lantenix.fragment.yindao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.base.BaseFragment;

public class BaseYindaoFragment extends BaseFragment{

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
