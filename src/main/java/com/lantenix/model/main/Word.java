/*
 * Bean holding one phrase's text, read and written through its accessors.
 */
package com.lantenix.model.main;

/**
 * One quick-reply phrase; JSON.parseArray fills content from the server's "content" field.
 */
public class Word {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
