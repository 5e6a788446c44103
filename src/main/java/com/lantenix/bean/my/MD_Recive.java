/*
 * Holds seven string fields; all but name also appear under the same names in MD_MyGoodsBox, but
 * no code here converts between the two classes.
 */
package com.lantenix.bean.my;

public class MD_Recive {

	private String gutoumoney;
	private String name;
	/**
	 * num and price are Strings, so any arithmetic on them needs the caller to parse them first.
	 */
	private String num;
	private String pic;
	private String price;
	private String record_id;
	private String sgid;
	public String getGutoumoney() {
		return gutoumoney;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
	public String getPic() {
		return pic;
	}
	public String getPrice() {
		return price;
	}
	public String getRecord_id() {
		return record_id;
	}
	public String getSgid() {
		return sgid;
	}
	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}
	public void setSgid(String sgid) {
		this.sgid = sgid;
	}
	
}
