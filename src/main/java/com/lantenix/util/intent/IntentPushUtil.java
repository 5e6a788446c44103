/*
 * Turns navigation commands into Android activity launches, so that home-page entries, pushed
 * payloads and in-app links can open the matching screen. Home-page entries enter through
 * pushToStar, which turns a dash-separated target string into a {cmd, params} object and hands it
 * to star. star reads cmd and params.id and picks one of the pushTo helpers, or builds an intent
 * itself for the less common commands. Each helper fills an Intent with the extras its target
 * screen reads and starts it on the given Context. pushToWebView is the one asynchronous path: it
 * may fetch an auth key before it opens the page.
 */
package com.lantenix.util.intent;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.MapBaiDuActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.channel.ChannelDetailActivity;
import com.lantenix.activity.channel.ChannelMcbActivity;
import com.lantenix.activity.channel.ChannelSubjectActivity;
import com.lantenix.activity.channel.HistoryExerciseActivity;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.main.ChannelApplyManagerActivity;
import com.lantenix.activity.main.ChannelClassifyActivity;
import com.lantenix.activity.main.ChannelIntroductionActivity;
import com.lantenix.activity.main.DaPersonTJActivity;
import com.lantenix.activity.main.FollowChannelActivity;
import com.lantenix.activity.main.MainCommentActivity;
import com.lantenix.activity.main.MainJuheActivity;
import com.lantenix.activity.my.AddPetOneActivity;
import com.lantenix.activity.my.ExchangeCenterActivity;
import com.lantenix.activity.my.GoodsBoxActivity;
import com.lantenix.activity.my.HealthManagementActivity;
import com.lantenix.activity.my.MyEditMeansActivity;
import com.lantenix.activity.my.MyFollowChannelActivity;
import com.lantenix.activity.my.MyIntegralActivity;
import com.lantenix.activity.my.MyTaskActivity;
import com.lantenix.activity.nearby.NearbyEpetThingsReleaseActivity;
import com.lantenix.activity.nearby.NearbyListModelActivity;
import com.lantenix.activity.nearby.NearbyMemberManagementActivity;
import com.lantenix.activity.nearby.NearbyMyPlansMainActivity;
import com.lantenix.activity.nearby.NearbyPetThingActivity;
import com.lantenix.activity.nearby.NearbyPlansApplyActivity;
import com.lantenix.activity.nearby.NearbyPlansInnerMainActivity;
import com.lantenix.activity.nearby.NearbyPlansMainActivity;
import com.lantenix.activity.nearby.NearbyPlansRegisterMemberActivity;
import com.lantenix.activity.nearby.signup.BZSignUpOneActivity;
import com.lantenix.activity.nearby.signup.OtherSignUpActivity;
import com.lantenix.activity.pet.PetHomeActivity;
import com.lantenix.activity.pk.PetPkActivity;
import com.lantenix.activity.story.StoryDetailActivity;
import com.lantenix.activity.userhome.UserMainActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LoginApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;

/**
 * Holds only static members, so it keeps no state between calls. The String constants are the
 * exact cmd values that star compares against, so an incoming command must match them character
 * for character.
 */
public class IntentPushUtil {

    /**
     * 圈子列表/圈子
     */
    public static final String CHANNEL_LIST = "channel_list";

    /**
     * 易宠商城/商品列表
     */
    public static final String EPETMALL = "epetmall";

    /**
     * 圈子推荐/更多
     */
    public static final String CHANNEL_MORE = "channel_more";

    /**
     * 达人推荐
     */
    public static final String DAREN_MORE = "daren_more";
    /**
     * 组织者
     */
    public static final String PARTY_ORGANISER = "party_organiser";

    /**
     * 账户/留言板
     */
    public static final String MY_MESSAGE = "my_message";

    /**
     * 圈子主页
     */
    public static final String CHANNEL_INDEX = "channel_index";

    /**
     * 活动主页
     */
    public static final String PARTY_LIST = "party_list";

