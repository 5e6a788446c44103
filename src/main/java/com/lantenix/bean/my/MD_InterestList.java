/*
 * Pairs a list of MD_Attribute with a String itemType and an int type, each set on its own; the
 * list is held by reference, not copied, and type reads 0 until it is set.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.user.MD_Attribute;

import java.util.ArrayList;

public class MD_InterestList extends BaseBean {

	private ArrayList<MD_Attribute> interests;
	private String itemType;
	private int type;
	
	public ArrayList<MD_Attribute> getInterests() {
		return interests;
	}

	public String getItemType() {
		return itemType;
	}

	public int getType() {
		return type;
	}

	public void setInterests(ArrayList<MD_Attribute> interests) {
		this.interests = interests;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
	
}
