/*
 * Builds requests for the mall's shop, reward, box and delivery-address endpoints under mall.html.
 * Each method copies its string arguments into a new HashMap under fixed keys and wraps it in a
 * NetRequest with the caller's Context and listener. None of them calls setMethod, so all use
 * whatever method NetRequest applies by default. The address methods share the adid key, which
 * ties the list, detail, update, delete, set-default and goods-claim calls to the same address
 * record.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

import java.util.HashMap;

public class MallApi {
    /**
     * Sends an empty parameter map, so only the do=lingqu action in the path identifies the call.
     */
    public static NetRequest claimReward(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("mall.html?do=lingqu", context,
                params, l);
        return request;
    }

    /**
     * adid is the only parameter. getAddressDetail and setDefaultAddress build the same one-key
     * map and differ only in the do action.
     */
    public static NetRequest deleteAddress(Context context, String adid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("adid", adid);

        NetRequest request = new NetRequest("mall.html?do=deladdress", context,
                params, l);
        return request;
    }
    
    /**
     * The galoryPage argument is sent under the key page.
     */
    public static NetRequest getMallIndex(Context context, String malltype,
            String galoryPage, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("malltype", malltype);
        params.put("page", galoryPage);

        NetRequest request = new NetRequest("mall.html?do=index", context,
                params, l);
        return request;
    }

    public static NetRequest getMyBox(Context context, String virtual,
            String page, String pageLimit, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("virtual", virtual);
        params.put("page", page);
        params.put("page_limit", pageLimit);

        NetRequest request = new NetRequest("mall.html?do=mybox", context,
                params, l);
        return request;
    }

    /**
     * All eight fields are stored under keys identical to the parameter names, with no checks.
     * sdefault travels as a string like the rest, so the caller formats it.
     */
    public static NetRequest updateAddress(Context context, String sname,
            String sphone, String sprovince, String scity, String sarea,
            String saddress, String sdefault, String adid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sname", sname);
        params.put("sphone", sphone);
        params.put("sprovince", sprovince);
        params.put("scity", scity);
        params.put("sarea", sarea);
        params.put("saddress", saddress);
        params.put("sdefault", sdefault);
        params.put("adid", adid);

        NetRequest request = new NetRequest("mall.html?do=updateaddress",
                context, params, l);
        return request;
    }
    
    public static NetRequest getAddressList(Context context, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetRequest request = new NetRequest("mall.html?do=addresslist",
                context, params, l);
        return request;
    }
    
    public static NetRequest getAddressDetail(Context context, String adid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("adid", adid);

        NetRequest request = new NetRequest("mall.html?do=addressdetail",
                context, params, l);
        return request;
    }
    
    /**
     * recordAdid is sent under the key adid, the same key the address methods use, while recordId
     * goes under record_id.
     */
    public static NetRequest getGoods(Context context, String recordId, String recordAdid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("record_id", recordId);
        params.put("adid", recordAdid);
        

        NetRequest request = new NetRequest("mall.html?do=getgoods",
                context, params, l);
        return request;
    }
    
    /**
     * num and gutoumoney are strings, so the caller formats the count and the amount before
     * calling; nothing is checked or converted here.
     */
    public static NetRequest exchangeGoods(Context context, String sgid, String num, String gutoumoney, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sgid", sgid);
        params.put("num", num);
        params.put("gutoumoney", gutoumoney);
        

        NetRequest request = new NetRequest("mall.html?do=exchange",
                context, params, l);
        return request;
    }
    
    public static NetRequest setDefaultAddress(Context context, String adid, JsonResponseListener l) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("adid", adid);

        NetRequest request = new NetRequest("mall.html?do=setdefault",
                context, params, l);
        return request;
    }

}
