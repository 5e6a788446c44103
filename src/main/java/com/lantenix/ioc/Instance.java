/*
 * Holds one binding of IocContainer: the class to construct and its lazily made single object. to
 * and name register this same binding under another class key or under a tag, so all those keys
 * share one object.
 */
package com.lantenix.ioc;

import android.content.Context;

/**
 * One bound class of the IocContainer and its single object, made on first use with a
 * (Context) or no-argument constructor.
 */
public class Instance {

	private final IocContainer container;
	private final Class<?> type;
	private Object object;

	Instance(IocContainer container, Class<?> type) {
		this.container = container;
		this.type = type;
	}

	/**
	 * Serves this class also for the given type (an interface or a superclass).
	 */
	public Instance to(Class<?> asType) {
		container.bindTo(asType, this);
		return this;
	}

	public Instance name(String tag) {
		container.bindTag(tag, this);
		return this;
	}

	/**
	 * Synchronized so that two threads asking at once get one object. A public (Context)
	 * constructor is tried first, then a public no-argument one. Any other failure, including
	 * having no usable constructor, becomes an IocException. The object is made once and kept, so
	 * the context of any later call is ignored.
	 */
	synchronized Object get(Context context) {
		if (object == null) {
			try {
				try {
					object = type.getConstructor(Context.class).newInstance(context);
				} catch (NoSuchMethodException e) {
					object = type.getConstructor().newInstance();
				}
			} catch (Exception e) {
				throw new IocException(type.getName() + " can not be made: " + e);
			}
		}
		return object;
	}
}
