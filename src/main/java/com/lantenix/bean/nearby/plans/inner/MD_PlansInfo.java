/*
 * Holds the detail record of one plan: thirty-one String fields plus two lists, a photo list that
 * reuses MD_NearbyPlansMainPhoto and a content list of MD_PlansInfoContent. Getters and setters
 * read and write the fields directly, with no parsing, validation or copying. MD_PlansMain carries
 * one instance in its info field. The field names line up with the keys listed in the class
 * comment, and most of the scalar ones also appear on MD_NearbyPlansMainItem.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainPhoto;

import java.util.ArrayList;

/***
 * info
 * 	party_id      string       活动id
 * 	title         string       标题
 * 	season_id     string       档期sid
 * 	cid           string       类型
 * 	auth_mark     string       认证要求
 * 	aids          string       保障条款
 * 	apply_endtime string       报名截止时间
 * 	start_time    string       开始时间
 * 	end_time      string       结束时间
 * 	city          string       城市id
 * 	address       string       详细地址
 * 	lng           string       经度
 * 	lat           string       纬度
 * 	max_num       string       限制宠物数量(允许报名数量)
 * 	plan_num      string       采用宠物数量(采用数量)
 * 	apply_num     string       申请宠物数量(申请数量)
 * 	cost_type     string       费用种类
 * 	price         string       价格
 * 	norank        string       是否参与排名
 * 	status        string       状态
 * 	add_time      string       时间
 * 	uid           string       用户id
 * 	reject        string       未通过原因
 * 	baozou_match_id string     宝奏id
 * 	hits          string       查看次数
 * 	is_baozou     string       宝奏状态
 * 	ctime         string       剩余时间
 * 	status_str    string       状态显示值
 * 	icon          string       icon
 * 	city_name     string       城市显示名
 * 	options       string       报名选项
 *
 * 	photos
 * 		aid           string       内容id
 * 		url           string       内容url
 * 		size          string       图片大小
 * 	content
 * 		aid           string       内容id
 * 		content       string       内容
 */
public class MD_PlansInfo extends BaseBean {
    /**
     * Every String field starts as "" rather than null; only the two lists start as null.
     */
    private String party_id = "";
    private String title = "";
    private String season_id = "";

    /**
     * cid, auth_mark and aids are stored as given, with no value list or parsing applied here.
     */
    private String cid = "";
    private String auth_mark = "";
    private String aids = "";
    /**
     * apply_endtime, start_time and end_time are text that this class never compares, so checks
     * such as whether applications are still open belong to callers.
     */
    private String apply_endtime = "";
    private String start_time = "";

    private String end_time = "";
    /**
     * city and city_name are set separately; city_name is not looked up from city here.
     */
    private String city = "";
    private String address = "";
    /**
     * lng and lat are Strings. Convert them with Double.parseDouble only after checking for the ""
     * default, which would throw NumberFormatException.
     */
    private String lng = "";
    private String lat = "";

    /**
     * max_num, plan_num and apply_num are independent texts, and nothing enforces that plan_num or
     * apply_num stays within max_num. Compare them only after parsing: as Strings, apply_num "9"
     * sorts after max_num "10".
     */
    private String max_num = "";
    private String plan_num = "";
    private String apply_num = "";
    /**
     * cost_type and price are kept apart; price is not formatted or checked against cost_type.
     */
    private String cost_type = "";
    private String price = "";

    private String norank = "";
    private String status = "";
    private String add_time = "";
    private String uid = "";
    /**
     * reject is set independently of status, so changing status does not clear it.
     */
    private String reject = "";

    private String baozou_match_id = "";
    private String hits = "";
    private String is_baozou = "";
    /**
     * ctime is stored as given and is not recomputed from start_time or end_time, so it does not
     * change on its own.
     */
    private String ctime = "";
    /**
     * status_str is a separate String from status; this class keeps no link between them.
     */
    private String status_str = "";


    private String icon = "";
    private String city_name = "";
    /**
     * options is one String, and any structure inside it is left to callers.
     */
    private String options = "";

    /**
     * Both lists are declared as ArrayList, so setPhotos and setContent accept only ArrayList
     * instances, unlike the List-typed photos of MD_NearbyPlansMainItem.
     */
    private ArrayList<MD_NearbyPlansMainPhoto> photos = null;
    private ArrayList<MD_PlansInfoContent> content = null;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getAids() {
        return aids;
    }

    public String getApply_endtime() {
        return apply_endtime;
    }

    public String getApply_num() {
        return apply_num;
    }

    public String getAuth_mark() {
        return auth_mark;
    }

    public String getBaozou_match_id() {
        return baozou_match_id;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Returns the stored list itself, or null if it was never set; edits made through it change
     * this object.
     */
    public ArrayList<MD_PlansInfoContent> getContent() {
        return content;
    }

    public String getCost_type() {
        return cost_type;
    }

    public String getCtime() {
        return ctime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHits() {
        return hits;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_baozou() {
        return is_baozou;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMax_num() {
        return max_num;
    }

    public String getNorank() {
        return norank;
    }

    public String getOptions() {
        return options;
    }

    public String getParty_id() {
        return party_id;
    }

    public ArrayList<MD_NearbyPlansMainPhoto> getPhotos() {
        return photos;
    }

    public String getPlan_num() {
        return plan_num;
    }

    public String getPrice() {
        return price;
    }

    public String getReject() {
        return reject;
    }

    public String getSeason_id() {
        return season_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    public void setApply_endtime(String apply_endtime) {
        this.apply_endtime = apply_endtime;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public void setAuth_mark(String auth_mark) {
        this.auth_mark = auth_mark;
    }

    public void setBaozou_match_id(String baozou_match_id) {
        this.baozou_match_id = baozou_match_id;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setContent(ArrayList<MD_PlansInfoContent> content) {
        this.content = content;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_baozou(String is_baozou) {
        this.is_baozou = is_baozou;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public void setNorank(String norank) {
        this.norank = norank;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    /**
     * Stores the given list reference without copying, so later edits by the caller show through
     * getPhotos.
     */
    public void setPhotos(ArrayList<MD_NearbyPlansMainPhoto> photos) {
        this.photos = photos;
    }

    public void setPlan_num(String plan_num) {
        this.plan_num = plan_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
