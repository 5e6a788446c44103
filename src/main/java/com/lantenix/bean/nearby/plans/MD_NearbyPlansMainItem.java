/*
 * Holds one entry of the nearby-plans listing as a plain bean. Every scalar, counts, price,
 * coordinates and times included, is a String, and three nested values (a photo, an icons object
 * and a photo list) are object references. The getters and setters read and write the fields
 * directly, with no checks, conversion or copying, so a setter may store null and a getter returns
 * whatever was last stored. Most of the scalar field names repeat those of MD_PlansInfo, which
 * adds detail fields of its own; distance, photo, icons, cost_str and start_time_str appear only
 * here.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;

import java.util.List;

/***
 * 线下活动 列表内容基本信息
 */
public class MD_NearbyPlansMainItem extends BaseBean {

    /**
     * String fields start as "" so a fresh item reads as empty text rather than null. A caller
     * that sets null replaces that default, since no setter guards against it.
     */
    private String party_id             = "";
    private String title                = "";
    private String season_id            = "";

    /**
     * cid, auth_mark and aids are kept as raw Strings; this class neither splits nor validates
     * them.
     */
    private String cid                  = "";
    private String auth_mark            = "";
    private String aids                 = "";
    /**
     * Times are stored as text in whatever form is set and nothing here parses them.
     * start_time_str further down is a separate field and is not derived from start_time.
     */
    private String apply_endtime        = "";
    private String start_time           = "";

    private String end_time             = "";
    private String city                 = "";
    private String address              = "";
    /**
     * Longitude and latitude are Strings, so any map or distance calculation must parse them
     * first. Double.parseDouble throws NumberFormatException on the "" default, so check for empty
     * text before converting.
     */
    private String lng                  = "";
    private String lat                  = "";

    /**
     * Counts and price are numeric-looking Strings and must be parsed before comparing. As text,
     * "9" sorts after "10". Integer.parseInt on the "" default throws NumberFormatException.
     */
    private String max_num              = "";
    private String plan_num             = "";
    private String apply_num            = "";
    private String cost_type            = "";
    private String price                = "";

    private String norank               = "";
    private String status               = "";
    private String add_time             = "";
    private String reject               = "";
    private String uid                  = "";

    /**
     * baozou_match_id and is_baozou are plain Strings; this class enforces no link between them.
     */
    private String baozou_match_id      = "";
    /**
     * status_str is set independently and is not kept in step with status.
     */
    private String status_str           = "";
    private String hits                 = "";
    private String start_time_str       = "";
    private String is_baozou            = "";

    /**
     * distance holds only the text that was set; this class does not compute it from lng and lat.
     */
    private String distance             = "";
    /**
     * photo, icons and photos start as null, unlike the String fields, so readers must null-check
     * them before use.
     */
    private MD_Photo photo              = null;
    private String cost_str             = "";
    private MD_NearbyPlansMainIcon icons= null;
    /**
     * Declared as the List interface, while MD_PlansInfo keeps the same element type in an
     * ArrayList.
     */
    private List<MD_NearbyPlansMainPhoto> photos = null;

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

    public String getCost_str() {
        return cost_str;
    }

    public String getCost_type() {
        return cost_type;
    }

    public String getDistance() {
        return distance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHits() {
        return hits;
    }

    public MD_NearbyPlansMainIcon getIcons() {
        return icons;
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

    public String getParty_id() {
        return party_id;
    }

    public MD_Photo getPhoto() {
        return photo;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set. Edits made through it
     * change this item's list.
     */
    public List<MD_NearbyPlansMainPhoto> getPhotos() {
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

    public String getStart_time_str() {
        return start_time_str;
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

    public void setCost_str(String cost_str) {
        this.cost_str = cost_str;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setIcons(MD_NearbyPlansMainIcon icons) {
        this.icons = icons;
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

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public void setPhoto(MD_Photo photo) {
        this.photo = photo;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list show through
     * getPhotos.
     */
    public void setPhotos(List<MD_NearbyPlansMainPhoto> photos) {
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

    public void setStart_time_str(String start_time_str) {
        this.start_time_str = start_time_str;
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
