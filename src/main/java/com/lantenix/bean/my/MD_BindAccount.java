/*
 * Groups a text label with four MD_Bind references, each read and written through its own accessor
 * pair.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.user.MD_Bind;

public class MD_BindAccount extends BaseBean {
	private String lable;
	/**
	 * The four MD_Bind fields are independent: setting one leaves the others untouched, and a
	 * field that is never set reads back as null.
	 */
	private MD_Bind phoneBind; 
	private MD_Bind weixinBind; 
	private MD_Bind weiboBind;   
	private MD_Bind qqBind; 
	public String getLable() {
		return lable;
	}
	public MD_Bind getPhoneBind() {
		return phoneBind;
	}
	public MD_Bind getQqBind() {
		return qqBind;
	}
	public MD_Bind getWeiboBind() {
		return weiboBind;
	}
	public MD_Bind getWeixinBind() {
		return weixinBind;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setPhoneBind(MD_Bind phoneBind) {
		this.phoneBind = phoneBind;
	}
	public void setQqBind(MD_Bind qqBind) {
		this.qqBind = qqBind;
	}
	public void setWeiboBind(MD_Bind weiboBind) {
		this.weiboBind = weiboBind;
	}
	public void setWeixinBind(MD_Bind weixinBind) {
		this.weixinBind = weixinBind;
	}
	
	
}
