/*
 * Applies a system notice reply to the activity's shared noticeList, page counter, empty view and
 * pull list. The page value set by the pull or empty-view listeners decides whether rows are
 * replaced or appended. Every success ends with an adapter refresh, and every outcome stops both
 * pull animations.
 */
package com.lantenix.activity.msg;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.msg.NoticeSystemEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * 系统通知列表的回复：第一页替换列表，之后的页追加；第一页为空显示"没有数据"，网络错误显示错误页
 */
public class SystemNoticeCallback implements JsonResponseListener {
	final MsgSystemActivity activity;

	public SystemNoticeCallback(MsgSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		// The list is cleared before parsing, so a page-1 reply with no items leaves it empty.
		if (activity.page == 1)
			activity.noticeList.clear();
		List<NoticeSystemEntity> list = JSON.parseArray(object.getString("data"), NoticeSystemEntity.class);
		if (list != null && !list.isEmpty()) {
			activity.noticeList.addAll(list);
			activity.emptyView.setVisibility(View.GONE);
		} else if (activity.page == 1) {
			activity.onDataRefresh();
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void didFail(String url, String errorCode) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Only a network error on an empty first page calls onDataLoaded; any other failure keeps
		// the current rows.
		if (activity.noticeList.isEmpty() && activity.page == 1 && "NET_ERROR".equals(errorCode))
			activity.onDataLoaded();
		// This undoes the page++ from onLoadMore. For example, a failed page 3 puts page back to
		// 2, so the next pull asks for 3 again.
		if (activity.page > 1)
			activity.page--;
	}
}
