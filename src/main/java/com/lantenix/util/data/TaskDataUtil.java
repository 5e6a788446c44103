/*
 * Flattens a task record into one list of beans for a list view, putting an MD_Driver bean before
 * each entry and tagging every bean with an Enum_TaskType ordinal as its cell type. Menu items
 * come first, each after a DRIVER bean. Custom tasks follow, each after a DRIVERTWO bean, with one
 * more DRIVERTWO bean closing that section.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_TaskType;
import com.lantenix.bean.my.mytask.MD_CustomTask;
import com.lantenix.bean.my.mytask.MD_MyTask;
import com.lantenix.bean.my.mytask.MD_TaskItem;
import com.lantenix.bean.release.MD_Driver;

import java.util.ArrayList;

public class TaskDataUtil {

	public static ArrayList<BaseBean> getData(MD_MyTask myTask) {
		ArrayList<BaseBean> list = new ArrayList<BaseBean>();
		// A null task record gives an empty list.
		if (myTask != null) {

			ArrayList<MD_TaskItem> task_menu = myTask.getTask_menu();

			if (task_menu != null) {

				for (MD_TaskItem task : task_menu) {

					MD_Driver dr = new MD_Driver();
					dr.setDataCellType(Enum_TaskType.DRIVER.ordinal());
					list.add(dr);

					// The cell type is set on the caller's bean itself, so the passed-in task is
					// changed.
					task.setDataCellType(Enum_TaskType.BASIC.ordinal());
					list.add(task);

				}
			}

			ArrayList<MD_CustomTask> task_list = myTask.getTask_list();

			if (task_list != null) {

				for (MD_CustomTask task : task_list) {

					com.lantenix.bean.MD_Driver dr = new com.lantenix.bean.MD_Driver();
					dr.setDataCellType(Enum_TaskType.DRIVERTWO.ordinal());
					list.add(dr);

					task.setDataCellType(Enum_TaskType.CUSTOM.ordinal());
					list.add(task);

				}
				// Added whenever task_list is non-null, even when it is empty; two menu items and
				// one custom task give 7 beans.
				com.lantenix.bean.MD_Driver dr = new com.lantenix.bean.MD_Driver();
				dr.setDataCellType(Enum_TaskType.DRIVERTWO.ordinal());
				list.add(dr);
			}

		}
		return list;
	}
}
