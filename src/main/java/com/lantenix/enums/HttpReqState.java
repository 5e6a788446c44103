/*
 * Lists four request states as constants: star, loading, stop, end.
 */
package com.lantenix.enums;

/**
 * 请求的状态
 */
public enum HttpReqState {
	star, loading, stop, end
}
