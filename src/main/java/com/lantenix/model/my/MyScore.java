/*
 * Holds one score entry as public text fields with plain accessors.
 */
package com.lantenix.model.my;

public class MyScore {

	public String type;
	/**
	 * num is text, so totals or comparisons need the caller to parse it; a non-numeric value
	 * passes through unchecked.
	 */
	public String num;
	public String addtime;
	public String do_type;
	public String remark;

	public String getAddtime() {
		return addtime;
	}

	public String getDo_type() {
		return do_type;
	}

	public String getNum() {
		return num;
	}

	public String getRemark() {
		return remark;
	}

	public String getType() {
		return type;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setDo_type(String do_type) {
		this.do_type = do_type;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(String type) {
		this.type = type;
	}

}
