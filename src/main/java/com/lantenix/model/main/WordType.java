/*
 * Bean for one phrase category, pairing the key sent to the server with the shown name.
 */
package com.lantenix.model.main;

/**
 * One phrase category: name is shown on its tab, key is sent to fetch its phrases.
 */
public class WordType {
	private String key;
	private String name;

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

}
