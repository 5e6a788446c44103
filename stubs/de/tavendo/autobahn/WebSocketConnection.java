package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Buffer;

/**
 * Stand-in for autobahn's WebSocketConnection, handing the work on to OkHttp's WebSocket client
 * (okhttp-ws): connects to a ws:// URI, sends text messages off the main thread and tells the
 * handler its events on the main thread.
 */
public class WebSocketConnection {

	private final OkHttpClient client = new OkHttpClient();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	private volatile WebSocket socket;
	private volatile boolean opening;
	private String uri;
	private WebSocketConnectionHandler handler;

	public void connect(String wsUri, WebSocketConnectionHandler wsHandler) throws WebSocketException {
		if (!wsUri.startsWith("ws://") && !wsUri.startsWith("wss://")) {
			throw new WebSocketException("unsupported scheme: " + wsUri);
		}
		if (opening || socket != null) {
			return; // one socket at a time: this one is open or opening
		}
		opening = true;
		uri = wsUri;
		handler = wsHandler;
		final Request request = new Request.Builder().url("http" + wsUri.substring(2)).build();
		WebSocketCall.create(client, request).enqueue(new WebSocketListener() {
			@Override
			public void onOpen(WebSocket webSocket, Response response) {
				socket = webSocket;
				opening = false;
				post(new Runnable() {
					public void run() {
						handler.onOpen();
					}
				});
			}

			@Override
			public void onFailure(IOException e, Response response) {
				final int code = socket == null ? WebSocketConnectionHandler.CLOSE_CANNOT_CONNECT
						: WebSocketConnectionHandler.CLOSE_CONNECTION_LOST;
				closed(code, String.valueOf(e));
			}

			@Override
			public void onMessage(ResponseBody message) throws IOException {
				final boolean text = WebSocket.TEXT.equals(message.contentType());
				final byte[] payload = message.bytes();
				post(new Runnable() {
					public void run() {
						if (text) {
							handler.onTextMessage(new String(payload, Charset.forName("UTF-8")));
						} else {
							handler.onBinaryMessage(payload);
						}
					}
				});
			}

			@Override
			public void onPong(Buffer payload) {
			}

			@Override
			public void onClose(int code, String reason) {
				closed(code, reason);
			}
		});
	}

	private void closed(final int code, final String reason) {
		socket = null;
		opening = false;
		post(new Runnable() {
			public void run() {
				handler.onClose(code, reason);
			}
		});
	}

	private void post(Runnable r) {
		main.post(r);
	}

	public boolean isConnected() {
		return socket != null;
	}

	public void sendTextMessage(final String payload) {
		final WebSocket ws = socket;
		if (ws == null) {
			return;
		}
		sender.execute(new Runnable() {
			public void run() {
				try {
					ws.sendMessage(RequestBody.create(WebSocket.TEXT, payload));
				} catch (IOException e) {
					closed(WebSocketConnectionHandler.CLOSE_CONNECTION_LOST, String.valueOf(e));
				}
			}
		});
	}

	public void disconnect() {
		final WebSocket ws = socket;
		socket = null;
		if (ws != null) {
			sender.execute(new Runnable() {
				public void run() {
					try {
						ws.close(1000, "");
					} catch (IOException e) {
						// the connection is gone either way
					}
				}
			});
		}
	}

	/** Connects again to the last URI with the last handler. */
	public boolean reconnect() {
		if (isConnected() || uri == null) {
			return false;
		}
		try {
			connect(uri, handler);
			return true;
		} catch (WebSocketException e) {
			return false;
		}
	}
}
