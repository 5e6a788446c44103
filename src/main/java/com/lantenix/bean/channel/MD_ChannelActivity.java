/*
 * Holds one channel activity as a mutable bean on top of BaseBean, with every value kept as a
 * String. Every field starts as "" except status and pkstart, which start as "0", so a fresh
 * instance never returns null from a getter until a setter is passed null. Setters store their
 * argument as given, with no checks or conversion. Times and rates therefore stay as text and must
 * be parsed by whoever reads them. toString prints the fields in declaration order but leaves out
 * pkstart and target.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

public class MD_ChannelActivity extends BaseBean {

    /**
     * The "" defaults let callers call String methods on a new instance without a null check;
     * passing null to any setter removes that guarantee for that field.
     */
    private String activity_id="";       //活动ID
    private String channel_id="";    //频道ID
    private String  bianhao="";   //编号
    private String title="";  //标题
    private String description="";    //描述
    private String type="";   //类型
    /**
     * Start and end are stored independently as text, and nothing here checks that end_time comes
     * after start_time or that either is a valid time.
     */
    private String start_time="";     //开始时间
    private String end_time="";   //结束时间
    private String pkstart_time="";       //pk 开始时间
    /**
     * The three rate values are text, so arithmetic needs parsing first; the "" default makes
     * Integer.parseInt throw NumberFormatException if a caller parses an unset rate.
     */
    private String zan_rate="";   //赞参数
    private String pl_rate="";    //评论参数
    private String ds_rate="";    //打赏参数
    private String uid="";    //用户ID
    private String addtime="";    //增加时间
    private String verify_time="";    //审核时间
    private String prize_vid="";  //奖品视频ID
    private String prize_mid="";  //奖品音乐ID
    private String activity_time="";  //活动期间
    /**
     * Each _txt field is separate from its rate field, so setting zan_rate leaves zan_rate_txt
     * unchanged and the two can disagree.
     */
    private String zan_rate_txt="";   //赞参数说明
    private String pl_rate_txt="";    //评论参数说明
    private String ds_rate_txt="";    //打赏参数说明
    /**
     * status starts at "0" rather than "", so an unset status reads as "0" and not as empty.
     */
    private String status="0";     //状态

    /**
     * pkstart also defaults to "0". It is separate from pkstart_time, and no setter keeps the two
     * consistent.
     */
    private String pkstart="0";

    /**
     * target is neither documented nor printed by toString, so it does not appear in log output of
     * this bean.
     */
    private String target="";

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getBianhao() {
        return bianhao;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDs_rate() {
        return ds_rate;
    }

    public String getDs_rate_txt() {
        return ds_rate_txt;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPkstart() {
        return pkstart;
    }

    public String getPkstart_time() {
        return pkstart_time;
    }

    public String getPl_rate() {
        return pl_rate;
    }

    public String getPl_rate_txt() {
        return pl_rate_txt;
    }

    public String getPrize_mid() {
        return prize_mid;
    }

    public String getPrize_vid() {
        return prize_vid;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public String getZan_rate() {
        return zan_rate;
    }

    public String getZan_rate_txt() {
        return zan_rate_txt;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDs_rate(String ds_rate) {
        this.ds_rate = ds_rate;
    }

    public void setDs_rate_txt(String ds_rate_txt) {
        this.ds_rate_txt = ds_rate_txt;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Accepts any string, including null, which would replace the "0" default.
     */
    public void setPkstart(String pkstart) {
        this.pkstart = pkstart;
    }

    public void setPkstart_time(String pkstart_time) {
        this.pkstart_time = pkstart_time;
    }

    public void setPl_rate(String pl_rate) {
        this.pl_rate = pl_rate;
    }

    public void setPl_rate_txt(String pl_rate_txt) {
        this.pl_rate_txt = pl_rate_txt;
    }

    public void setPrize_mid(String prize_mid) {
        this.prize_mid = prize_mid;
    }

    public void setPrize_vid(String prize_vid) {
        this.prize_vid = prize_vid;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public void setZan_rate(String zan_rate) {
        this.zan_rate = zan_rate;
    }

    public void setZan_rate_txt(String zan_rate_txt) {
        this.zan_rate_txt = zan_rate_txt;
    }

    @Override
    public String toString() {
        // Plain string concatenation, so a null field prints as the text null; pkstart and target
        // are skipped.
        return "MD_ChannelActivity{" +
                "activity_id='" + activity_id + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", bianhao='" + bianhao + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", type='" + type + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", pkstart_time='" + pkstart_time + '\'' +
                ", zan_rate='" + zan_rate + '\'' +
                ", pl_rate='" + pl_rate + '\'' +
                ", ds_rate='" + ds_rate + '\'' +
                ", uid='" + uid + '\'' +
                ", addtime='" + addtime + '\'' +
                ", verify_time='" + verify_time + '\'' +
                ", prize_vid='" + prize_vid + '\'' +
                ", prize_mid='" + prize_mid + '\'' +
                ", activity_time='" + activity_time + '\'' +
                ", zan_rate_txt='" + zan_rate_txt + '\'' +
                ", pl_rate_txt='" + pl_rate_txt + '\'' +
                ", ds_rate_txt='" + ds_rate_txt + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
