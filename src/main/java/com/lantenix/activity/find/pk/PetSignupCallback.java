/*
 * Receives the sign-up upload's events and drives the screen's progress bar and loading dialog. On
 * both success and failure the bar is hidden and the dialog dismissed.
 */
package com.lantenix.activity.find.pk;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.util.ToastUtils;

/**
 * The sign-up photo's upload: the bar follows it; success closes the screen, failure shows why.
 */
class PetSignupCallback implements UploadCallback {

	final IWantSignupActivity activity;

	PetSignupCallback(IWantSignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
		// Skips an unknown or zero total. Example: 300 of 1200 bytes gives 300*100/1200 = 25;
		// multiplying before dividing keeps the long from rounding down to 0.
		if (totalSize > 0) {
			activity.progressBar.setProgress((int) (currentSize * 100 / totalSize));
		}
	}

	@Override
	public void uploadSucess(CookieRequest request, JSONObject json) {
		activity.progressBar.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		ToastUtils.show("报名成功！");
		activity.finish();
	}

	@Override
	public void uploadFail(CookieRequest request, JSONObject json) {
		activity.progressBar.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		// With no JSON body a fixed failure text is shown; otherwise the server's "errorMsg" is
		// shown.
		ToastUtils.show(json == null ? "报名失败" : json.getString("errorMsg"));
	}

	@Override
	public void allUploadComplate(int count) {
	}
}
