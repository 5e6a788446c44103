/*
 * Holds a record of twenty-two fields, mostly strings, plus ints, a long and nested MD_ChannelInfo
 * and MD_TargetInfo objects. Every field has a plain getter and setter with no checks or
 * conversions, so the object only stores what it is given.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_ChannelInfo;

public class MD_MyGoodsBox extends BaseBean {

	/**
	 * channel_id and channel_info are set separately, and changing one does not update the other,
	 * so callers must keep them in step.
	 */
	private String channel_id;
	private MD_ChannelInfo channel_info;
	private String content;
	private String content_format;
	private String gid;
	/**
	 * gq_time is a String and gqtimestamp a long, and neither setter derives one from the other.
	 */
	private String gq_time;
	/**
	 * A long, so it defaults to 0 rather than null when unset, and an unset value cannot be told
	 * apart from an explicit 0.
	 */
	private long gqtimestamp;
	private String gutoumoney;
	/**
	 * is_guoqi, is_shouhuo and need_shiyong are ints that read 0 until set, and nothing limits
	 * them to 0 or 1.
	 */
	private int is_guoqi;
	private int is_shouhuo;
	private String malltype;
	private int need_shiyong;
	/**
	 * num, price and gutoumoney are Strings, so any arithmetic on them needs the caller to parse
	 * them and handle non-numeric text.
	 */
	private String num;
	private String oid;
	private String pic;
	private String price;
	private String record_id;
	private String sgid;
	/**
	 * Like the channel pair, target and target_info are independent fields with no code tying them
	 * together.
	 */
	private String target;
	private MD_TargetInfo target_info;
	private String title;
	private String wuliu;

	public String getChannel_id() {
		return channel_id;
	}

	public MD_ChannelInfo getChannel_info() {
		return channel_info;
	}

	public String getContent() {
		return content;
	}

	public String getContent_format() {
		return content_format;
	}

	public String getGid() {
		return gid;
	}

	public String getGq_time() {
		return gq_time;
	}

	public long getGqtimestamp() {
		return gqtimestamp;
	}

	public String getGutoumoney() {
		return gutoumoney;
	}

	public int getIs_guoqi() {
		return is_guoqi;
	}

	public int getIs_shouhuo() {
		return is_shouhuo;
	}

	public String getMalltype() {
		return malltype;
	}

	public int getNeed_shiyong() {
		return need_shiyong;
	}

	public String getNum() {
		return num;
	}

	public String getOid() {
		return oid;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getRecord_id() {
		return record_id;
	}

	public String getSgid() {
		return sgid;
	}

	public String getTarget() {
		return target;
	}

	public MD_TargetInfo getTarget_info() {
		return target_info;
	}

	public String getTitle() {
		return title;
	}

	public String getWuliu() {
		return wuliu;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setChannel_info(MD_ChannelInfo channel_info) {
		this.channel_info = channel_info;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContent_format(String content_format) {
		this.content_format = content_format;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setGq_time(String gq_time) {
		this.gq_time = gq_time;
	}

	public void setGqtimestamp(long gqtimestamp) {
		this.gqtimestamp = gqtimestamp;
	}

	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}

	public void setIs_guoqi(int is_guoqi) {
		this.is_guoqi = is_guoqi;
	}

	public void setIs_shouhuo(int is_shouhuo) {
		this.is_shouhuo = is_shouhuo;
	}

	public void setMalltype(String malltype) {
		this.malltype = malltype;
	}

	public void setNeed_shiyong(int need_shiyong) {
		this.need_shiyong = need_shiyong;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public void setSgid(String sgid) {
		this.sgid = sgid;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTarget_info(MD_TargetInfo target_info) {
		this.target_info = target_info;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWuliu(String wuliu) {
		this.wuliu = wuliu;
	}

	
}
