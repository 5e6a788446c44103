package com.lantenix.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @desc：视图注入注解extra
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectExtra {

	/**
	 * extra name, String type.
	 * 
	 * @return
	 */
	public String name();

	/**
	 * default value, String type.
	 * 
	 * @return
	 */
	public String def() default "";
}
