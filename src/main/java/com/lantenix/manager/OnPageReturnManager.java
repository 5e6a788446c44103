/*
 * Turns a JSON result's cmd field into navigation. Most known cmd values open a fixed activity.
 * my_orgactivity, my_achievement, my_medal and my_flk open nothing. my_petshealth first checks
 * that the current user has pets. Any other value, including a missing cmd, hands the whole JSON
 * string to IntentUtil.starIntent.
 */
package com.lantenix.manager;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.my.ExchangeCenterActivity;
import com.lantenix.activity.my.GoodsBoxActivity;
import com.lantenix.activity.my.HealthManagementActivity;
import com.lantenix.activity.my.MyFollowChannelActivity;
import com.lantenix.activity.my.MyIntegralActivity;
import com.lantenix.activity.my.MyTaskActivity;
import com.lantenix.activity.nearby.NearbyMyPlansMainActivity;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentUtil;

public class OnPageReturnManager {

	/**
	 * 返回处理行为准则方法
	 * 
	 * @param context
	 * @param result
	 * @param perosnId
	 */
	public static void intent(Context context, String result, String perosnId) {
		JSONObject json = JSON.parseObject(result);
		Intent intent = null;
		// A result without cmd gives null here, which matches no branch and reaches the final
		// else.
		String cmd = json.getString("cmd");
		if ("my_integral".equals(cmd)) {
			intent = new Intent(context, MyIntegralActivity.class);
		} else if ("my_exchangecenter".equals(cmd)) {
			intent = new Intent(context, ExchangeCenterActivity.class);
		} else if ("my_task".equals(cmd)) {
			intent = new Intent(context, MyTaskActivity.class);
		} else if ("my_channel".equals(cmd)) {
			intent = new Intent(context, MyFollowChannelActivity.class);
			// The person id is passed as the uid extra, together with the manager channel type.
			intent.putExtra("uid", perosnId);
			intent.putExtra("type", MyFollowChannelActivity.CHANNEL_TYPE_MANAGER);
		} else if ("my_orgactivity".equals(cmd)) {
			// nothing to open
		} else if ("my_joinactivity".equals(cmd)) {
			intent = new Intent(context, NearbyMyPlansMainActivity.class);
		} else if ("my_achievement".equals(cmd) || "my_medal".equals(cmd)
				|| "my_flk".equals(cmd)) {
			// nothing to open
		} else if ("my_prize".equals(cmd)) {
			intent = new Intent(context, GoodsBoxActivity.class);
		} else if ("my_petshealth".equals(cmd)) {
			// With no pets, or a null list, the method shows a toast and returns without opening
			// anything.
			if (XUserMannager.getInstance().getUserInfo().getPets() == null
					|| XUserMannager.getInstance().getUserInfo().getPets()
							.isEmpty()) {
				ToastUtil.getInstance().showToast(context, "您还没有宠物,请添加宠物");
				return;
			}
			intent = new Intent(context, HealthManagementActivity.class);
		} else {
			IntentUtil.starIntent(context, result);
		}

		// intent is still null for the no-op values and for the final else, which has already
		// launched its own navigation.
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
