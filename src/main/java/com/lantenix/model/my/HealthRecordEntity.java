/*
 * Holds a health record's add time, date and phid as text fields on BaseEntity, with plain getters
 * and setters.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class HealthRecordEntity extends BaseEntity{
	
	private String addtime;
	private String ondate;
	private String phid;
	public String getAddtime() {
		return addtime;
	}
	public String getOndate() {
		return ondate;
	}
	public String getPhid() {
		return phid;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setOndate(String ondate) {
		this.ondate = ondate;
	}
	public void setPhid(String phid) {
		this.phid = phid;
	}

}
