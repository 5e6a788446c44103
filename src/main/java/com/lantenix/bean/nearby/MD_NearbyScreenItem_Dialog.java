/*
 * Groups a sel_type string with three MD_NearbyScreenItem slots, named one, two and three, each
 * stored and returned by plain accessors without any link between them.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * 筛选
 *
 */
public class MD_NearbyScreenItem_Dialog extends BaseBean {
	/**
	 * Separate from the sel_type held inside each slot item; nothing here keeps the two equal.
	 */
	private String sel_type="";
	/**
	 * All three slots start null, so a reader must null-check each one; setting one slot leaves
	 * the others unchanged.
	 */
	private MD_NearbyScreenItem nearbyScreenItem_one=null;
	private MD_NearbyScreenItem nearbyScreenItem_two=null;
	private MD_NearbyScreenItem nearbyScreenItem_three=null;
	
	
	public MD_NearbyScreenItem getNearbyScreenItem_one() {
		return nearbyScreenItem_one;
	}
	public MD_NearbyScreenItem getNearbyScreenItem_three() {
		return nearbyScreenItem_three;
	}
	public MD_NearbyScreenItem getNearbyScreenItem_two() {
		return nearbyScreenItem_two;
	}
	public String getSel_type() {
		return sel_type;
	}
	public void setNearbyScreenItem_one(MD_NearbyScreenItem nearbyScreenItem_one) {
		this.nearbyScreenItem_one = nearbyScreenItem_one;
	}
	/**
	 * Stores the item reference itself, so later edits to that item show through this object as
	 * well.
	 */
	public void setNearbyScreenItem_three(
			MD_NearbyScreenItem nearbyScreenItem_three) {
		this.nearbyScreenItem_three = nearbyScreenItem_three;
	}
	public void setNearbyScreenItem_two(MD_NearbyScreenItem nearbyScreenItem_two) {
		this.nearbyScreenItem_two = nearbyScreenItem_two;
	}
	public void setSel_type(String sel_type) {
		this.sel_type = sel_type;
	}
}
