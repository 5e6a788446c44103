/*
 * Runtime-retained field annotation carrying name, pk and auto settings that reflective code can
 * read; fields left unset report the defaults declared below.
 */
package com.lantenix.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

@Retention(value=java.lang.annotation.RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface Column {
    public String name() default "";
    public boolean pk() default false;
    public boolean auto() default true;
}
