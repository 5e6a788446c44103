/*
 * Bean for chat server connection data, filled and read through setters and getters.
 */
package com.lantenix.model;

/**
 * The user's chat server: host and port to connect to, and the server (domain) of the user's chat address.
 */
public class XmppEntity {
	private String host;
	/**
	 * Stored as text, so callers must parse it into a number before connecting.
	 */
	private String port;
	private String server;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}
}
