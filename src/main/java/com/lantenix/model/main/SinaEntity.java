/*
 * Bean with public fields for one invitable friend and their selection flag.
 */
package com.lantenix.model.main;

/**
 * A Weibo friend not yet on the app, recommended for an invitation: the name, and whether the user
 * chose to invite them.
 */
public class SinaEntity {
	public String name;
	public boolean isChoose;
}
