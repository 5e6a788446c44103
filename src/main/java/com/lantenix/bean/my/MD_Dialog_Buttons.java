/*
 * Holds three strings, btn_name, color and event, and implements Serializable; because every field
 * is a String, serializing an instance needs no other Serializable type.
 */
package com.lantenix.bean.my;

import java.io.Serializable;

public class MD_Dialog_Buttons implements Serializable {
	private String btn_name;
	private String color;
	private String event;
	public String getBtn_name() {
		return btn_name;
	}
	public String getColor() {
		return color;
	}
	public String getEvent() {
		return event;
	}
	public void setBtn_name(String btn_name) {
		this.btn_name = btn_name;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	
	
}
