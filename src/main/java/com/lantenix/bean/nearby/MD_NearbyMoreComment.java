/*
 * Holds the state for loading more comments on one nearby event: the total count as text, the
 * event id, a last comment id and an open flag. The strings start as "" and the flag starts as
 * false.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * 查看更多评论
 */
public class MD_NearbyMoreComment extends BaseBean {
	private String allCommentNum = "";
	private String neareventId = "";
	private String lastCommentId = "";
	/**
	 * Read through isOpen() but written through setIsOpen, so the two accessor names differ.
	 */
	private boolean isOpen = false;

	public String getAllCommentNum() {
		return allCommentNum;
	}

	public String getLastCommentId() {
		return lastCommentId;
	}

	public String getNeareventId() {
		return neareventId;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setAllCommentNum(String allCommentNum) {
		this.allCommentNum = allCommentNum;
	}

	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setLastCommentId(String lastCommentId) {
		this.lastCommentId = lastCommentId;
	}

	public void setNeareventId(String neareventId) {
		this.neareventId = neareventId;
	}

}