    /**
     * 圈子申请管理
     */
    public static final String CHANNEL_SQ_MANAGER = "channel_sq_manager";

    /**
     * PK列表
     */
    public static final String CHANNEL_PK = "channel_pk";

    /**
     * 历史活动
     */
    public static final String CHANNEL_HISACT = "channel_hisact";

    /**
     * 附近活动发布
     */
    public static final String NEAR_RELEASE = "near_realse";

    /**
     * 附近宠物事
     */
    public static final String NEAREVENT = "nearevent";

    /**
     * 圈子管理介绍页
     */
    public static final String CHANNEL_MANAGER = "channel_manager";

    /**
     * 个人主页
     */
    public static final String MY_USERHOME = "my_userhome";

    /**
     * 宠物个人主页
     */
    public static final String MY_PETHOME = "my_pethome";
    /**
     * 评论操作页
     */
    public static final String MAIN_COMMENT = "main_comment";

    /**
     * 个人资料
     */
    public static final String MY_EDITINFO = "my_editinfo";

    /**
     * web页
     */
    public static final String WEB = "web";

    /**
     * 圈子标签页
     */
    public static final String CHANNEL_BQ = "channel_bq";

    /**
     * 圈子Mcb页
     */
    public static final String CHANNEL_MCB = "channel_mcb";

    /**
     * 话题
     */
    public static final String CHANNEL_SUBJECT = "channel_subject";

    /**
     * 圈子帖子
     */
    public static final String CHANNEL_TIEZI = "channel_tiezhi";

    /**
     * 相关
     */
    public static final String CHANNEL_TW = "channel_tw";

    /**
     * 相关
     */
    public static final String CHANNEL_STORY = "channel_story";

    /**
     * 成员管理
     */
    public static final String PARTY_CHENGYUAN = "party_chengyuan";

    /**
     * 活动二级详情
     */
    public static final String PARTY_DETAIL = "party_detail";

    /**
     * 登录
     */
    public static final String LOGIN = "login";


    /**
     * 易宠
     */
    public static final String MAIN_JUHE = "main_juhe";

    /**
     * 添加宠物
     */
    public static final String ADD_PET = "add_pet";

    /**
     * Command for the nearby list model screen. star handles it in its fallback branch and passes
     * params.id as the "id" extra.
     */
    public static final String NEAR_MAPLIST = "near_maplist";


    /**
     * 上传圈子故事
     */
    public static final String CHANNEL_PUB_STORY = "channel_pub_story";

    /**
     * 圈子故事
     */
    public static final String STORY_PREVIEW = "story_preview";

    /**
     * 跳转到易宠
     * @param context
     * @param id
     */
    public static void pushToEpetMall(Context context,String id){
        // Asks the package manager for the launch intent of another app by its package name. The
        // result is null when that package is not installed or has no launcher entry.
        Intent launchIntent =    context.getPackageManager().getLaunchIntentForPackage("com.allavio.android.app");
        if(launchIntent != null){
            // The caller's payload rides along as the "push" extra. When called from star, this is
            // the whole params object serialised as a JSON string.
            launchIntent.putExtra("push", id);
            context.startActivity(launchIntent);
        }else{
            // When the package is missing, nothing is started and the user only sees a toast
            // asking them to install the app.
            ToastUtil.getInstance().showToast(context,"请先下载易宠商城");
        }

    }

