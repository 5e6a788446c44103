/*
 * Holds a num string and a tlid with an isOpen flag that starts false and changes only through
 * setIsOpen.
 */
package com.lantenix.bean.channel.subject;

import com.lantenix.bean.BaseBean;

public class MD_ChannelSubjectMore extends BaseBean{

	private String num;
	
	private String tlid;
	
	private boolean isOpen;
	
	public MD_ChannelSubjectMore() {
		super();
		// Repeats the default false for a boolean field, so a new instance always starts closed
		// either way.
		this.isOpen = false;
	}

	public String getNum() {
		return num;
	}

	public String getTlid() {
		return tlid;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setTlid(String tlid) {
		this.tlid = tlid;
	}
}
