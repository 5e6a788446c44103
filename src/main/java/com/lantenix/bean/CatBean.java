/*
 * Holds an int cat_id and a catname string, each with a plain getter and setter.
 */
package com.lantenix.bean;

public class CatBean {

	public int getCat_id() {
		return cat_id;
	}

	public String getCatname() {
		return catname;
	}

	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	private int cat_id;
	private String catname;
}
