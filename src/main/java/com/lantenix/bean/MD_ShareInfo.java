package com.lantenix.bean;

/**
 * All fields default to empty strings, so sharing code sees "" rather than null when the server
 * omits a field.
 */
public class MD_ShareInfo  extends BaseBean {
	private String share_content = "";// 分享内容
	private String share_url = "";// 分享链接
	private String share_pic = "";// 分享缩格图
	private String share_title = "";// 分享标题

	/**
	 * @return the share_content
	 */
	public String getShare_content() {
		return share_content;
	}

	/**
	 * @return the share_pic
	 */
	public String getShare_pic() {
		return share_pic;
	}

	/**
	 * @return the share_title
	 */
	public String getShare_title() {
		return share_title;
	}

	/**
	 * @return the share_url
	 */
	public String getShare_url() {
		return share_url;
	}

	/**
	 * @param share_content
	 *            the share_content to set
	 */
	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	/**
	 * @param share_pic
	 *            the share_pic to set
	 */
	public void setShare_pic(String share_pic) {
		this.share_pic = share_pic;
	}

	/**
	 * @param share_title
	 *            the share_title to set
	 */
	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	/**
	 * @param share_url
	 *            the share_url to set
	 */
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

}
