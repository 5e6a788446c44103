/*
 * Lets code in this package reach the net.api request classes under com.lantenix.net names.
 */
package com.lantenix.net;

/**
 * net.api.ApiClient 的另一个名字；ApiClient.AppUpdateRequest 等就是 net.api 里的同名类
 */
public class ApiClient extends com.lantenix.net.api.ApiClient {

	/**
	 * The nested classes add nothing and only extend their net.api namesakes.
	 */
	public static class AppUpdateRequest extends com.lantenix.net.api.AppUpdateRequest {
	}

	public static class BindAccountApi extends com.lantenix.net.api.BindAccountApi {
	}

	public static class ConfigRequest extends com.lantenix.net.api.ConfigRequest {
	}
}
