/*
 * Wraps the error text, fixed once at construction.
 */
package com.lantenix.ottoevent.msg;

/**
 * An error message of the chat server.
 */
public class MsgErrorEvent {
	private String error;

	public MsgErrorEvent(String error) {
		this.error = error;
	}
}
