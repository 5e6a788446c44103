/*
 * Supplies the item views for a RecyclerView list of BaseBean rows, choosing one view per row
 * type. The view type arrives as an object whose text is an ordinal of Enum_MainDataType. The
 * driver cell type gets CellDriverView, and every other type falls back to PetHomeLiveCellView.
 */
package com.lantenix.adapter.pet;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.pet.PetHomeLiveCellView;

import java.util.ArrayList;

public class PetHomeLiveAdapter extends ExCommonRcvAdapter<BaseBean> {

	Context context;
	ArrayList<BaseBean> mDatas;

	public PetHomeLiveAdapter(Context context, ArrayList<BaseBean> mDatas) {
		super(mDatas);
		this.context = context;
		this.mDatas = mDatas;
	}

	@NonNull
	@Override
	protected AdapterItem<BaseBean> initItemView(Object viewtype) {
		int type = Integer.parseInt(viewtype.toString());

		// 司机版
		if (type == Enum_MainDataType.CELL_DRIVER.ordinal()) {
			// The cast through the raw type lets the cell view be returned as
			// AdapterItem<BaseBean>.
			return (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
		}

		// 默认数据
		return (AdapterItem<BaseBean>) (AdapterItem) new PetHomeLiveCellView(
				context);
	}
}
