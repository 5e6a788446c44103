/*
 * Groups one MD_HealthDay with two MD_HealthInfo values, my and qc; both use the same type, so
 * they carry the same five string fields.
 */
package com.lantenix.bean.my;

public class MD_Health {
	
	private MD_HealthDay day;
	
	private MD_HealthInfo my;
	
	private MD_HealthInfo qc;
	
	public MD_HealthDay getDay() {
		return day;
	}
	public MD_HealthInfo getMy() {
		return my;
	}
	public MD_HealthInfo getQc() {
		return qc;
	}
	public void setDay(MD_HealthDay day) {
		this.day = day;
	}
	public void setMy(MD_HealthInfo my) {
		this.my = my;
	}
	public void setQc(MD_HealthInfo qc) {
		this.qc = qc;
	}
	

}
