/*
 * Holds one photo string and its ppid, both stored as given and null until set.
 */
package com.lantenix.bean.my;

public class MD_MyChannelPhoto {
	private String  photo;
	private String  ppid;
	public String getPhoto() {
		return photo;
	}
	public String getPpid() {
		return ppid;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}
	
}
