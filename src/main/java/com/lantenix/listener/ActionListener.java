/*
 * Chain of default callbacks: onAction, then onResult, then onFinish, then onRefresh, then
 * refreshData, each passing the same params on. An implementer overrides one link, and a call to
 * any earlier link reaches it. refreshData does nothing by default.
 */
package com.lantenix.listener;

/**
 * 对话框确认后的回调（BaseActivity.setResultCallback）。
 * The screens override it under five names; each default hands on to the next, so a call to
 * onAction reaches whichever one a screen overrides.
 */
public interface ActionListener {

	default void onAction(Object... params) {
		onResult(params);
	}

	default void onResult(Object... params) {
		onFinish(params);
	}

	default void onFinish(Object... params) {
		onRefresh(params);
	}

	default void onRefresh(Object... params) {
		refreshData(params);
	}

	default void refreshData(Object... params) {
	}
}
