package com.lantenix.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @desc：视图注入注解（资源）
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectResource {

	/**
	 * R.string int type.
	 * 
	 * @return
	 */
	public int string() default 0;

	/**
	 * R.color int type.
	 * 
	 * @return
	 */
	public int color() default 0;

	/**
	 * R.drawable int type.
	 * 
	 * @return
	 */
	public int drawable() default 0;

	/**
	 * R.dimen int type.
	 * 
	 * @return
	 */
	public int dimen() default 0;
}
