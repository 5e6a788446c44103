package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2's HttpHandler: the handle of a running transfer; stop() asks it to end.
 */
public class HttpHandler<T> {

	private volatile boolean stopped;

	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
