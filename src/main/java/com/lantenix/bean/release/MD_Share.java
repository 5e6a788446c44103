/*
 * Holds a share type and whether that option is selected; sel starts false until setSel changes
 * it.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 条目类型 */
public class MD_Share extends BaseBean {

	private int type; // 分享状态类型
	private boolean sel; // 是否选中
	public int getType() {
		return type;
	}
	public boolean isSel() {
		return sel;
	}
	public void setSel(boolean sel) {
		this.sel = sel;
	}
	public void setType(int type) {
		this.type = type;
	}

	
}
