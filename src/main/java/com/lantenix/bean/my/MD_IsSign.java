/*
 * Wraps a single is_sign value, kept as a String, not a boolean.
 */
package com.lantenix.bean.my;

public class MD_IsSign {

	private String is_sign;

	public String getIs_sign() {
		return is_sign;
	}

	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}
	
	
}
