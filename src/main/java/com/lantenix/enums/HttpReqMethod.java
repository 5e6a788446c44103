/*
 * Enumerates two request methods, Get and Post, as plain constants.
 */
package com.lantenix.enums;

/**
 * http请求方式
 */
public enum HttpReqMethod {

	Get,Post;
}
