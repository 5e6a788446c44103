package com.lantenix.bean.tiezhi;

import com.lantenix.bean.BaseBean;

/**
 * A divider row of the sticker list that shows the next category's label.
 */
public class PasterItemDriverBean extends BaseBean {
	private String driverLable;

	public String getDriverLable() {
		return driverLable;
	}

	public void setDriverLable(String driverLable) {
		this.driverLable = driverLable;
	}
}
