package com.lantenix.helper;

/**
 * 评论页的键盘助手：评论页只留着这个字段，不调它的方法
 */
public class ChatKeyboardHelper {
}
