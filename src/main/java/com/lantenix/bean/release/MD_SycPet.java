/*
 * Holds the pets, sync type, content label and selected-state image id for one sync entry; the
 * pets list is stored by reference and is null until setPets runs.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

import java.util.List;

/** 条目类型 */
public class MD_SycPet extends BaseBean {
	
	/**    宠物   **/
	private List<String> pets;
	
	/** 同步类型  **/
	private String channel;
	
	/**  同步的内容   **/
	private String lable;

	private int imgResId; // 文件路径的ID(只是条目是选中的时候)
	
	public String getChannel() {
		return channel;
	}
	public int getImgResId() {
		return imgResId;
	}
	public String getLable() {
		return lable;
	}
	public List<String> getPets() {
		return pets;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setPets(List<String> pets) {
		this.pets = pets;
	}


}
