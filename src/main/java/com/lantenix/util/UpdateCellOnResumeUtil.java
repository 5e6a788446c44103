/*
 * Refreshes the button cells currently visible in the list and makes sure each one has a like-list
 * cell right after it. It reads the visible range from the layout manager and maps list indices to
 * adapter positions by adding the header count. When a button cell has no following like cell, the
 * method copies the locally synced like data into a new cell and inserts it into the data source.
 */
package com.lantenix.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Buttons;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.manager.ZanPinlunNumSyncManager;

import java.util.ArrayList;

/**
 * @描述 刷新可见区域内的按钮单元格，并同步其后的点赞单元格的工具
 * 
 */
public class UpdateCellOnResumeUtil {

	public static void updateMainButtonsCell(RecyclerView BaseRecyclerView,
			ArrayList<BaseBean> grp, ExCommonRcvAdapter BaseAdater) {
		// An empty list, or a missing view or adapter, leaves nothing to refresh.
		if (grp.isEmpty() || null == BaseRecyclerView || null == BaseAdater) {
			return;
		}
		// The cast assumes the view uses a LinearLayoutManager, since only that class provides the
		// visible-position lookups.
		LinearLayoutManager layoutManager = (LinearLayoutManager) BaseRecyclerView.getLayoutManager();
		// 获取可视的第一个view
		int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
		// 获取可视的最后一个view
		int lastItemPosition = layoutManager.findLastVisibleItemPosition();
		for (int i = firstItemPosition; i <= lastItemPosition; i++) {
			// Visible positions can be -1 when nothing is laid out, or can run past the data list,
			// so only indices inside grp are handled.
			if(i >= 0 && i < grp.size()){
			if (Integer.parseInt(grp.get(i).getDataType().toString()) == Enum_MainDataType.CELL_BUTTONS
					.ordinal()) {
				// Adapter positions count header views and grp indices do not. With 1 header, grp
				// index 3 is adapter position 4.
				BaseAdater.notifyItemChanged(i+BaseAdater.getHeaderViewsCount());
				if (i + 1 < grp.size()
						&& Integer.parseInt(grp.get(i+1).getDataType().toString()) == Enum_MainDataType.CELL_ZANS
						.ordinal()) {
					BaseAdater.notifyItemChanged(i+1+BaseAdater.getHeaderViewsCount());
				} else {
					
					// Only a button cell reaches this point, so the cast matches the data type
					// checked above.
					MD_Buttons mMD_Buttons = (MD_Buttons) grp.get(i);
					// 取出本地的点赞数据
					MD_ZanList zan_list = ZanPinlunNumSyncManager
							.getInstance().getZanNums()
							.get(mMD_Buttons.getPpid());
					// With no local like data, or an empty list, no like cell is inserted for this
					// button.
					if (zan_list == null || zan_list.getZanLists() == null
							|| zan_list.getZanLists().isEmpty()) {
						continue;
					}
					// 插入到数据源
					MD_ZanList temp = new MD_ZanList();
					temp.setIs_zan(zan_list.getIs_zan());
					temp.setZan_num(zan_list.getZan_num());
					temp.setZanLists(zan_list.getZanLists());
					temp.setDataCellType(Enum_MainDataType.CELL_ZANS.ordinal());
					temp.setDataTypeCount(mMD_Buttons.getDataTypeCount());
					temp.setPpid(mMD_Buttons.getPpid());
					// After this insert the next loop index points at the new like cell, which is
					// not a button cell and so gets no further handling.
					grp.add(i + 1, temp);
					BaseAdater.notifyDataSetChanged();
				}
			}
		}
		}
	}
}
