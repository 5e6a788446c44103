package com.lantenix.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * @desc：@Inject 注入注解
 * 要注入的成员
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {

	/**
	 * determine to match type by the name，String type，value is the name of
	 * field,if null ,use filed's name.
	 * 
	 * @return
	 */
	public String name() default "";

	/**
	 * determine to match type by the tag,String type.
	 * 
	 * @return
	 */
	public String tag() default "";
}
