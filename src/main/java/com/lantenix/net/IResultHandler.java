/*
 * Turns a JSON response into a typed result: parsing returns a listener that parses "data" and
 * calls success, or stores the error text and calls error.
 */
package com.lantenix.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 旧版接口的结果：success 收到解析好的对象(data 按类型解析)，error 收到失败时的自己(getMessage 为原因)
 */
public abstract class IResultHandler {

	private String message;

	public abstract void success(Object result);

	public abstract void error(IResultHandler handler);

	public String getMessage() {
		return message;
	}

	/**
	 * 把 answer 的 data(list 为 true 时是 data 里的 list 数组)解析成 type 交给本结果
	 */
	public JsonResponseListener parsing(final Class<?> type, final boolean list) {
		return new JsonResponseListener() {
			@Override
			public void didSuccess(String url, JSONObject object) {
				// With list true, data.list is parsed as an array of type; otherwise the whole
				// data value is parsed as one type object.
				success(list ? JSON.parseArray(object.getJSONObject("data").getString("list"), type)
						: JSON.parseObject(object.getString("data"), type));
			}

			@Override
			public void didFail(String url, String errorCode) {
				// Stored before error runs so the handler can read it through getMessage.
				message = errorCode;
				error(IResultHandler.this);
			}
		};
	}
}
