/*
 * Chooses the base address that buildUrl combines with a relative url.
 */
package com.lantenix.net;

public enum NetServer {
	lantenix, epetbar, mall
}
