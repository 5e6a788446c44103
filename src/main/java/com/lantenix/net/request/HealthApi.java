/*
 * Builds health reminder requests keyed by the pet id pid: getQcMyRemind reads reminder data with
 * NetRequest's default method, while setQcMy writes it and is set to GET.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

/**
 * 疾病管家类
 *
 */
public class HealthApi {
	/**
	 * 根据宠物id 获取领取驱虫地址，疾病地址
	 */
	public static NetRequest getQcMyRemind(Context context, String pid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", pid);
		String url = "health.html?do=QcMyRemind";
		return new NetRequest(url, context, params, listener);
	}

	/**
	 * 领取、改变驱虫和疾病信息
	 * 
	 * @param pid
	 *            宠物id
	 * @param time
	 *            时间
	 * @param type
	 *            类型 1.驱虫设置 2.驱虫信息修改 3.疾病设置 4.疾病信息修改
	 */
	public static NetRequest setQcMy(Context context, String pid, String time, String type, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", pid);
		params.put("time", time);
		// type is one of the four codes in the doc comment, for example "1" for the first setting;
		// time is sent as given with no format check.
		params.put("type", type);
		String url = "health.html?do=SetQcMy";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

}
