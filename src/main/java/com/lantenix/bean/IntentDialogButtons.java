/*
 * Holds one dialog button: its label, btn_name, and an event string, each with a plain getter and
 * setter.
 */
package com.lantenix.bean;

public class IntentDialogButtons {
	
	private String event;
	private String btn_name;
	public String getBtn_name() {
		return btn_name;
	}
	public String getEvent() {
		return event;
	}
	public void setBtn_name(String btn_name) {
		this.btn_name = btn_name;
	}
	public void setEvent(String event) {
		this.event = event;
	}

}
