package com.lantenix.bean;

import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;

/**
 * 搜索的历史记录
 * 
 */
@Entity(table = "earchshistory")
public class MD_SearchHistory extends BaseBean {

	@Column(pk = true)
	public long searchid;

	/**
	 * type and des default to empty strings, not null.
	 */
	@Column(name = "type")
	public String type = "";
	@Column(name = "des")
	public String des = "";

	/**
	 * @return the des
	 */
	public String getDes() {
		return des;
	}

	/**
	 * @return the searchid
	 */
	public long getSearchid() {
		return searchid;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param des
	 *            the des to set
	 */
	public void setDes(String des) {
		this.des = des;
	}

	/**
	 * @param searchid
	 *            the searchid to set
	 */
	public void setSearchid(long searchid) {
		this.searchid = searchid;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
}
