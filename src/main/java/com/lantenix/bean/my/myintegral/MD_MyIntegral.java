/*
 * Pairs two lists of MD_Inegral records, gutoulist and scorelist, with an MD_UserInfo. Both lists
 * share one element type, so only the field they sit in tells them apart. Fields start as null,
 * and setters store the passed references.
 */
package com.lantenix.bean.my.myintegral;

import com.lantenix.bean.MD_UserInfo;

import java.util.ArrayList;

public class MD_MyIntegral  {

	private ArrayList<MD_Inegral> gutoulist;
	private ArrayList<MD_Inegral> scorelist;
	private MD_UserInfo user;

	public ArrayList<MD_Inegral> getGutoulist() {
		return gutoulist;
	}

	public ArrayList<MD_Inegral> getScorelist() {
		return scorelist;
	}

	public MD_UserInfo getUser() {
		return user;
	}

	public void setGutoulist(ArrayList<MD_Inegral> gutoulist) {
		this.gutoulist = gutoulist;
	}

	public void setScorelist(ArrayList<MD_Inegral> scorelist) {
		this.scorelist = scorelist;
	}

	public void setUser(MD_UserInfo user) {
		this.user = user;
	}

}
