/*
 * Turns a list of custom tasks into list-view beans, putting a DRIVERTWO MD_Driver bean before
 * each task and one after the last, and marking each task as CUSTOM.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_TaskType;
import com.lantenix.bean.my.mytask.MD_CustomTask;

import java.util.ArrayList;
import java.util.List;

public class TaskListUtil {

	public static ArrayList<BaseBean> getData(List<MD_CustomTask> tasks) {

		ArrayList<BaseBean> list = new ArrayList<BaseBean>();

		// Null or empty input returns an empty list with no closing bean; two tasks give five
		// beans.
		if (tasks == null) {
			return list;
		}

		if (tasks.isEmpty()) {
			return list;
		}

		for (MD_CustomTask task : tasks) {

			MD_Driver dr = new MD_Driver();

			dr.setDataCellType(Enum_TaskType.DRIVERTWO.ordinal());

			list.add(dr);

			task.setDataCellType(Enum_TaskType.CUSTOM.ordinal());
			list.add(task);

		}

		MD_Driver dr = new MD_Driver();
		dr.setDataCellType(Enum_TaskType.DRIVERTWO.ordinal());
		list.add(dr);
		return list;
	}

}
