/*
 * Made per vote with the row position the vote was cast on. On success it updates that pkList
 * entry in place and redraws; on failure it shows the server's message.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetCallback;
import com.lantenix.util.ToastUtils;

/**
 * A counted vote marks the entry as voted and shows its new vote count.
 */
class VoteCallback implements NetCallback {

	final CurrentPollActivity activity;
	final int position;

	VoteCallback(CurrentPollActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		MyPkListEntity entity = activity.pkList.get(position);
		JSONObject data = json.getJSONObject("data");
		// The count is taken from "data.votes" only when present. Otherwise the old count stays,
		// but the entry is still marked as voted.
		if (data != null && data.getString("votes") != null) {
			entity.setVotes(data.getString("votes"));
		}
		entity.setIs_vote("1");
		activity.adapter.notifyDataSetChanged();
		ToastUtils.show("投票成功！");
	}

	@Override
	public void didFail(String url, String message) {
		ToastUtils.show(message);
	}
}
