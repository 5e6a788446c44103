/*
 * Enumerates three server choices as plain constants with no attached data.
 */
package com.lantenix.enums;

/**
 * Http服务器
 */
public enum HttpServer {
	
	lantenix,
	epetbar,
	mall;

}
