/*
 * Holds two strings, delivery and sendway, stored and returned as given with no validation.
 */
package com.lantenix.bean.my;

public class MD_LogicticsInfo {
	private String delivery;
	private String sendway;
	public String getDelivery() {
		return delivery;
	}
	public String getSendway() {
		return sendway;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public void setSendway(String sendway) {
		this.sendway = sendway;
	}
	
}
