package com.lantenix.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MainPersonView;

import java.util.ArrayList;

/**
 * Builds rows from mDatas, which interleaves user rows and divider rows.
 */
public class SearchFriendActivity$ListAdapter extends ExCommonRcvAdapter<BaseBean> {
	Context context;
	ArrayList<BaseBean> mDatas;

	final SearchFriendActivity activity;

	public SearchFriendActivity$ListAdapter(SearchFriendActivity activity, Context context, ArrayList<BaseBean> datas) {
		super(datas);
		this.activity = activity;
		this.context = context;
		this.mDatas = datas;
	}

	@NonNull
	@Override
	protected AdapterItem<BaseBean> initItemView(Object type) {
		// Type 1 maps to a person row; every other value, including the divider's type, maps to
		// the divider view. The type's string form must parse as an int.
		if (Integer.parseInt(type.toString()) == 1) {
			return (AdapterItem<BaseBean>) (AdapterItem) new MainPersonView(context);
		} else {
			return (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
		}

	}
}
