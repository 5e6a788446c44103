/*
 * Confirm handler for the image dialog: it dismisses alertDialog first, then hands the input's
 * text to resultCallback if one is set.
 */
package com.lantenix.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 图片对话框的确定按钮：关闭对话框，把输入框的内容交给 resultCallback
 */
class ImgAlertConfirmListener implements View.OnClickListener {
	final BaseActivity activity;
	final EditText contentEdt;

	ImgAlertConfirmListener(BaseActivity activity, EditText contentEdt) {
		this.activity = activity;
		this.contentEdt = contentEdt;
	}

	@Override
	public void onClick(View v) {
		// There is no isClose switch here, unlike AlertConfirmListener, so every confirm closes
		// the dialog.
		activity.alertDialog.dismiss();
		if (activity.resultCallback != null) {
			activity.resultCallback.onAction(contentEdt.getText().toString());
		}
	}
}
