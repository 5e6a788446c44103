package com.lantenix.bean;

import java.util.ArrayList;

/**
 * zan_num defaults to "0" so the count parses before it is set. zanLists starts null.
 */
public class MD_ZanList extends BaseBean {

	private String ppid;
	private ArrayList<MD_Zan> zanLists;
	private String zan_num = "0";
	private int Is_zan;

	/**
	 * @return the is_zan
	 */
	public int getIs_zan() {
		return Is_zan;
	}

	/**
	 * @return the ppid
	 */
	public String getPpid() {
		return ppid;
	}

	/**
	 * @return the zanLists
	 */
	public ArrayList<MD_Zan> getZanLists() {
		return zanLists;
	}

	/**
	 * @return the zan_num
	 */
	public String getZan_num() {
		return zan_num;
	}

	/**
	 * @param is_zan
	 *            the is_zan to set
	 */
	public void setIs_zan(int is_zan) {
		Is_zan = is_zan;
	}

	/**
	 * @param ppid
	 *            the ppid to set
	 */
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	/**
	 * @param zanLists
	 *            the zanLists to set
	 */
	public void setZanLists(ArrayList<MD_Zan> zanLists) {
		this.zanLists = zanLists;
	}

	/**
	 * @param zan_num
	 *            the zan_num to set
	 */
	public void setZan_num(String zan_num) {
		this.zan_num = zan_num;
	}

}
