/*
 * Unchecked exception for container errors, with an optional detail message.
 */
package com.lantenix.ioc;

/**
 *
 * @desc：IOC 自定义异常
 * 
 */
public class IocException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IocException() {
		super();
	}

	public IocException(String detailMessage) {
		super(detailMessage);
	}
}
