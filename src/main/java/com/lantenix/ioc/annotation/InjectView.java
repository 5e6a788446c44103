package com.lantenix.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc：视图注入注解
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {

	/**
	 * R.layout int type.
	 *
	 * @return
	 */
	public int layout() default 0;

	/**
	 * R.id int type.
	 * 
	 * @return 
	 */
	public int id() default 0;

	/**
	 * point to the parent view's field's name, String type. 
	 * 
	 * @return
	 */
	public String inView() default "";

	/**
	 * point to the method to handle the view click event, String type. 
	 * 
	 * @return
	 */
	public String click() default "";

	/**
	 * point to the method to handle the view long-click event, String type. 
	 * 
	 * @return
	 */
	public String longClick() default "";

	/**
	 * point to the method to handle the adapterView's item click event, String type. 
	 * 
	 * @return
	 */
	public String itemClick() default "";

	/**
	 * point to the method to handle the adapterView's item long-click event, String type. 
	 * 
	 * @return
	 */
	public String itemLongClick() default "";
}
