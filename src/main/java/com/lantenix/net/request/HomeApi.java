/*
 * Builds GET requests for four home-screen endpoints under main.html, each picked by its do value.
 * Every method fills a fresh HashMap of string parameters and wraps it in a NetRequest with the
 * caller's Context and JsonResponseListener. It then sets the method to GET and returns the
 * request without sending it, leaving dispatch and response handling to the caller and the
 * listener.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class HomeApi {
    public static NetRequest getJuhe(Context context, int page, int pageLimit,
            String type, String id, JsonResponseListener l) {
        // The values go through "" + concatenation, so ints become decimal text (page 2 becomes
        // "2"), and a null type or id becomes the literal text "null" rather than a missing value.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("type", "" + type);
        params.put("id", "" + id);
        params.put("page_limit", "" + pageLimit);

        NetRequest request = new NetRequest("main.html?do=juhe", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getWelcome(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("main.html?do=welcome", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getIndex(Context context, String pageId,
            String pageLimit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // getIndex and getFollow store their string arguments unchanged, so a null stays null
        // here, unlike in getJuhe.
        params.put("page_id", pageId);
        params.put("page_limit", pageLimit);

        NetRequest request = new NetRequest("main.html?do=index", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getFollow(Context context, String pageId,
            String pageLimit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page_id", pageId);
        params.put("page_limit", pageLimit);

        NetRequest request = new NetRequest("main.html?do=follow", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

}
