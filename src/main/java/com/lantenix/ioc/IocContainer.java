/*
 * Process-wide registry that makes and caches one object per class or per tag. get(Class) looks
 * the class up in bindings, binds it to itself if it is absent, and asks its Instance for the
 * object, passing the application context set by initApplication. A get before initApplication
 * hands constructors a null context. Interface keys get their Instance through
 * bind(impl).to(iface), and tags live in a separate map.
 */
package com.lantenix.ioc;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared objects: one instance per class (or per tag), made on first get. An interface
 * is served by the class bound to it with bind(impl).to(interface).
 */
public class IocContainer {

	private static IocContainer share;

	private Application application;
	private final Map<Class<?>, Instance> bindings = new HashMap<Class<?>, Instance>();
	private final Map<String, Instance> tagged = new HashMap<String, Instance>();

	public static synchronized IocContainer getShare() {
		if (share == null)
			share = new IocContainer();
		return share;
	}

	public void initApplication(Application _application) {
		application = _application;
	}

	@SuppressWarnings("unchecked")
	public <T extends Application> T getApplication() {
		return (T) application;
	}

	public Context getApplicationContext() {
		// Stays null until initApplication has run.
		return application == null ? null : application.getApplicationContext();
	}

	/**
	 * Replaces any earlier binding for this class with a fresh Instance, so the next get makes a
	 * new object. The raw Class parameter lets callers pass any class.
	 */
	public synchronized Instance bind(Class classType) {
		Instance instance = new Instance(this, classType);
		bindings.put(classType, instance);
		return instance;
	}

	void bindTo(Class<?> type, Instance instance) {
		bindings.put(type, instance);
	}

	void bindTag(String tag, Instance instance) {
		tagged.put(tag, instance);
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(Class<T> classType) {
		Instance instance = bindings.get(classType);
		if (instance == null)
			instance = bind(classType);
		return (T) instance.get(getApplicationContext());
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(Class<T> classType, String tag) {
		Instance instance = tagged.get(tag);
		if (instance == null) {
			instance = new Instance(this, classType);
			tagged.put(tag, instance);
		}
		return (T) instance.get(getApplicationContext());
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(String tag) {
		Instance instance = tagged.get(tag);
		return instance == null ? null : (T) instance.get(getApplicationContext());
	}
}
