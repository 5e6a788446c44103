/*
 * Selects how NetManager sends params: in the url or as a form body.
 */
package com.lantenix.net;

public enum NetRequestMethod {
	get,// 0代表get
	post// 1代表post
}
