package com.lantenix.bean;

/**
 * Adds list display state to MD_UserInfo. distance and des default to null.
 */
public class MD_RmdUserInfo extends MD_UserInfo {

	private String distance;
	private int mainDataType;// 用户信息所属类别
	private String des;
	private boolean isShow = false;// 是否显示
	/**
	 * Defaults to true, so each item shows a divider unless it is turned off.
	 */
	private boolean isShowDriver = true;// 是否显示条目之间的分割线

	/**
	 * @return the des
	 */
	public String getDes() {
		return des;
	}

	/**
	 * @return the distance
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * @return the mainDataType
	 */
	public int getMainDataType() {
		return mainDataType;
	}

	/**
	 * @return the isShow
	 */
	public boolean isShow() {
		return isShow;
	}

	/**
	 * @return the isShowDriver
	 */
	public boolean isShowDriver() {
		return isShowDriver;
	}

	/**
	 * @param des
	 *            the des to set
	 */
	public void setDes(String des) {
		this.des = des;
	}

	/**
	 * @param distance
	 *            the distance to set
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * @param isShow
	 *            the isShow to set
	 */
	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * @param isShowDriver
	 *            the isShowDriver to set
	 */
	public void setIsShowDriver(boolean isShowDriver) {
		this.isShowDriver = isShowDriver;
	}

	/**
	 * @param mainDataType
	 *            the mainDataType to set
	 */
	public void setMainDataType(int mainDataType) {
		this.mainDataType = mainDataType;
	}

}
