/*
 * Holds the data for a dialog: title, type and content strings, a list of IntentDialogButtons and
 * a list of IntentDialogEditsBean input fields. There is no logic. Both lists stay null until
 * their setters run and are returned as stored.
 */
package com.lantenix.bean;

import java.util.ArrayList;

//跳转dialog数据结构体
public class IntentDialogBean {

	
	private String msg_title;
	private String msg_type;
	private String msg_content;
	
	/**
	 * The getter returns this same list object, so edits made through it change the bean.
	 */
	private ArrayList<IntentDialogButtons> dialog_buttons;
	
	private ArrayList<IntentDialogEditsBean> edits;

	public ArrayList<IntentDialogButtons> getDialog_buttons() {
		return dialog_buttons;
	}

	public ArrayList<IntentDialogEditsBean> getEdits() {
		return edits;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public String getMsg_title() {
		return msg_title;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public void setDialog_buttons(ArrayList<IntentDialogButtons> dialog_buttons) {
		this.dialog_buttons = dialog_buttons;
	}

	public void setEdits(ArrayList<IntentDialogEditsBean> edits) {
		this.edits = edits;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_title(String msg_title) {
		this.msg_title = msg_title;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
}
