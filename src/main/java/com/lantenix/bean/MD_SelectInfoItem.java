package com.lantenix.bean;

/**
 *选择信息
 * 
 */
public class MD_SelectInfoItem extends BaseBean  {

	private String name = "";// 显示名称
	private String value = "";// 显示值
	private String num = "";//显示编号-用户编号

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the num
	 */
	public String getNum() {
		return num;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param num
	 *            the num to set
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