    /**
     * 个人信息
     * @param context
     * @param uid 用户id
     */
    public static void pushToPersonInfo(Context context, String uid){
        Intent intent = new Intent();
        intent.setClass(context, MyEditMeansActivity.class);
       // Compares the requested uid with the logged-in user's uid. The order of the equals call
       // means getUserInfo() and its uid must be non-null here, while the uid argument may be
       // null.
       if( XUserMannager.getInstance().getUserInfo().getUid().equals(uid)){
        // The extra is added only when viewing one's own profile, so the target screen can tell
        // "my profile" apart from someone else's by whether the extra is present.
        intent.putExtra("myfragment","myfragment");
    }
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }
    /**
     * 跳转到用户主页
     */
    public static void pushToUserHome(Context context,String id){
        Intent intent =new Intent();
        intent.setClass(context, UserMainActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    /**
     * 评论操作页
     */
    public static void pushToMainComment(Context context,String id){
        Intent intent =new Intent();
        intent.setClass(context, MainCommentActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 跳转到宠物主页
     */
    public static void pushToPetHome(Context context,String id){
        Intent intent =new Intent();
        intent.setClass(context, PetHomeActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 圈子列表
     */
    public static void pushToChannelClassifyActivity(Context context,String id){
        Intent intent=  new Intent();
        intent.setClass(context,ChannelClassifyActivity.class);
        // The id is stored under the key "type", not "id". star passes params.id here for the
        // channel_list command.
        intent.putExtra("type",id);
        context.startActivity(intent);
    }
    /**
     * 附近宠事发布
     */
    public static void pushToNearbyPetThingPublishActivity(Context context){
        Intent intent =new Intent(context, BasicReleaseActivity.class);
        // The page type is sent as the enum's ordinal int, so the receiving screen must map it
        // back with the same enum order. Reordering Enum_PageType would change the value sent.
        int id = Enum_PageType.EPETSOMTHING.ordinal();
        // The "select_count_mode" extra is fixed at 1 for this publish flow.
        intent.putExtra("select_count_mode",1);
        intent.putExtra("pageType",id);
        context.startActivity(intent);
    }
    /**
     * 圈子 更多
     */
    public static void pushToChannelMore(Context context,String id){
        Intent intent=  new Intent();
        intent.setClass(context, FollowChannelActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 达人推荐
     */
    public static void pushToDaPerson(Context context){
        Intent intent =new Intent();
        intent.setClass(context, DaPersonTJActivity.class);
        context.startActivity(intent);
    }

    /**
     * 活动主办方
     */
    public static void pushToNearbyPlansApplyActivity(Context context){
        Intent intent=  new Intent();
        intent.setClass(context, NearbyPlansApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * web跳转，need_login为1时先获取authkey再打开
     */
    public static void pushToWebView(final Context context, int need_login, final String url){
        // Only the exact value 1 triggers the auth-key fetch. Any other value, including 0, opens
        // the URL as it is.
        if(need_login==1){
            // The auth-key request runs asynchronously through start(). The page opens later from
            // one of the two callbacks, which is why context and url are final: the anonymous
            // listener captures them.
            LoginApi.getAuthKey(context,new JsonResponseListener() {
                @Override
                public void didSuccess(String id, JSONObject jsonObject) {
                    // Both fields are read from the "data" object of the response, so a response
                    // without "data" would fail here before any page opens.
                    String authkey = jsonObject.getJSONObject("data").getString("authkey");
                    String version = jsonObject.getJSONObject("data").getString("version");

                    // Picks the query separator: "?" when the URL has no query yet, otherwise "&"
                    // to extend the existing one.
                    String where = "&";

                    if (url.indexOf("?") == -1)
                        where = "?";

                    // The URL is passed as a format argument, not as part of the pattern, so any
                    // '%' inside it is copied literally. For example, url "page" with authkey K
                    // and version V gives "page?authkey=K&version=V". With url "page?a=1" it gives
                    // "page?a=1&authkey=K&version=V".
                    String authUrl = String.format("%s" + where + "authkey=%s&version=%s", url, authkey, version);
                    Intent intent = new Intent();
                    intent.setClass(context, WebViewActivity.class);
                    intent.putExtra("url", authUrl);
                    context.startActivity(intent);
                }
                @Override
                public void didFail(String id, String callMsg){
                    // On failure the page still opens with the plain URL, without auth parameters,
                    // unless the failure message is exactly "303". In that case nothing opens at
                    // all.
                    if (!"303".equals(callMsg)){
                        Intent intent = new Intent();
                        intent.setClass(context, WebViewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                }
            }).start();
        }else{
            // No login needed: the URL goes to the web view unchanged.
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转分享 百度地图的分享
     * @param context
     * @param url
     * @param title
     */
    public static void pushToMapBaiDuActivity(Context context,String url,String title){
        Intent intent = new Intent();
        // The "lat" extra is filled from the url parameter and "lng" from title, so callers must
        // pass the coordinates in that order under those parameter names.
        intent.putExtra("lat",url);
        intent.putExtra("lng",title);
        intent.setClass(context, MapBaiDuActivity.class);
        context.startActivity(intent);
    }

    /**
     * 成员管理
     */
    public static void pushToNearbyMemberManagementActivity(Context context,String id){
        Intent intent = new Intent();
        // Member management reads the party under the key "party_id". The party detail screen
        // further down uses "partyId" instead, so the key must match the target screen.
        intent.putExtra("party_id", id);
        intent.setClass(context, NearbyMemberManagementActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到圈子主页
     * @param context
     * @param data
     */
    public static void pushToChannel(Context context, String data, String type){
        // Only "5" and "6" get their own screens. Compared with equals on the literal, a null type
        // falls through safely to the channel main page.
        if ("5".equals(type)) {
            pushToChannelSubjectActivity(context, data);
        }else if ("6".equals(type)) {
            pushToChannelMcbActivity(context, data);
        }else{
            // Every other type value lands here and opens the channel detail screen. This covers
            // the "1" to "4" values that star passes for the tw, story, tiezhi and bq commands.
            pushToChannelMainActivity(context, data);
        }
    }
    /**
     * 历史活动跳转
     */
    public static void pushToHistoryExerciseActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context, HistoryExerciseActivity.class);
        intent.putExtra("channel_id",id);
        context.startActivity(intent);
    }
    /**
     * PK主页
     */
    public static void pushToPetPkActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context, PetPkActivity.class);
        intent.putExtra("activity_id",id);
        context.startActivity(intent);
    }
    /**
     * 圈子管理
     */
    public static void pushToChannelIntroductionActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context, ChannelIntroductionActivity.class);
        intent.putExtra("channelid",id);
        context.startActivity(intent);
    }
    /**
     * 圈子申请
     */
    public static void pushToChannelApplyManagerActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context, ChannelApplyManagerActivity.class);
        intent.putExtra("channelid",id);
        context.startActivity(intent);
    }
    /**
     * 活动报名
     */
    public static void pushToOtherSignUpActivity(Context context,String party_id,String max_pet_num,String max_user_num,String shareTarget,String options){
        // The sign-up screen opens only when isLogin reports a logged-in user. Otherwise this
        // method starts nothing itself.
        if(XUserMannager.getInstance().isLogin(context)){
        Intent intent = new Intent();
        intent.putExtra("party_id",party_id);
        intent.putExtra("max_pet_num",max_pet_num);
        intent.putExtra("max_user_num",max_user_num);
        // The camelCase shareTarget parameter is stored under the snake_case key "share_target",
        // the key the sign-up screens read. pushToBZSignUpOneActivity does the same.
        intent.putExtra("share_target",shareTarget);
        intent.putExtra("options",options);
        intent.setClass(context, OtherSignUpActivity.class);
        context.startActivity(intent);
        }
    }
    /**
     * 报名
     */
    public static void pushToBZSignUpOneActivity(Context context,String party_id,String shareTarget){
        Intent intent = new Intent();
        intent.putExtra("party_id",party_id);
        intent.putExtra("share_target",shareTarget);
        intent.setClass(context, BZSignUpOneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转圈子主页
     * @param context
     * @param id 圈子主页id
     */
    public static void pushToChannelMainActivity(Context context,String id){
        Intent intent =  new Intent();
        intent.setClass(context,ChannelDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 跳转话题
     * @param context
     * @param id
     */
    public static void pushToChannelSubjectActivity(Context context,String id){
        Intent intent =  new Intent();
        intent.setClass(context,ChannelSubjectActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 跳转Mcb
     * @param context
     * @param id
     */
    public static void pushToChannelMcbActivity(Context context,String id){
        Intent intent =  new Intent();
        intent.setClass(context,ChannelMcbActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 活动报名管理页
     */
    public static void pushToNearbyMyPlansMainActivity(Context context,String id,String status){
        Intent intent = new Intent();
        // The id parameter travels as "uid" together with a caller-supplied status. The
        // my_joinactivity and my_orgactivity commands in star open the same screen with "mainType"
        // instead.
        intent.putExtra("uid",id);
        intent.putExtra("status",status);
        intent.setClass(context, NearbyMyPlansMainActivity.class);
        context.startActivity(intent);
    }
    /**
     * 附近宠事
     */
    public static void pushToNearbyPetThingActivity(Context context,String id){
        Intent intent=new Intent();
        intent.setClass(context, NearbyPetThingActivity.class);
        intent.putExtra("type",id);
        context.startActivity(intent);
    }
    /**
     * 附近活动管理页
     */
    public static void pushToNearbyPlansMainActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context,NearbyPlansMainActivity.class);
        intent.putExtra("type",id);
        context.startActivity(intent);
    }
    /**
     * 活动报名
     */
    public static void pushToNearbyPlansRegisterMemberActivity(Context context,String id){
        Intent intent =new Intent();
        intent.putExtra("party_id",id);
        intent.setClass(context, NearbyPlansRegisterMemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * 附近活动详情页
     */
    public static void pushToNearbyPlansInnerMainActivity(Context context,String id){
        Intent intent = new Intent();
        intent.setClass(context, NearbyPlansInnerMainActivity.class);
        // The party id goes under "partyId". The PARTY_DETAIL branch in star sets the same key for
        // the same screen.
        intent.putExtra("partyId",id);
        context.startActivity(intent);
    }


    /**
     * 首页集合地址解析
     * @param context
     * @param jsonObject
     */
    public static void pushToStar(Context context, JSONObject jsonObject){
        // Builds the {cmd, params} shape that star expects, from a target string such as
        // "my_userhome-42".
        JSONObject json = new JSONObject();

        String target = jsonObject.getString("target");
        // A missing or empty target means there is nothing to open, so the method returns before
        // star is ever called.
        if (StrUtil.isEmpty(target))
            return;
        // The part before the first dash is the command. A target without a dash becomes the whole
        // command, with no id.
        String iid = target.split("-")[0];
        json.put("cmd", iid);

        JSONObject json_param = new JSONObject();

        // For web targets the params start with a fixed base page address ending in "&site" and
        // need_login set to 1, so the page always goes through the auth-key path in pushToWebView.
        if ("web".equals(iid)) {
            json_param.put("url", String.format("%swebpage.html?do=index&site","https://api.petapp.example/v3/"));
            json_param.put("need_login",1);
        }

        // Only the second dash-separated part is used. In "a-b-c", "b" is kept and "c" is dropped.
        if (target.split("-").length >= 2) {
            if (("web".equals(iid))) {
                // For web, the second part becomes the value of the site parameter. So "web-abc"
                // yields the base address followed by "&site=abc", while a bare "web" leaves
                // "&site" with no value.
                json_param.put("url", json_param.getString("url") + "=" + target.split("-")[1]);
            } else {
                // For any other command, the second part becomes params.id. For example,
                // "my_pethome-7" ends up opening the pet home with id "7".
                json_param.put("id", target.split("-")[1]);
            }
        }

        json.put("params", json_param);
        star(context, json);
    }

    /**
     * Dispatches a {cmd, params, http_event?} object to a screen. A null object or an empty cmd
     * returns at once. id defaults to "" when params or params.id is absent, so helpers receive an
     * empty string rather than null in that case. Named commands are tried in order in one if-else
     * chain. Anything unmatched falls into a final branch that builds a single Intent, lets later
     * checks set its target class and extras, and starts it only if a target class was set. An
     * unknown cmd therefore opens nothing.
     */
    public static void star(Context context, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        String cmd = jsonObject.getString("cmd");
        if (StrUtil.isEmpty(cmd))
            return;

        JSONObject jsonParam = jsonObject.getJSONObject("params");
        String id = "";
        if(jsonParam!=null){
            if( jsonParam.containsKey("id")){
                id = jsonParam.getString("id");
            }
        }
        // The http_event value is handed to IntentUtil.starIntent before any navigation, whatever
        // the command is.
        if (jsonObject.containsKey("http_event")) {
            IntentUtil.starIntent(context, jsonObject.getString("http_event"));
        }
        if(cmd.equals(CHANNEL_LIST)){
            pushToChannelClassifyActivity(context, id);
        }else if(cmd.equals(EPETMALL)){
            // For the mall command the whole params object is passed as a string, not just its id.
            // This branch calls toString on params, so params must be present for this command.
            pushToEpetMall(context,jsonParam.toString());
        }else if(cmd.equals(CHANNEL_MORE)){
            pushToChannelMore(context,id);
        }else if(cmd.equals(DAREN_MORE)){
            pushToDaPerson(context);
        }else if(cmd.equals(PARTY_ORGANISER)){
            pushToNearbyPlansApplyActivity(context);
        }else if(cmd.equals(MY_MESSAGE)){
            // No new activity here: the existing tab host singleton is asked to switch to page
            // index 2.
            TabActivity.getInstanse().starToTargetPage(2);
        }else if(cmd.equals( CHANNEL_INDEX)){
            // 圈子主页：不跳转
        }else if(cmd.equals( PARTY_LIST)){
            pushToNearbyPlansMainActivity(context,id);
        }else if(cmd.equals( CHANNEL_SQ_MANAGER)){
            pushToChannelApplyManagerActivity(context,id);
        }else if(cmd.equals( CHANNEL_PK)){
            pushToPetPkActivity(context,id);
        }else if(cmd.equals(CHANNEL_HISACT)){
            pushToHistoryExerciseActivity(context,id);
        }else if(cmd.equals(NEAREVENT)){
            pushToNearbyPetThingActivity(context,id);
        }else if(cmd.equals( CHANNEL_MANAGER)){
            pushToChannelIntroductionActivity(context,id);
        }else if(cmd.equals(MY_USERHOME)){
            pushToUserHome(context,id);
        }else if(cmd.equals(MY_PETHOME)){
            pushToPetHome(context,id);
        }else if(cmd.equals( MAIN_COMMENT)){
            pushToMainComment(context,id);
        }else if(cmd.equals(MY_EDITINFO)){
            pushToPersonInfo(context,id);
        }else if(cmd.equals( WEB)){
            String url = jsonParam.getString("url");
            // need_login is read with getIntValue, and a missing key is taken as 0, which opens
            // the URL without fetching an auth key.
            pushToWebView(context,jsonParam.getIntValue("need_login"),url);
        }else if(cmd.equals(CHANNEL_BQ )){//标签
            // The channel commands map to type codes "1" to "6". Only "5" and "6" reach their own
            // screens; the rest open the channel detail page with this id.
            pushToChannel(context, id, "4");
        }else if(cmd.equals( CHANNEL_MCB)) {
            pushToChannel(context, id, "6");
        }else if(cmd.equals( CHANNEL_SUBJECT )){
            pushToChannel(context, id, "5");
        }else if(cmd.equals(CHANNEL_TIEZI)){//帖子
            pushToChannel(context, id, "3");
        }else if(cmd.equals( CHANNEL_TW )){//图文
            pushToChannel(context, id, "1");
        }else if(cmd.equals( CHANNEL_STORY)){
            pushToChannel(context, id, "2");
        }else if(cmd.equals( PARTY_CHENGYUAN)){
            pushToNearbyMemberManagementActivity(context, id);
        }else{
            // The fallback Intent starts with no component. Each matching check below sets the
            // class and its extras. If several checks matched, the last one to run would decide
            // the target.
            Intent intent = new Intent();
            if(cmd.equals( MY_USERHOME)){
                intent.setClass(context,UserMainActivity.class);
                intent.putExtra("id",id);
            }
            if(cmd.equals( LOGIN)) {
                intent.setClass(context,LoginActivity.class);
            }
            if(cmd.equals(MAIN_JUHE)){
                intent.setClass(context,MainJuheActivity.class);
                intent.putExtra("id",id);
                // The juhe screen also receives params.type, read straight from params, so params
                // must exist for this command.
                intent.putExtra("type",jsonParam.getString("type"));
            }
            if(cmd.equals( ADD_PET)){
                intent.setClass(context,AddPetOneActivity.class);
            }
            if(cmd.equals(NEAR_MAPLIST)){
                intent.setClass(context,NearbyListModelActivity.class);
                intent.putExtra("id",id);
            }
            //附近活动发布跳转
            if(cmd.equals(NEAR_RELEASE)){
                intent.setClass(context,NearbyEpetThingsReleaseActivity.class);
            }

            if (CHANNEL_PUB_STORY.equals(cmd)) {
                intent.setClass(context, MultiImageActivity.class);
                intent.putExtra("pageType", Enum_PageType.STORY.ordinal());
                intent.putExtra("id", id);
                intent.putExtra("title", jsonParam.getString("title"));
            }

            // From here on, the "my_" commands are compared as inline literals, not named
            // constants. These branches form their own if-else chain, so at most one of them sets
            // the target.
            if ("my_integral".equals(cmd)) { //我的易币
                intent.setClass(context, MyIntegralActivity.class);
            } else if ("my_exchangecenter".equals(cmd)) { //兑换中心
                intent.setClass(context, ExchangeCenterActivity.class);
            } else if ("my_task".equals(cmd)) { //任务中心
                intent.setClass(context, MyTaskActivity.class);
            } else if ("my_joinactivity".equals(cmd)) { //我参与的活动
                intent.putExtra("uid", id);
                intent.putExtra("mainType", "join");
                intent.setClass(context, NearbyMyPlansMainActivity.class);
            } else if ("my_prize".equals(cmd)) { //我的奖品
                intent.setClass(context, GoodsBoxActivity.class);
            } else if ("my_petshealth".equals(cmd)) { //宠物健康
                intent.setClass(context, HealthManagementActivity.class);
            } else if ("my_channel".equals(cmd)) {  //我的圈子
                intent.setClass(context, MyFollowChannelActivity.class);
                // Unlike the other branches, this one reads the id from params again instead of
                // using the "" default. A missing id therefore arrives as a null "uid" extra
                // rather than an empty string.
                id = jsonParam.getString("id");
                intent.putExtra("uid", id);
                intent.putExtra("type", MyFollowChannelActivity.CHANNEL_TYPE_MANAGER);
            } else if ("my_orgactivity".equals(cmd)) {  //我组织的活动
                intent.setClass(context, NearbyMyPlansMainActivity.class);
                intent.putExtra("mainType", "org");
                intent.putExtra("uid", id);
            }


            if (cmd.equals( PARTY_DETAIL)) {
                intent.setClass(context, NearbyPlansInnerMainActivity.class);
                intent.putExtra("partyId", id);
            }
            if (cmd.equals( STORY_PREVIEW)) {
                intent.setClass(context, StoryDetailActivity.class);
                intent.putExtra("id", id);
            }
            if(!cmd.equals(WEB)){// web有自己的跳转
                // getComponent() is non-null only when some branch above called setClass. This
                // check is what makes an unmatched command a silent no-op instead of launching an
                // empty Intent.
                if(intent!=null&&context!=null&&intent.getComponent()!=null){
                    context.startActivity(intent);
                }
            }
        }
    }
}
