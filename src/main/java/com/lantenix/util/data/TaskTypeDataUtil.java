/*
 * Tags each custom task item with a cell type based on its progress value and returns the items in
 * their original order; null input gives an empty list.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_TaskItemType;
import com.lantenix.bean.my.mytask.MD_ZdyTaskItem;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class TaskTypeDataUtil {

	public static ArrayList<BaseBean> getData(ArrayList<MD_ZdyTaskItem> menu) {
		ArrayList<BaseBean> data = new ArrayList<BaseBean>();
		if (menu != null) {

			for (MD_ZdyTaskItem d : menu) {

				// Empty progress means SINGLE and any other value MULTIL; the caller's items are
				// changed in place.
				if (StrUtil.isEmpty(d.getProgress())) {
					d.setDataCellType(Enum_TaskItemType.SINGLE.ordinal());
				} else {
					d.setDataCellType(Enum_TaskItemType.MULTIL.ordinal());
				}
				data.add(d);
			}

		}
		return data;
	}

}
