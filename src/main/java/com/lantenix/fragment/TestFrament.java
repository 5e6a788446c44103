/*
 * Sample fragment that inflates a layout through the base helper and creates a list adapter from
 * the same inflater, keeping it in a field.
 */
package com.lantenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.FragmentListAdapter;

public class TestFrament extends BaseFragment {
	BaseAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Called first so the base records the tag and cache entry; its null view is discarded.
		super.onCreateView(inflater, container, savedInstanceState);
		View mainView = setAbContentView(inflater, R.layout.fragment_selector);
		adapter = new FragmentListAdapter(inflater);
		
		
		return mainView;
	}
	void testMethod(){
		
	}
}
