/*
 * Carries the heights and color for a blank or divider entry; the three ints are stored and
 * returned unchanged, with no range checks.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 条目类型 */
public class MD_Driver extends BaseBean {
	
	private int blankHeight; // 空白条目的高度
	private int lineHeight; // 分隔条的高度
	private int lineColor; // 分隔状条目的颜色
	public int getBlankHeight() {
		return blankHeight;
	}
	public int getLineColor() {
		return lineColor;
	}
	public int getLineHeight() {
		return lineHeight;
	}
	public void setBlankHeight(int blankHeight) {
		this.blankHeight = blankHeight;
	}
	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}
	/**
	 * The setter is spelled with a lowercase l, so callers must use setlineHeight exactly.
	 */
	public void setlineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

}
