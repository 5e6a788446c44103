/*
 * One content group on a user's home screen: a name, a count and the items listed under it, each
 * item being an icon, a title and a target that opening it leads to.
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * A content group of a user's home (stories, medals, ...): its name, count and items.
 */
public class MD_UserMainContent extends BaseBean {
	private String name;
	/**
	 * The count is kept as a String, so it is shown as given and never parsed.
	 */
	private String num;
	private ArrayList<Item> list;

	/**
	 * An item of the group: its icon, title and the target it opens.
	 */
	public static class Item {
		private String icon;
		private String title;
		/**
		 * Target is opaque text that this bean only stores.
		 */
		private String target;

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTarget() {
			return target;
		}

		public void setTarget(String target) {
			this.target = target;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public ArrayList<Item> getList() {
		return list;
	}

	public void setList(ArrayList<Item> list) {
		this.list = list;
	}
}
