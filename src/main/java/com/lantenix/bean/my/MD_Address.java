/*
 * Holds five strings through plain accessors, getters first and setters after; none of them checks
 * or trims its value.
 */
package com.lantenix.bean.my;

/**
 * A receiving address of the points shop. is_default is "1" for the default address.
 */
public class MD_Address {

	private String adid;
	private String name;
	private String phone;
	private String address;
	/**
	 * This is text, not a boolean, so test it with "1".equals(getIs_default()), which returns
	 * false rather than throwing when the field is null.
	 */
	private String is_default;

	public String getAdid() {
		return adid;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getAddress() {
		return address;
	}
	public String getIs_default() {
		return is_default;
	}
	public void setAdid(String adid) {
		this.adid = adid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}
}
