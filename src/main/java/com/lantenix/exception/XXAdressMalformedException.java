/*
 * Checked exception built from a message string alone, with no cause.
 */
package com.lantenix.exception;

/**
 * 网络地址 异常
 */
public class XXAdressMalformedException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public XXAdressMalformedException(String message) {
		super(message);
	}

}
