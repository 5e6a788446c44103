/*
 * Holds one linked account's token data as raw strings: access token, expires_in, code, site and
 * expiration date. UserEntity uses this same type for its alipay, weiBo and qq fields. Nothing is
 * parsed or checked, so any expiry stays exactly as it was set.
 */
package com.lantenix.model;

public class QQWeiBoEntity {

	private String access_token,expires_in;
	private String code;
	private String site, expirationDate;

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
