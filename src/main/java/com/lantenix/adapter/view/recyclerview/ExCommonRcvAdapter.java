/*
 * Takes each row's view type straight from the model, so subclasses only have to write
 * initItemView.
 */
package com.lantenix.adapter.view.recyclerview;

import java.util.List;

/**
 * Common adapter whose models tell their own row type.
 */
public abstract class ExCommonRcvAdapter<T extends AdapterModel> extends CommonRcvAdapter<T> {

	protected ExCommonRcvAdapter(List<T> mDatas) {
		super(mDatas);
	}

	@Override
	protected Object getItemType(T model) {
		return model.getDataType();
	}
}
