/*
 * Public field holder for one chat message and its display flags.
 */
package com.lantenix.model;

public class ChatEntity {

	public int isVoice;
	public String uid, pid, disname, avatar, pmid, content, pubtime, position,
			frompid,topid;
	public int id, state, isShowTimeCat;
	public boolean isComeMsg;
}
