package com.lantenix.ioc.annotation;

/**
 * 
 * @desc：当要注入的视图全部完成，可以添加TAG
 *
 */
public interface FieldsInjectable {

	/**
	 * abstract method，injected fields
	 */
	public void injected();

}
