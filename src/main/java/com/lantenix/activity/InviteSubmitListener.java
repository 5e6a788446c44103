/*
 * Submits the invite dialog by sending two singleEdit requests, one for the nickname and one for
 * the invite code. It also acts as the callback for both requests. Any success dismisses the
 * activity's inviteDialog, and a failure that carries a reply shows its errorMsg.
 */
package com.lantenix.activity;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.ToastUtils;

/**
 * 邀请码对话框的确定：把昵称和邀请码存到用户资料，成功后关闭对话框
 */
class InviteSubmitListener implements View.OnClickListener, UploadCallback {
	final BaseActivity activity;
	final EditText nickEdt;
	final EditText inviteEdt;

	InviteSubmitListener(BaseActivity activity, EditText nickEdt, EditText inviteEdt) {
		this.activity = activity;
		this.nickEdt = nickEdt;
		this.inviteEdt = inviteEdt;
	}

	@Override
	public void onClick(View v) {
		// The two requests are independent. One can succeed while the other fails, and the first
		// success closes the dialog even if the other request fails later.
		UserRequests.singleEdit(activity, "nickname", nickEdt.getText().toString(), this).execute();
		UserRequests.singleEdit(activity, "invite", inviteEdt.getText().toString(), this).execute();
	}

	@Override
	public void uploadSucess(CookieRequest request, JSONObject json) {
		activity.inviteDialog.dismiss();
	}

	@Override
	public void uploadFail(CookieRequest request, JSONObject json) {
		// A failure without a reply body shows nothing.
		if (json != null) {
			ToastUtils.show(json.getString("errorMsg"));
		}
	}

	@Override
	public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
	}

	@Override
	public void allUploadComplate(int count) {
	}
}
