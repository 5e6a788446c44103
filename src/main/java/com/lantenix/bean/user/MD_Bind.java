/*
 * Holds a third-party binding record as plain strings with matching getters and setters, and does
 * no parsing or validation.
 */
package com.lantenix.bean.user;

public class MD_Bind {
	private String code;//第三方id
	private String site;//站点
	/**
	 * Both expiry values are stored as raw strings, and nothing in this class keeps them
	 * consistent with each other.
	 */
	private String expirationDate;//过期时间
	private String access_token;//访问令牌
	private String expires_in;//过期时间
	public String getAccess_token() {
		return access_token;
	}
	public String getCode() {
		return code;
	}
	public String getExpirationDate() {
		return expirationDate;
	}
	public String getExpires_in() {
		return expires_in;
	}
	public String getSite() {
		return site;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}
	public void setSite(String site) {
		this.site = site;
	}
}
