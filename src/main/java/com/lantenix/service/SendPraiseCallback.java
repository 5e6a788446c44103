/*
 * Remembers which item a praise request was for. On either outcome it calls the service's
 * notifyPraise with the same position, index and tlid, plus a status string.
 */
package com.lantenix.service;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * 点赞请求的结果交给前台界面："1" 成功，"0" 失败
 */
public class SendPraiseCallback implements JsonResponseListener {

	private final UploadOfflineService service;
	private final int position;
	private final String index;
	private final String tlid;

	public SendPraiseCallback(UploadOfflineService service, int position, String index, String tlid) {
		this.service = service;
		this.position = position;
		this.index = index;
		this.tlid = tlid;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		service.notifyPraise(position, "1", index, tlid);
	}

	@Override
	public void didFail(String url, String errorCode) {
		// A failed request reports "0"; for example, position 3 gives notifyPraise(3, "0", index,
		// tlid).
		service.notifyPraise(position, "0", index, tlid);
	}
}
