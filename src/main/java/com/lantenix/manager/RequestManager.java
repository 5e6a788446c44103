/*
 * Starts NetRequests and keeps them in a list, so that all requests of one owner can be cancelled
 * together.
 */
package com.lantenix.manager;

import com.lantenix.net.NetRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发出请求并按所属界面记录，界面销毁时取消它的请求的回调
 */
public class RequestManager {

	private static RequestManager instance;
	private final List<NetRequest> requests = new ArrayList<NetRequest>();

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void addRequest(NetRequest request) {
		requests.add(request);
		request.execute();
	}

	/**
	 * 取消 owner(发请求时传入的界面)的所有请求：之后它们的结果不再回调
	 */
	public void cancelRequests(Object owner) {
		for (Iterator<NetRequest> it = requests.iterator(); it.hasNext(); ) {
			NetRequest request = it.next();
			// Matched by identity against the request's context, so the owner must be the same
			// object that was passed when the request was built.
			if (request.getContext() == owner) {
				request.cancel();
				// Removed through the iterator so the list can change while it is being looped
				// over.
				it.remove();
			}
		}
	}
}
