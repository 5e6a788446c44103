/*
 * Shows a sort list by attaching a FindSortAdapter to the CCListView in layout_sort_main.
 */
package com.lantenix.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.sort.FindSortAdapter;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.view.pullview.CCListView;

public class FindSortListFragment extends BaseFragment {
	private BaseAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = setAbContentView(inflater, R.layout.layout_sort_main);
		CCListView listView = (CCListView) view.findViewById(R.id.list);
		// The adapter gets null where data would go, plus the list view itself.
		adapter = new FindSortAdapter(getActivity(), null, listView);
		listView.setAdapter(adapter);
		return view;
	}

}
