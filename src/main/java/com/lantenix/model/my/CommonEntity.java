/*
 * Groups an optional free-text value with a list of AbstractEntity items, on top of BaseEntity.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

import java.util.ArrayList;

public class CommonEntity  extends BaseEntity{
	private String other;
	/**
	 * Null until setAbstractEntities is called. The getter returns the same list object, so a
	 * caller that adds to it changes this entity's contents.
	 */
	private ArrayList<AbstractEntity> abstractEntities;
	
	public ArrayList<AbstractEntity> getAbstractEntities() {
		return abstractEntities;
	}

	public String getOther() {
		return other;
	}

	public void setAbstractEntities(ArrayList<AbstractEntity> abstractEntities) {
		this.abstractEntities = abstractEntities;
	}

	public void setOther(String other) {
		this.other = other;
	}

}
