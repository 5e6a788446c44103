/*
 * Holds an age title with separate int fields m and y on BaseEntity; both ints start at 0.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class PetHomeTimeLine extends BaseEntity{
	
	private String age_title;
	private int m;
	private int y;
	
	public String getAge_title() {
		return age_title;
	}
	public int getM() {
		return m;
	}
	public int getY() {
		return y;
	}
	public void setAge_title(String age_title) {
		this.age_title = age_title;
	}
	public void setM(int m) {
		this.m = m;
	}
	public void setY(int y) {
		this.y = y;
	}


}
