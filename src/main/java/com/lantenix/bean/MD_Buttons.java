/*
 * Extends BaseBean with per-item counters and flags. It holds the ints zan, is_zan, admin_level
 * and plnum, the strings ppid, uid and share_target, plus zan_ico starting at 1 and show_qiang
 * starting at 0. Each field has a plain getter and setter, and none of them checks its value.
 */
package com.lantenix.bean;

/**
 * 点赞
 */
public class MD_Buttons extends BaseBean {

	private int zan;
	/**
	 * An int rather than a boolean; nothing here limits it to 0 or 1.
	 */
	private int is_zan;
	private String ppid;
	private int admin_level;
	private String uid;
	private int plnum;
	// zan_ico : 0: zan ico disable , 1:zan ico enable, 2:zan ico lunch
	private int zan_ico = 1;
	// 是否需要显示抢沙发按钮
	private int show_qiang = 0;
	/*
	 * 分享的链接地址
	 */
	private String share_target;

	public int getAdmin_level() {
		return admin_level;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public int getPlnum() {
		return plnum;
	}

	public String getPpid() {
		return ppid;
	}

	

	public String getShare_target() {
		return share_target;
	}

	public int getShow_qiang() {
		return show_qiang;
	}

	public String getUid() {
		return uid;
	}

	public int getZan() {
		return zan;
	}

	public int getZan_ico() {
		return zan_ico;
	}

	public void setAdmin_level(int admin_level) {
		this.admin_level = admin_level;
	}

	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setPlnum(int plnum) {
		this.plnum = plnum;
	}

	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	

	public void setShare_target(String share_target) {
		this.share_target = share_target;
	}

	public void setShow_qiang(int show_qiang) {
		this.show_qiang = show_qiang;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setZan(int zan) {
		this.zan = zan;
	}

	/**
	 * Accepts any int, although the field's comment names only 0, 1 and 2.
	 */
	public void setZan_ico(int zan_ico) {
		this.zan_ico = zan_ico;
	}



}
