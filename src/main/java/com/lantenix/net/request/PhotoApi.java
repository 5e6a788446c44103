/*
 * Builds requests for the photo features under photo.html: browsing, liking, publishing,
 * commenting, uploading files and looking up category lists. Plain calls return a NetRequest
 * reporting to a JsonResponseListener, while uploadFile and addPhotoComment return a CookieRequest
 * with an UploadCallback. Some builders set GET or POST, and the rest leave the NetRequest
 * default. Both publish builders target the same photo.html?do=publish action with different
 * parameter sets, so the caller picks one by which fields it has.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class PhotoApi {

    public static NetRequest getNearActivities(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("photo.html?do=nearactivity", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * Sends ppid only and leaves the method at the NetRequest default. getZanList uses the same
     * ppid key.
     */
    public static NetRequest zanPhoto(Context context, String ppid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);

        NetRequest request = new NetRequest("photo.html?do=zan", context,
                params, l);
        return request;
    }

    /**
     * Pages with page_id and page_limit next to the photo's ppid.
     */
    public static NetRequest getPhotoDetail(Context context, String ppid,
            String page_id, String page_limit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);
        params.put("page_id", page_id);
        params.put("page_limit", page_limit);

        NetRequest request = new NetRequest("photo.html?do=detail", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest publishPhotoExtended(Context context,
            String channel_id, String pid, String lng, String lat,
            String location, String zan, String acttime, String ids,
            String sizes, String photo_des, String extra, String tiezhi_ids,
            String share_to, JsonResponseListener l) {
        // Thirteen string fields are stored under their own names. Compared with publishPhoto,
        // this sends sizes, channel_id, zan, extra, tiezhi_ids and share_to, and it lacks size,
        // thing_type and is_radio.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channel_id", channel_id);
        params.put("pid", pid);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("location", location);
        params.put("zan", zan);
        params.put("acttime", acttime);
        params.put("ids", ids);
        params.put("sizes", sizes);
        params.put("photo_des", photo_des);
        params.put("extra", extra);
        params.put("tiezhi_ids", tiezhi_ids);
        params.put("share_to", share_to);

        NetRequest request = new NetRequest("photo.html?do=publish", context,
                params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    public static NetRequest publishPhoto(Context context, String pid,
            String lng, String lat, String location, String acttime,
            String photo_des, String ids, String size, String thing_type,
            String is_radio, JsonResponseListener l) {

        // lng and lat arrive as strings, so the coordinate format is up to the caller.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("location", location);
        params.put("acttime", acttime);
        params.put("photo_des", photo_des);
        params.put("ids", ids);
        params.put("size", size);
        params.put("thing_type", thing_type);
        params.put("is_radio", is_radio);

        NetRequest request = new NetRequest("photo.html?do=publish", context,
                params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    public static CookieRequest uploadFile(Context context, String filename,
            String authcode, String filetype, String audio_time,
            int requestMethod, UploadCallback callback) {
        // The filename goes under the key file. requestMethod is passed straight to CookieRequest,
        // so the caller chooses it rather than this builder.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("file", filename);
        params.put("authcode", authcode);
        params.put("filetype", filetype);
        params.put("audio_time", audio_time);

        CookieRequest request = new CookieRequest("photo.html?do=upload",
                context, params, requestMethod, callback);
        return request;
    }

    public static CookieRequest addPhotoComment(Context context, String ppid,
            String pcid, String reply_id, String type, String audio,
            String audio_time, String content, UploadCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);
        params.put("pcid", pcid);
        // The reply_id argument is sent under group_order, not under a reply key.
        params.put("group_order", reply_id);
        params.put("type", type);
        params.put("audio", audio);
        params.put("audio_time", audio_time);
        params.put("content", content);
        System.out.println("000000000000000000");
        for (String key: params.keySet()) {
            System.out.println("key= "+ key + " and value= " + params.get(key));
        }

        CookieRequest request = new CookieRequest("photo.html?do=addcomment",
                context, params, callback);
        return request;
    }

    /**
     * Sends an empty map with the default method.
     */
    public static NetRequest getPetThingTypes(Context context,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("photo.html?do=petthingtype",
                context, params, l);
        return request;
    }

    public static NetRequest getCatList(Context context, String type,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The type argument is sent as cat_id.
        params.put("cat_id", type);

        NetRequest request = new NetRequest("photo.html?do=katielist", context,
                params, l);
        return request;
    }
    
    public static NetRequest getZanList(Context context, String page_id, String page_limit, String ppid,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page_id argument is sent under page, not under page_id as in getPhotoDetail.
        params.put("ppid", ppid);
        params.put("page", page_id);
        params.put("page_limit", page_limit);

        NetRequest request = new NetRequest("photo.html?do=zanlist", context,
                params, l);
        return request;
    }
}
