/*
 * Callback interface that reports a third-party authorisation result in one call, along with the
 * platform data held in ShareSDK's PlatformDb.
 */
package com.lantenix.interfase;

import cn.sharesdk.framework.PlatformDb;

/**
 * Told the outcome of a third-party authorisation: state (or login type), message (or token) and
 * the platform's data.
 */
public interface OnAuthorizeListener {

	void callBack(int state, String msg, PlatformDb db);
}
