/*
 * Holds one content string through plain accessors, extending BaseBean; the setter overwrites
 * whatever was there before.
 */
package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

/**
 * The text row of a pet-thing release: what the user writes (first filled with the type's notice).
 */
public class MD_EpetThingsEdit extends BaseBean {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
