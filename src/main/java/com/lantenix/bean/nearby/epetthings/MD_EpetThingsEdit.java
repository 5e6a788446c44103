package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

/**
 * The description row of a pet-thing release: the hint text of the selected type.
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
