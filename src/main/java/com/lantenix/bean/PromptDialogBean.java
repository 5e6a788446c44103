/*
 * Holds one prompt dialog's type, title, content and tips, plus its IntentDialogButtons, as plain
 * properties with no defaults or validation.
 */
package com.lantenix.bean;

/**
 * 提示对话框对象
 */
public class PromptDialogBean {
	/**
	 * Kept as a String, so the -1 and 0 codes are text here, and the field is null until
	 * setMsg_type runs.
	 */
	private String msg_type;// 消息类型-1警告提示，0信息提示
	private String msg_title;// 提示标题
	private String msg_content;// 提示内容
	private String tips;// 备注信息
	private IntentDialogButtons dialog_buttons; // 按钮信息

	public IntentDialogButtons getDialog_buttons() {
		return dialog_buttons;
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

	public String getTips() {
		return tips;
	}

	public void setDialog_buttons(IntentDialogButtons dialog_buttons) {
		this.dialog_buttons = dialog_buttons;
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

	public void setTips(String tips) {
		this.tips = tips;
	}
}
