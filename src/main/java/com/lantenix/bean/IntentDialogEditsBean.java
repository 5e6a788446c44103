/*
 * Holds one text input description with an edit_name, an edit_hint and an edit_param string. It
 * implements Serializable, and all three fields are Strings, so Java serialization can write and
 * read the whole object.
 */
package com.lantenix.bean;

import java.io.Serializable;

 public class IntentDialogEditsBean implements Serializable{
	 
	 private String edit_name;
	 private String edit_hint;
	private String edit_param;
	
	
	public String getEdit_hint() {
		return edit_hint;
	}
	public String getEdit_name() {
		return edit_name;
	}
	public String getEdit_param() {
		return edit_param;
	}
	public void setEdit_hint(String edit_hint) {
		this.edit_hint = edit_hint;
	}
	public void setEdit_name(String edit_name) {
		this.edit_name = edit_name;
	}
	public void setEdit_param(String edit_param) {
		this.edit_param = edit_param;
	}
}
