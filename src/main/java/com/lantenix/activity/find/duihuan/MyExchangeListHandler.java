/*
 * Receives the user's exchange records for FindMyDuiHuanActivity through IResultHandler, with the
 * result already parsed as a list. Success merges it by pageIndex and sets load-more from its
 * size. An error steps pageIndex back and shows the handler's message.
 */
package com.lantenix.activity.find.duihuan;

import com.lantenix.model.find.dh.StarMyScoreEntity;
import com.lantenix.net.IResultHandler;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * Shows a page of the user's exchange records: the first page replaces the list, later pages are appended;
 * a page shorter than 20 ends the loading.
 */
class MyExchangeListHandler extends IResultHandler {

	final FindMyDuiHuanActivity activity;

	MyExchangeListHandler(FindMyDuiHuanActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object result) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Unchecked cast: the request must deliver a List of StarMyScoreEntity.
		List<StarMyScoreEntity> page = (List<StarMyScoreEntity>) result;
		if (activity.pageIndex == 1) {
			activity.scoreList.clear();
		}
		if (page != null) {
			activity.scoreList.addAll(page);
		}
		// Example: 20 records keep load-more on; 5 records, or a null page, turn it off.
		activity.listView.setPullLoadEnable(page != null && page.size() >= 20);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void error(IResultHandler handler) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (activity.pageIndex > 1) {
			// Lowered only beyond page 1, so the failed page is asked for again on the next pull.
			activity.pageIndex--;
		}
		ToastUtils.show(handler.getMessage());
	}
}
