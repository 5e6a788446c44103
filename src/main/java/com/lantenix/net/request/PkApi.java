/*
 * Builds a POST vote request and a GET photo-listing request for pk.html.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.Encryptor;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.util.OSInfoUtil;

import java.util.HashMap;

public class PkApi {

    public static NetRequest vote(Context context, String id,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The code joins the ssid cookie value, the id, the device id and the current time in
        // milliseconds with commas, as "<ssid>,<id>,<deviceId>,<millis>". Only the encrypted
        // result is sent. The fresh timestamp makes each built code differ even for the same id.
        params.put("code", Encryptor.encrypt(NetManager.getInstance()
                .getCookieValue("ssid")
                + ","
                + id
                + ","
                + OSInfoUtil.getDeviceId()
                + "," + System.currentTimeMillis()));

        NetRequest request = new NetRequest("pk.html?do=vote", context, params,
                l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    public static NetRequest getPkPhotos(Context context, String channel_id,
            String activity_id, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("channel_id", channel_id);
        params.put("activity_id", activity_id);

        NetRequest request = new NetRequest("pk.html?do=getpkphoto", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

}
