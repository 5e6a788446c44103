/*
 * Ends the submission of owner details in RegistInfoActivity. The progress dialog closes first on
 * both paths, and a failure only shows the server's info, leaving the form for another attempt.
 */
package com.lantenix.activity.regist;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * 主人资料提交完：去填宠物资料
 */
class RegistInfoCallback implements JsonResponseListener {
	final RegistInfoActivity activity;

	RegistInfoCallback(RegistInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		activity.dismissDialog();
		activity.jumpToPetInfo();
	}

	@Override
	public void didFail(String url, String info) {
		activity.dismissDialog();
		ToastUtils.show(info);
	}
}
