/*
 * Field annotation kept at runtime so reflection can read it; both string attributes default to
 * the empty string.
 */
package com.lantenix.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc：视图注入注解（文件）
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectAssert {

	public String fileInjected() default "";

	public String path() default "";
}
