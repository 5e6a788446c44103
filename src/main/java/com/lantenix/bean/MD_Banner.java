/*
 * Holds one banner entry on top of BaseBean: title, image, target, size, bgcolor, textcolor, event
 * and adid. All are strings that start null, with plain accessors declared before the fields.
 */
package com.lantenix.bean;

public class MD_Banner extends BaseBean {

	public String getAdid() {
		return adid;
	}
	public String getBgcolor() {
		return bgcolor;
	}
	public String getEvent() {
		return event;
	}
	public String getImage() {
		return image;
	}
	public String getSize() {
		return size;
	}
	public String getTarget() {
		return target;
	}
	public String getTextcolor() {
		return textcolor;
	}
	public String getTitle() {
		return title;
	}
	public void setAdid(String adid) {
		this.adid = adid;
	}
	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setTextcolor(String textcolor) {
		this.textcolor = textcolor;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		// Prints six of the eight fields. event and adid are left out, so two banners that differ
		// only in those fields print alike. A fresh bean prints MD_Banner{title='null',
		// image='null', ...}.
		return "MD_Banner{title='" + title + "', image='" + image + "', target='"
				+ target + "', size='" + size + "', bgcolor='" + bgcolor
				+ "', textcolor='" + textcolor + "'}";
	}
	private String title;
	private String image;
	private String target;
	private String size;
	private String bgcolor;
	private String textcolor;
	private String event;
	private String adid;
	
	

}
