package de.tavendo.autobahn;

/**
 * Stand-in for autobahn's WebSocketException: a connection could not be started.
 */
public class WebSocketException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebSocketException(String message) {
		super(message);
	}
}
