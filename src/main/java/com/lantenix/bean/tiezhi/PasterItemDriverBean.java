/*
 * The title row shown above a sticker category's grid, holding only the label text.
 */
package com.lantenix.bean.tiezhi;

import com.lantenix.bean.BaseBean;

/**
 * The title row above a sticker category's grid.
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
