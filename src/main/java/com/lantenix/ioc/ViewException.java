package com.lantenix.ioc;

/**
 * 
 * @desc：视图IOC 自定义异常
 * 
 */
public class ViewException extends RuntimeException {
	/**
	 * Fixed serial version so serialized instances stay compatible while the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	// the given text is not used as the exception message
	public ViewException(String className) {
	}
}
