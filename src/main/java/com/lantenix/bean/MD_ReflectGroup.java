package com.lantenix.bean;

/**
 * 返回后根据选择的高宽生成的身材分组
 */
public class MD_ReflectGroup extends BaseBean {
	private String group_id = "";
	private String match_id = "";// 返回匹配身材分组
	private String name = "";
	/**
	 * Heights are Strings, so a range check must parse them. An empty value will not parse as a
	 * number.
	 */
	private String min_height = "";
	private String max_height = "";
	private String sheight_str = "";
	/**
	 * UI selection state, kept locally and not described by the other fields.
	 */
	private boolean selected = false;

	/**
	 * @return the group_id
	 */
	public String getGroup_id() {
		return group_id;
	}

	/**
	 * @return the match_id
	 */
	public String getMatch_id() {
		return match_id;
	}

	/**
	 * @return the max_height
	 */
	public String getMax_height() {
		return max_height;
	}

	/**
	 * @return the min_height
	 */
	public String getMin_height() {
		return min_height;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the sheight_str
	 */
	public String getSheight_str() {
		return sheight_str;
	}

	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param group_id
	 *            the group_id to set
	 */
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	/**
	 * @param match_id
	 *            the match_id to set
	 */
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	/**
	 * @param max_height
	 *            the max_height to set
	 */
	public void setMax_height(String max_height) {
		this.max_height = max_height;
	}

	/**
	 * @param min_height
	 *            the min_height to set
	 */
	public void setMin_height(String min_height) {
		this.min_height = min_height;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param selected
	 *            the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @param sheight_str
	 *            the sheight_str to set
	 */
	public void setSheight_str(String sheight_str) {
		this.sheight_str = sheight_str;
	}
}
