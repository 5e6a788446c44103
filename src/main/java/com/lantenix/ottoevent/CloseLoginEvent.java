package com.lantenix.ottoevent;

/**
 * 关闭登录页面事件（注册完成后发出）
 */
public class CloseLoginEvent {
}
