/*
 * Holds two url strings, type and auth, through plain accessors; either is null when not set.
 */
package com.lantenix.bean.nearby.plans;

/**
 * The icons of a plan: the type icon url and the auth icon url.
 */
public class MD_NearbyPlansMainIcon {
	private String type;
	private String auth;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}
}
