/*
 * Holds five strings, dialog_buttons, edits, msg_content, msg_title and msg_type, and implements
 * Serializable; since every field is a String, an instance serializes without needing other types.
 */
package com.lantenix.bean.my;

import java.io.Serializable;

public class MD_Target implements Serializable {
	
	/**
	 * dialog_buttons and edits are plain strings, not lists, and nothing here turns them into
	 * MD_Dialog_Buttons objects, so a caller that needs structured values must parse them.
	 */
	private String dialog_buttons;
	private String edits;
	private String msg_content;
	private String msg_title;
	private String msg_type;
	
	public String getDialog_buttons() {
		return dialog_buttons;
	}
	public String getEdits() {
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
	public void setDialog_buttons(String dialog_buttons) {
		this.dialog_buttons = dialog_buttons;
	}
	public void setEdits(String edits) {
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
