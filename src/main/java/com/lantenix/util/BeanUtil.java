/*
 * Reads a field by reflection. It walks from the object's class up through each superclass until
 * one of them declares the name. It returns null if none does, which looks the same as a field
 * that holds null.
 */
package com.lantenix.util;

import java.lang.reflect.Field;

/**
 * Reads a bean's field by name (declared in its class or a superclass).
 */
public class BeanUtil {

	public static Object getProperty(Object bean, String name) {
		for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				// setAccessible lets private and protected fields be read.
				field.setAccessible(true);
				return field.get(bean);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}
}
