/*
 * Builds requests for the nearby features: nearby users and their wishes under nearuser.html, and
 * nearby events, their comments and likes under nearevent.html. Each method fills a fresh string
 * map, wraps it in a NetRequest with the caller's Context and JsonResponseListener, and sets GET
 * or POST explicitly. Reads and comment posting use GET. Adding, deleting and fetching a wish, the
 * list-mode event query and addEventMsg use POST. Nothing is sent here; the caller runs the
 * returned request.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class NearbyApi {

    public static NetRequest getNearEventIndex(Context context, int page,
            int pageLimit, String uid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("nearevent.html?do=index", context,
                params, l);
        params.put("page", "" + page);
        params.put("page_limit", "" + pageLimit);
        params.put("uid", uid);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * 附近主页菜单
     */
    public static NetRequest getNearMenu(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("nearuser.html?do=nearmenu",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * othersData is appended to the URL as raw text after do=index, so it needs to begin with & to
     * add parameters. For example, "&sex=1" gives nearuser.html?do=index&sex=1, and nothing here
     * escapes it.
     */
    public static NetRequest getNearUsers(Context context, String othersData,
            int page, int pageLimit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("page_limit", "" + pageLimit);

        NetRequest request = new NetRequest("nearuser.html?do=index"
                + othersData, context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest deleteXinyuan(Context context, String xinyuan_id, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("xinyuan_id", xinyuan_id);

        NetRequest request = new NetRequest("nearuser.html?do=delxinyuan",
                context, params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    public static NetRequest addXinyuan(Context context, String type,
            String content, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("content", content);

        NetRequest request = new NetRequest("nearuser.html?do=addxinyuan",
                context, params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    /**
     * 发表评论(附近事件)
     */
    public static NetRequest addEventComment(Context context,
            String commentId, String nearEventId, String content,
            JsonResponseListener l) {
        // Uses the same comment_id and nearevent_id keys as getEventComments, with content added.
        // The comment is posted through a GET request.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("comment_id", commentId);
        params.put("nearevent_id", nearEventId);
        params.put("content", content);

        NetRequest request = new NetRequest("nearevent.html?do=addcomment",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * 附近事件
     */
    public static NetRequest getEventList(String style, String type,
            String point, String radius, Context context, JsonResponseListener l) {
        // All four values are strings, so point and radius reach the server in whatever text form
        // the caller builds. Here style is a parameter, while getEventListByStyle fixes style=list
        // in the URL.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("style", style);
        params.put("type", type);
        params.put("point", point);
        params.put("radius", radius);

        NetRequest request = new NetRequest("nearevent.html?do=list", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getXinyuan(Context context, String xinyuan_id,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // xinyuan_id is the only parameter, the same key deleteXinyuan uses. This fetch uses POST
        // like the other wish calls.
        params.put("xinyuan_id", xinyuan_id);
        NetRequest request = new NetRequest("nearuser.html?do=getxinyuan",
                context, params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    /**
     * 获取附近事件的评论
     */
    public static NetRequest getEventComments(Context context,
            String commentId, String neareventId, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("comment_id", commentId);
        params.put("nearevent_id", neareventId);

        NetRequest request = new NetRequest("nearevent.html?do=getcomments",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * 附近事件(列表模式)
     */
    public static NetRequest getEventListByStyle(Context context, String page,
            String pageLimit, String params, JsonResponseListener l) {
        // The argument named params is stored under the key param in the map p, beside page and
        // page_limit. Its format is left entirely to the caller.
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("page", page);
        p.put("page_limit", pageLimit);
        p.put("param", params);

        NetRequest request = new NetRequest(
                "nearevent.html?do=list&style=list", context, p, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

    public static NetRequest likeEvent(Context context, String id,
            JsonResponseListener l) {
        // The id argument is sent under nearevent_id, the key the comment methods also use for the
        // event.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nearevent_id", id);
        NetRequest request = new NetRequest("nearevent.html?do=addzan",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest addEventMsg(Context context, String photo_des, String ids, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        // photo_des and ids are sent as given. ids is a single string, so any list of ids is
        // joined by the caller beforehand.
        params.put("photo_des", photo_des);
        params.put("ids", ids);
        NetRequest request = new NetRequest("nearevent.html?do=addmsg",
                context, params, l);
        request.setMethod(NetRequestMethod.post);
        return request;
    }

}
