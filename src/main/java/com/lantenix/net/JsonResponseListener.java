/*
 * Callback contract for JSON API calls, which NetManager invokes on the response handler's thread.
 */
package com.lantenix.net;

import com.alibaba.fastjson.JSONObject;

public interface JsonResponseListener {
    void didSuccess(String url, JSONObject object);

    /**
     * description：本接口调用失败
     *
     * @param errorCode return error code for judge error if it's server error
     */
    void didFail(String url, String errorCode);
}
