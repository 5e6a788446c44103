package de.tavendo.autobahn;

/**
 * Stand-in for autobahn's WebSocketConnectionHandler: the events of a WebSocketConnection, told
 * on the main thread; each does nothing unless overridden.
 */
public class WebSocketConnectionHandler {

	/** onClose code: the connection could not be made. */
	public static final int CLOSE_CANNOT_CONNECT = 2;
	/** onClose code: an open connection broke. */
	public static final int CLOSE_CONNECTION_LOST = 3;

	public void onOpen() {
	}

	public void onClose(int code, String reason) {
	}

	public void onTextMessage(String payload) {
	}

	public void onRawTextMessage(byte[] payload) {
	}

	public void onBinaryMessage(byte[] payload) {
	}
}
