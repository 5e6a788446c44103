/*
 * Process-wide flag recording which chat session is on screen. IMChat_Message_UserGroup compares
 * its session id with incoming messages to decide whether the unread count is reset.
 */
package com.lantenix.im;

/**
 * 标记用户是否在聊天室中，在聊天室需要做相应的处理
 *
 */
public class IMRoom {
	private static IMRoom instance = null;
	Boolean isInRoom = false;
	String sessionId = "";
	
	public IMRoom() {
	}
	
	/**
	 * 获取单一实例对象
	 */
	public static synchronized IMRoom getInstance() {
		if (instance == null) {
			instance = new IMRoom();
		}
		return instance;
	}

	/**
	 * 是否在聊天房间中
	 */
	public Boolean getIsInRoom() {
		return isInRoom;
	}

	/**
	 * 获取当前所在的聊天房间
	 */
	public String getSessionId() {
		return sessionId;
	}
	

	/**
	 * 进入聊天房间
	 * @param sessionId
	 */
	public void openRoom(String sessionId,String myUid) {
		this.isInRoom = true;
		this.sessionId = sessionId;
	}
	
	
	/**
	 * 退出聊天房间
	 */
	public void exitRoom() {
		this.isInRoom = false;
		// The session is reset to an empty string rather than null, so getSessionId().equals(...)
		// in callers cannot throw.
		this.sessionId = "";
	}
}
