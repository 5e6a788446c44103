package com.lantenix.net;

/**
 * 旧版接口的回调：与 JsonResponseListener 是同一个回调(didSuccess / didFail)
 */
public interface NetCallback extends JsonResponseListener {
}
