/*
 * Switches between two expression panels with two radio buttons, whose RadioTabChangeListen swaps
 * child fragments inside this fragment.
 */
package com.lantenix.fragment.main.releasecomment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.allavio.bonesocial.activity.R;
import com.lantenix.fragment.BaseFragment;

public class ExpressionFragment extends BaseFragment {

	private View view;

	/**
	 * 嫩表情， 精典
	 */
	private RadioButton defaultTab ,jingdian_check;
	FragmentManager fragmentManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child fragment manager is taken here because onCreate runs before onCreateView,
		// where checking the default tab already uses it through the listener.
		fragmentManager = getChildFragmentManager();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == view) {
			view = inflater.inflate(R.layout.expression_layout, container,
					false);
			defaultTab = (RadioButton) view.findViewById(R.id.defauslt_check);
			jingdian_check = (RadioButton) view.findViewById(R.id.jingdian_check);
			defaultTab.setOnCheckedChangeListener(new RadioTabChangeListen(this));
			jingdian_check.setOnCheckedChangeListener(new RadioTabChangeListen(this));
			// Checking happens after both listeners are attached, so the first panel is added on
			// first display.
			defaultTab.setChecked(true);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (null != parent)
			parent.removeView(view);
		return view;
	}

}
