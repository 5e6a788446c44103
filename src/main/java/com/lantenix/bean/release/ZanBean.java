/*
 * Holds one sponsor location record in mostly string fields, with is_default as the only int.
 * Counts such as num and totalnum are kept as text, so callers must parse them before doing
 * arithmetic. The class has no base type and no logic beyond getters and setters.
 */
package com.lantenix.bean.release;

public class ZanBean {
	private String channel_id;
	private String creater;
	private String gutoumoney;
	private String id;  // 地址名称
	/**
	 * is_default is an int flag rather than a boolean, so callers compare it to a number; it is 0
	 * when never set.
	 */
	private int is_default;// 是否为系统赞助的地点
	private String level;
	private String num;  // 附近多少人还在谈论
	private String pic;
	private String sgid;
	private String status;

    /**
     * target, type and the fields after them are returned exactly as set, and null when never set.
     */
    private String target;
    private String totalnum;

    private String type;
    private String vname;
    private String xgnum;
	public String getChannel_id() {
		return channel_id;
	}
	public String getCreater() {
		return creater;
	}
	public String getGutoumoney() {
		return gutoumoney;
	}
	public String getId() {
		return id;
	}
	public int getIs_default() {
		return is_default;
	}
	public String getLevel() {
		return level;
	}
	public String getNum() {
		return num;
	}
	public String getPic() {
		return pic;
	}
	public String getSgid() {
		return sgid;
	}
	public String getStatus() {
		return status;
	}
	public String getTarget() {
		return target;
	}
	public String getTotalnum() {
		return totalnum;
	}
	public String getType() {
		return type;
	}
	public String getVname() {
		return vname;
	}
	public String getXgnum() {
		return xgnum;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Any int is accepted here and stored unchanged.
	 */
	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setSgid(String sgid) {
		this.sgid = sgid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setTotalnum(String totalnum) {
		this.totalnum = totalnum;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public void setXgnum(String xgnum) {
		this.xgnum = xgnum;
	}
	

	
}
