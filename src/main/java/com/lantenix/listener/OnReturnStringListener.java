/*
 * Callback that delivers a display text together with its value.
 */
package com.lantenix.listener;

/**
 * 一個回調接口 動態更新
 */
public interface OnReturnStringListener {
    void onReturnString(String timeText, String timeValue);
}
