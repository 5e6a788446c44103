/*
 * Central dispatcher for the app's HTTP traffic. It owns one shared OkHttp client with a
 * persistent cookie store, builds GET, POST, multipart upload and download requests, and enqueues
 * them with callback objects. Those callbacks run on OkHttp worker threads and only call
 * sendHandlerMessage, which hands a code and a payload to ResponseHandler. The handler then calls
 * back into handleResponse, handleFailure or handleException on its own thread, where listeners
 * are notified. The codes are 100 for a raw response body, 999 for synthetic error JSON, 519 and
 * 520 for download failure and success, and 620 for an upload response.
 */
package com.lantenix.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.bean.MD_User_Location;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.cookie.PersistentCookieStore;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.FileUtil;
import com.lantenix.util.MD5Util;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NetManager {

    static final String TAG = NetManager.class.getSimpleName();
    /**
     * One client serves every call, so the cookie handler is shared. It is configured in the
     * static blocks below, which run in textual order when the class loads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    static NetManager instance = null;

    static {
        //客户端实例，定义请求超时
         client.setConnectTimeout(30, TimeUnit.SECONDS);
      }

    /**
     * All cookies are accepted and kept in a PersistentCookieStore built from the application
     * instance; the same store backs getCookieValue.
     */
    static  CookieManager  cookieManager = new CookieManager(new PersistentCookieStore(LanteNixApplication.getInstance()), CookiePolicy.ACCEPT_ALL);
    static {
        // 一次性获取所有有效cookie
        cookieManager.getCookieStore().getCookies();
        // Installing the manager as the cookie handler makes every call through client send and
        // store cookies automatically.
        client.setCookieHandler(cookieManager);
    }

    /**
     * The handler is created with no Looper argument, so it binds to the thread that first
     * constructs NetManager, and that thread must have a Looper. This is why getInstance has to
     * run on the main thread for listener callbacks to arrive there.
     */
    Handler handler = new ResponseHandler(this);

    /**
     * 在主线程中执行
     * 不要在子线程里面运行
     */
    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    /**
     * 网络请求返回数据处理
     * 主线程中执行
     */
    void handleResponse(NetRequest result, JSONObject object) {
        // fastjson's getIntValue yields 0 when errorCode is absent, and that falls into the
        // failure branch.
        int errorCode = object.getIntValue("errorCode");
        // Only 100 counts as success. Code 303 also logs the user out, shows a toast and opens
        // LoginActivity when the request carries a Context, and then still reports didFail.
        if (errorCode == 100) {
            if (result.getListener() != null) {
                result.getListener().didSuccess(result.getRawUrl(), object);
            }
        }else if(errorCode == 303){//登录过期
            ToastUtil.getInstance().showToast(LanteNixApplication.getInstance().getApplicationContext(), "咦！忘记登录了哟！");
            XUserMannager.getInstance().logout();
            if (result.getContext() != null){
                Intent intent = new Intent(result.getContext(), LoginActivity.class);
                result.getContext().startActivity(intent);
            }
            handleFailure(result, object);
        } 
        else {
            handleFailure(result, object);
        }
    }

    /**
     * Turns a transport or parsing exception into the same JSON shape a server error has,
     * errorCode 999 plus errorMsg. It posts this with code 999, so ResponseHandler routes it
     * through handleFailure and the listener sees didFail with errorCode "999".
     */
    void handleException(Object result, Exception exception) {
        JSONObject object = new JSONObject();
        object.put("errorCode", 999);
        object.put("errorMsg", exception.toString());
        sendHandlerMessage(result, object.toString(), 999);
    }

    /**
     * Called from OkHttp worker threads. It packs the request object under "linker" and the
     * payload under "body" into a map, and whatCode selects the branch ResponseHandler takes.
     */
    final void sendHandlerMessage(Object result, Object body, int whatCode) {
        Message msg = new Message();
        msg.what = whatCode;
        HashMap<String, Object> sendData = new HashMap<String, Object>();
        sendData.put("linker", result);
        sendData.put("body", body);
        Log.i(TAG, "body===" + body);
        msg.obj = sendData;
        handler.sendMessage(msg);

    }

    final void handleFailure(NetRequest netRequest, JSONObject object) {
        if (netRequest.getListener() != null) {
            // The code is read as a string, so a numeric code such as 999 reaches didFail as
            // "999".
            String errorCode = object.getString("errorCode");
            netRequest.getListener().didFail(netRequest.getRawUrl(), errorCode);
        }
    }

    /**
     * 初始化聊天
     */
    private void initIM(){
        if (XUserMannager.getInstance().isLogin(null,false)){
           IMConnection.getInstance().initSoket();
        }

    }

    /**
     * 更新定位
     */
    private void updateLocation(){
        //判断定位信息是否更新的太快 是的话就重新定位
        String localInfo =SharePrefenceUtil.defaultCenter().getValueForKey("USER_LOCATION");
        // With no saved USER_LOCATION value, positioning starts right away.
        if (StrUtil.isEmpty(localInfo)) {
            AppLogUtil.logI("启动定位aaaaaaaaaaaaaa-----------------------------");
            XLocationMannager.getInstance().starLocalClient();
        }else {
            MD_User_Location location = JSON.parseObject(localInfo,MD_User_Location.class);
            // The difference is in milliseconds. last_update_time goes through Long.parseLong, so
            // a non-numeric value throws NumberFormatException out of sendRequest.
            long seconds = System.currentTimeMillis() - Long.parseLong(location.getLast_update_time());
            // 3 * 60 * 1000 = 180000 ms. A gap of 200000 ms restarts positioning; a gap of 100000
            // ms does not.
            if (seconds >= 3 * 60 * 1000){
                AppLogUtil.logI("启动定位bbbbbbbbbbbbbbb-----------------------------");
                XLocationMannager.getInstance().starLocalClient();
            }
        }
    }

    public String getCookieValue(String key) {
        // Looks the key up with the fixed prefix added, so key "ssid" matches cookie "X15t_ssid".
        // The first match wins, and null means no such cookie exists.
        String name = "X15t_" + key;
        for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
            if (name.equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return null;
    }

    /**
     * 文件下载
     */
    public void download(NetRequest netRequest) {

        // The file name is derived from the download URL by MD5Util.Md5, so the same URL always
        // maps to the same cache file.
        final String saveFileName = MD5Util.Md5(netRequest.getDownloadUrl());

        String targetFileName =FileUtil.getCacheDownloadDir().getAbsolutePath()+File.separator +saveFileName;
        final File targetFile = new File(targetFileName);

        // An existing file is reported as success with code 520 and no network call.
        // DownloadCallback deletes the file on every failure, so only finished downloads stay on
        // disk.
        if (targetFile.exists()) {
            sendHandlerMessage(netRequest, targetFile, 520);
        } else {

            //发出请求
            Request request = new Request.Builder().url(netRequest.getDownloadUrl()).build();
            if (request != null) {
                client.newCall(request).enqueue(new DownloadCallback(this, targetFile, netRequest));
            }
        }
    }

    /**
     * 图片上傳
     */
    public void upload(CookieRequest upload) {
        AppLogUtil.log_i(TAG, "调用了方法");
        if (upload != null) {
            String url = upload.buildUrl();
            AppLogUtil.log_i(TAG, String.format("上传图片的url:%s", url));
            // Without params, nothing is sent and no callback fires.
            if (upload.getParams() != null) {
                MultipartBuilder builder = new MultipartBuilder();
                HashMap<String, String> map = upload.getParams();
                builder.type(MultipartBuilder.FORM);
                UploadCallback uploadCallback = upload.getUploadCallback();
                StringBuffer sb = new StringBuffer();
                // Values under the keys image, photo, file, cover, background, avatar, rmdphoto
                // and audio are treated as absolute file paths and sent as file parts with
                // progress. All other keys become plain form fields.
                for (String key : map.keySet()) {
                    sb.append(key).append(":").append(map.get(key)).append(",");
                    // 文件类参数的值为文件的绝对路径
                    if ("image".equals(key) || "photo".equals(key)
                            || "file".equals(key) || "cover".equals(key)
                            || "background".equals(key) || "avatar".equals(key)
                            || "rmdphoto".equals(key) || "audio".equals(key)) {
                        //获得路径
                        File file = new File(map.get(key));
                        // Each file gets its own adapter, so its progress callbacks report that
                        // file's path.
                        UploadProgressListener progressListener = new UploadProgressAdapter(this, uploadCallback, file, upload);
                        ProgressFileRequestBody requestBody = null;

                        //根据文件判断类型
                        if (map.get(key).indexOf(".amr") != -1) {
                            requestBody = new ProgressFileRequestBody(file, "audio/*", progressListener);
                        } else {
                            requestBody = new ProgressFileRequestBody(file, "image/*", progressListener);

                        }


                        builder.addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"" + key + "\";" + "filename=\"" + file.getName() + "\"\r\n"),
                                requestBody);
                    } else {
                        // Plain fields are created with a null media type, so the part carries no
                        // Content-Type header.
                        builder.addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                                RequestBody.create(null, map.get(key)));

                    }
                }

                AppLogUtil.log_i(TAG, String.format("上传参数:%s", sb.toString()));

                RequestBody requestBody = builder.build();
                Request request = null;
                // The response is handled by UploadResponseCallback, which posts code 620 for
                // ResponseHandler.
                request = new Request.Builder().header("Authorization", "Client-ID ...").url(url).post(requestBody).build();

                //发出请求
                client.newCall(request).enqueue(new UploadResponseCallback(this, upload));
            }
        }
    }

    /**
     * Joins uid, the current Unix time in seconds and the ssid cookie as "uid|timestamp|ssid" and
     * returns Encryptor.encrypt of that string. A missing cookie appears as the text "null".
     */
    public String buildAuthKey(String uid){

        String ssid = getCookieValue("ssid");
        long timestamp = System.currentTimeMillis() / 1000;

        String s = uid + '|' + timestamp + '|' + ssid;
        return  Encryptor.encrypt(s);
    }
    /**
     * send request
     */
    public void sendRequest(NetRequest command) {
        // Every request first refreshes the location if it is stale and starts the IM socket when
        // the user is logged in, so these side effects run on each call.
        updateLocation();
        initIM();

        Request request = null;
        // buildUrl must run before the POST branch reads getParams. It removes empty values and
        // adds _gcode to the params map, which the form body then includes.
        String url = command.buildUrl();
        AppLogUtil.log_i(NetManager.class.getSimpleName(), url);
        if (command.getMethod() == NetRequestMethod.get) {
            request = new Request.Builder().url(url).build();
            AppLogUtil.logI(TAG, url);
        }
        if (command.getMethod() == NetRequestMethod.post) {
            FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

            for (String key : command.getParams().keySet()) {

                formEncodingBuilder.add(key, command.getParams().get(key));
                AppLogUtil.log_i(TAG, key + ":" + command.getParams().get(key));
            }
            RequestBody body = formEncodingBuilder.build();
            request = new Request.Builder().url(url).post(body).build();
            AppLogUtil.logI(String.format("send http post--->%s", url));
        }
        // Only get and post build a request. For any other method, request stays null, nothing is
        // sent and no listener is called.
        if (request != null) {
            client.newCall(request).

                    enqueue(new RequestCallback(this, command, url));
        }
    }

}
