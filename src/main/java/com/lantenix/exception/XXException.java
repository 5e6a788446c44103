/*
 * Checked exception built from a message, optionally with an underlying cause kept for chaining.
 */
package com.lantenix.exception;

public class XXException extends Exception 
{
    private static final long serialVersionUID = 1L;
	
	public XXException(String message) 
	{
		super(message);
	}
	
	public XXException(String message, Throwable cause) {
		super(message, cause);
	}

}
