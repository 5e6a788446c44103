package com.android.internal.util;

/**
 * The platform interface that Fresco 0.8.1 names; Android 35 (the test host) no longer has it.
 */
public interface Predicate<T> {
	boolean apply(T t);
}
