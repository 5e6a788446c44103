/*
 * Holds one selectable home type as a code and a display name, plus a selection flag that callers
 * set through setIsSelected and read back through isSelected.
 */
package com.lantenix.bean.pet;

import com.lantenix.bean.BaseBean;

public class MD_PetHomeType  extends BaseBean {
	private String type;
	private String type_name;
	private boolean isSelected;
	public String getType() {
		return type;
	}
	public String getType_name() {
		return type_name;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	


}
