/*
 * Builds one GET request for mengchong.html?do=getlist and turns the int arguments into decimal
 * strings.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class MengchongApi {
    public static NetRequest getMengchongList(Context context, int page,
            int limit, int status, String channelId, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page argument travels under qishu and status travels under page, so callers pass
        // values with that mapping in mind. limit and channelId go under their own names.
        params.put("qishu", "" + page);// 期数
        params.put("limit", "" + limit);
        params.put("page", "" + status);
        params.put("channel_id", channelId);

        NetRequest request = new NetRequest("mengchong.html?do=getlist",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

}
