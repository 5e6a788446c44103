/*
 * Runtime-retained marker annotation for fields; it holds no values, so code can only check
 * whether a field carries it.
 */
package com.lantenix.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

@Retention(value=java.lang.annotation.RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface NoColumn {

}
