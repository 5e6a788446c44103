/*
 * The notice code is fixed at construction. The logout flag starts false and changes only through
 * setLogout after the event is built.
 */
package com.lantenix.ottoevent;

/**
 * The upload notice to show (0 show, 10 the comment notice), and whether the user logged out.
 */
public class UploadToastEvent {
	private int isShow;
	private boolean logout;

	public UploadToastEvent(int isShow) {
		this.isShow = isShow;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setLogout(boolean logout) {
		this.logout = logout;
	}
}
