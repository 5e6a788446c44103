/*
 * Runtime-retained, documented type annotation holding a table string; being @Inherited, a
 * subclass of an annotated class also reports it through reflection.
 */
package com.lantenix.db.ann;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

@Retention(value=java.lang.annotation.RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
@Documented
@Inherited
public @interface Entity {
    public String table() default "";

}
