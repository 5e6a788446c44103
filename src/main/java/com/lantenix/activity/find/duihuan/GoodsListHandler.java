/*
 * Receives the exchangeable goods result for FindDuiHuanActivity through IResultHandler; the
 * result arrives already parsed as a list. Success merges it by pageIndex and sets load-more from
 * its size. An error steps pageIndex back and shows the handler's message as a toast.
 */
package com.lantenix.activity.find.duihuan;

import com.lantenix.model.find.dh.ScoremallGoodsEntity;
import com.lantenix.net.IResultHandler;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * Shows a page of exchangeable goods: the first page replaces the list, later pages are appended;
 * a page shorter than 20 ends the loading.
 */
class GoodsListHandler extends IResultHandler {

	final FindDuiHuanActivity activity;

	GoodsListHandler(FindDuiHuanActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object result) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Unchecked cast: the request must deliver a List of ScoremallGoodsEntity, because a wrong
		// element type would only show when rows are read.
		List<ScoremallGoodsEntity> page = (List<ScoremallGoodsEntity>) result;
		if (activity.pageIndex == 1) {
			activity.goodsList.clear();
		}
		if (page != null) {
			activity.goodsList.addAll(page);
		}
		// Example: 20 goods keep load-more on; 12 goods, or a null page, turn it off.
		activity.listView.setPullLoadEnable(page != null && page.size() >= 20);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void error(IResultHandler handler) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// A failed page beyond the first is retried on the next load-more; page 1 stays at 1.
		if (activity.pageIndex > 1) {
			activity.pageIndex--;
		}
		// The message comes from the handler that the error call passes in, not from this one.
		ToastUtils.show(handler.getMessage());
	}
}
