/*
 * Pairs a qishu number with an isSelected flag, which starts false and changes only through
 * setIsSelected.
 */
package com.lantenix.bean.channel.mcb;

import com.lantenix.bean.BaseBean;

public class MD_McbQishu extends BaseBean{

	private int qishu;
	
	private boolean isSelected;
	
	public MD_McbQishu() {
		super();
	}

	public int getQishu() {
		return qishu;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setQishu(int qishu) {
		this.qishu = qishu;
	}
	
	
}
