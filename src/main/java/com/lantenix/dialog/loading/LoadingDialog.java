/*
 * A blocking progress dialog built from the dialog_loading layout around a LoadingView. Its
 * message text passes straight to that view, and it is shown and hidden through showLoading and
 * dismissLoading.
 */
package com.lantenix.dialog.loading;

import android.app.Dialog;
import android.content.Context;

import com.lantenix.R;

/**
 * Dialog showing the bouncing-shape LoadingView with a message under it.
 */
public class LoadingDialog extends Dialog {

	private final LoadingView mLoadingView;

	public LoadingDialog(Context context) {
		this(context, null);
	}

	public LoadingDialog(Context context, String message) {
		super(context, R.style.nifty_dialog_untran);
		setContentView(R.layout.dialog_loading);
		// An outside touch does not close it, though the back key still cancels, since the dialog
		// stays cancelable.
		setCanceledOnTouchOutside(false);
		mLoadingView = (LoadingView) findViewById(R.id.loading_dialog_view);
		// The one-argument constructor passes null here.
		mLoadingView.setLoadingText(message);
	}

	public void showLoading() {
		show();
	}

	public void dismissLoading() {
		// The isShowing check lets dismissLoading be called when nothing is shown, or called
		// twice.
		if (isShowing()) {
			dismiss();
		}
	}

	public void setLoadingText(CharSequence text) {
		mLoadingView.setLoadingText(text);
	}

	public void setMessage(CharSequence message) {
		mLoadingView.setLoadingText(message);
	}

	public void setMessageVisibility(int visibility) {
		findViewById(com.allavio.bonesocial.activity.R.id.loadingText).setVisibility(visibility);
	}
}
