/*
 * Builds requests for pet records and pet photos under pet.html. Most methods return a NetRequest
 * reporting to a JsonResponseListener. addPet and editPetField instead return a CookieRequest with
 * an UploadCallback, the same type PhotoApi's upload builder returns, and both kinds are built
 * from a string parameter map. Every NetRequest builder except getPetData sets GET explicitly. pid
 * is the key that ties most calls to one pet.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class PetApi {
    
    public static NetRequest getPetCharacter(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("pet.html?do=getcharacter", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest setMainPet(Context context, String pid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);

        NetRequest request = new NetRequest("pet.html?do=setmain", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    /**
     * Sends both ppid and pid. deletePetPhoto sends the same pair, while deletePhoto sends ppid
     * alone, so the pet-scoped and plain photo operations differ by the pid key and the do action.
     */
    public static NetRequest setPetPhoto(Context context, String ppid, String pid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);
        params.put("pid", pid);

        NetRequest request = new NetRequest("pet.html?do=setpetphoto", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    /**
     * Pages with page_id and page_limit, whereas getPetHome uses page.
     */
    public static NetRequest getPetLife(Context context, String pageId, String pageLimit, String pid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page_id", pageId);
        params.put("page_limit", pageLimit);
        params.put("pid", pid);

        NetRequest request = new NetRequest("pet.html?do=life", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getPetHome(Context context, String page,
            String pageLimit, String pid, String year, String month,
            String type, JsonResponseListener l) {
        // year, month and type are sent as strings beside the paging values with no checks, so a
        // null passes straight into the map.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("page_limit", pageLimit);
        params.put("pid", pid);
        params.put("year", year);
        params.put("month", month);
        params.put("type", type);

        NetRequest request = new NetRequest("pet.html?do=home", context,
                params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    /**
     * 新增宠物
     */
    public static CookieRequest addPet(Context context, String photo,
            String petname, String type, String sex, String character,
            String birth, UploadCallback callback) {
        // The six fields are stored under keys that match the parameter names. The CookieRequest
        // here gets an extra int argument that editPetField does not pass.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("photo", photo);
        params.put("petname", petname);
        params.put("type", type);
        params.put("sex", sex);
        params.put("character", character);
        params.put("birth", birth);

        CookieRequest request = new CookieRequest("pet.html?do=add", context,
                params, 1, callback);
        return request;
    }

    public static CookieRequest editPetField(Context context, String pid,
            String field, String value, UploadCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("field", field);
        // The key for the value depends on the field. For field "petname" and value "Max" the map
        // is {field=petname, value=Max, pid}. For field "photo" the value goes under photo itself,
        // giving {field=photo, photo=<value>, pid}, and "cover" works the same way. So the server
        // finds image fields under their own name and every other field under value.
        if ("photo".equals(field) || "cover".equals(field)) {
            params.put(field, value);
        } else {
            params.put("value", value);
        }
        params.put("pid", pid);

        CookieRequest request = new CookieRequest("pet.html?do=singleedit",
                context, params, callback);
        return request;
    }

    /**
     * Deletes by pid alone; nothing is checked before the request is built.
     */
    public static NetRequest deletePet(Context context, String pid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);

        NetRequest request = new NetRequest("pet.html?do=delete",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest deletePetPhoto(Context context, String ppid, String pid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);
        params.put("pid", pid);

        NetRequest request = new NetRequest("pet.html?do=delpetphoto",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest deletePhoto(Context context, String ppid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ppid", ppid);

        NetRequest request = new NetRequest("pet.html?do=delphoto",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
    
    public static NetRequest getPetTimeLists(Context context, String pid, String showtime, 
            JsonResponseListener l) {
        // The showtime argument is sent under the key type.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        params.put("type", showtime);

        NetRequest request = new NetRequest("pet.html?do=getTimeLists",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }
      
    public static NetRequest getPetTypes(Context context, String pttype,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pttype", pttype);

        NetRequest request = new NetRequest("pet.html?do=getpettype",
                context, params, l);
        request.setMethod(NetRequestMethod.get);
        return request;
    }

    public static NetRequest getPetData(Context context, String pid,
            JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);

        // Unlike the other NetRequest builders in this class, no method is set here, so
        // NetRequest's default applies.
        NetRequest request = new NetRequest("pet.html?do=petdata", context,
                params, l);
        return request;
    }

}
