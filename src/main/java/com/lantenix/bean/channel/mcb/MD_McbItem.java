/*
 * Extends MD_MainInfo with per-entry ranking data: compare, is_new, mengdu, rank and the isMaxQi
 * flag. It only stores values and adds no logic on top of the parent class.
 */
package com.lantenix.bean.channel.mcb;

import com.lantenix.bean.MD_MainInfo;

public class MD_McbItem extends MD_MainInfo{

	/**
	 * -1：本周票数小于上周=1：本周票数大于上周
	 */
	private int compare;
	
	private int is_new;
	
	private String mengdu;
	
	private int rank;
	
	/**
	 * Defaults to false. Its accessors are isMaxQi() and setIsMaxQi(boolean), not the get/set form
	 * used for the other fields.
	 */
	private boolean isMaxQi;
	
	public MD_McbItem() {
		super();
	}

	public boolean isMaxQi() {
		return isMaxQi;
	}

	/**
	 * Returns 0 if setCompare was never called, which is neither of the two values listed in the
	 * field comment.
	 */
	public int getCompare() {
		return compare;
	}

	public int getIs_new() {
		return is_new;
	}

	public String getMengdu() {
		return mengdu;
	}

	public int getRank() {
		return rank;
	}

	public void setCompare(int compare) {
		this.compare = compare;
	}

	public void setIsMaxQi(boolean isMaxQi) {
		this.isMaxQi = isMaxQi;
	}
	
	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setMengdu(String mengdu) {
		this.mengdu = mengdu;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
	
	
}
