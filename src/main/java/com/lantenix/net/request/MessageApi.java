/*
 * Builds GET requests for three paged message feeds under msg.html: about-me, notice and friend
 * dynamics. The three methods differ only in the do action. Each puts page and page_limit
 * unchanged into a new map, wraps it in a NetRequest with the caller's listener and returns it
 * unsent.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class MessageApi {
    public static NetRequest getAboutMe(Context context, String page, String page_limit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The strings are stored as given, so a null page or page_limit goes into the map as null
        // rather than as text.
        params.put("page", page);
        params.put("page_limit", page_limit);
        NetRequest request = new NetRequest("msg.html?do=aboutme", context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest getNotice(Context context, String page, String page_limit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("page_limit", page_limit);
        NetRequest request = new NetRequest("msg.html?do=notice", context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest getFriendDynamic(Context context, String page, String page_limit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("page_limit", page_limit);
        NetRequest request = new NetRequest("msg.html?do=frienddt", context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
}
