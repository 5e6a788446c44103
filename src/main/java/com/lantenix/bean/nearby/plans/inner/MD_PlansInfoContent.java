/*
 * Holds type, content and size strings, extending BaseBean; how content is read depends on type.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/**
 * A block of a plan's description: type ("title", "image", text), content (text or image url) and image size ("WxH").
 */
public class MD_PlansInfoContent extends BaseBean {
	private String type;
	private String content;
	/**
	 * The size is text in "WxH" form, so "750x400" must be split on 'x' and each part parsed to
	 * get 750 and 400.
	 */
	private String size;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
