/*
 * Shows the msg_content text of a navigation JSON object as a toast, and does nothing when the
 * object is null.
 */
package com.lantenix.util.intent;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.util.ToastUtil;

/**
 * 跳转toast工具
 */
public class IntentToastUtil {
    public static void star(Context context, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        String msg = jsonObject.getString("msg_content");
        ToastUtil.getInstance().showToast(context,msg);
    }
}
