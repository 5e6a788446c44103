/*
 * Pairs a cover string with a target string; both start null until set, so callers must null-check
 * them.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

public class MD_StoryInfo extends BaseBean {

	private String cover;
	private String target;

	public String getCover() {
		return cover;
	}

	public String getTarget() {
		return target;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
