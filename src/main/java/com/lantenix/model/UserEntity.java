/*
 * Holds a user's profile as public string and int fields, plus private tag and pet lists and
 * linked-account objects reached through accessors. A new instance gets a fixed default xmppToId.
 * getPetList both creates the pet list lazily and reorders it before returning it.
 */
package com.lantenix.model;

import com.lantenix.db.model.DBPetEntity;

import java.util.ArrayList;
import java.util.Collections;

public class UserEntity {
	
	public String sid,uid,xmppToId;
	public String nickName,gender, is_star,avater;
	public String level;//字符串 
	public int star_level,star_status;//int
	public String bdMobile,birth,user_level,cityId;
	public String citys,feed_time;
	public String city,userName;
	public String groups;
	public String sign;
	private int ismyfriend;
	
	public UserEntity(){
		xmppToId = "12345678@xmpp.example";
	}

	
	private ArrayList<TagEntity> tagEntities;//当前用户标签信息
	private ArrayList<DBPetEntity> petList;//当前用户宠物列表
	
	private XmppEntity xmpp;
	/**
	 * The three accounts share QQWeiBoEntity, each holding a token, code, site and expiry.
	 */
	private QQWeiBoEntity alipay,weiBo,qq;
	
	
	public QQWeiBoEntity getAlipay() {
		return alipay;
	}
	public int getIsmyfriend() {
		return ismyfriend;
	}
	
	/**
	 * Returns the stored list itself, never null, after moving a main pet to index 0 in place. The
	 * swap only happens when entry 0 has ismain "0"; the first entry with "1" then trades places
	 * with it. Example: [A:0, B:0, C:1] becomes [C, B, A]. Each entry this method checks must have
	 * a non-null ismain.
	 */
	public ArrayList<DBPetEntity> getPetList() {
		if(petList==null){
			petList=new ArrayList<DBPetEntity>();
		}
		// move the main pet to the front
		if(!petList.isEmpty()){
			if(petList.get(0).getIsmain().equals("0")){
				for(int i = 0;i<petList.size();i++){
					if(petList.get(i).getIsmain().equals("1")){
						Collections.swap(petList, i, 0);
						break;
					}
				}
			}
		}
		
		return petList;
	}
	public QQWeiBoEntity getQq() {
		return qq;
	}
	public ArrayList<TagEntity> getTagEntities() {
		return tagEntities;
	}
	
	public String getUser_level() {
		return user_level;
	}
	public QQWeiBoEntity getWeiBo() {
		return weiBo;
	}
	public XmppEntity getXmpp() {
		return xmpp;
	}
	public void setAlipay(QQWeiBoEntity alipay) {
		this.alipay = alipay;
	}
	public void setIsmyfriend(int ismyfriend) {
		this.ismyfriend = ismyfriend;
	}
	
	public void setPetList(ArrayList<DBPetEntity> petEntities) {
		this.petList = petEntities;
	}
	public void setQq(QQWeiBoEntity qq) {
		this.qq = qq;
	}
	
	public void setTagEntities(ArrayList<TagEntity> tagEntities) {
		this.tagEntities = tagEntities;
	}
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
	public void setWeiBo(QQWeiBoEntity weiBo) {
		this.weiBo = weiBo;
	}
	public void setXmpp(XmppEntity xmpp) {
		this.xmpp = xmpp;
	}	
	
}
