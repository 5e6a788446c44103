/*
 * Named events delivered by one shared instance. Each listener is stored with an owner and a name,
 * and unregister(owner) drops all of that owner's listeners. post(name, data) wraps the data in an
 * UpdateEvent and calls every listener registered under that name, in the order they were
 * registered.
 */
package com.lantenix.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Named events: listeners register under an event name (with the object that owns them, so
 * unregister(owner) drops all of an owner's listeners) and post(name, data) calls each of them.
 */
public class EventCenter {

	/**
	 * Created the first time getInstance is called; getInstance is synchronized so two threads get
	 * the same instance.
	 */
	private static EventCenter instance;

	private static class Entry {
		final Object owner;
		final String name;
		final EventListener listener;

		Entry(Object owner, String name, EventListener listener) {
			this.owner = owner;
			this.name = name;
			this.listener = listener;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public static synchronized EventCenter getInstance() {
		if (instance == null)
			instance = new EventCenter();
		return instance;
	}

	public synchronized void register(String name, EventListener listener) {
		// Without an owner, the listener is its own owner, so unregister(listener) removes it.
		register(listener, name, listener);
	}

	public synchronized void register(Object owner, String name, EventListener listener) {
		entries.add(new Entry(owner, name, listener));
	}

	public synchronized void unregister(Object owner) {
		for (Iterator<Entry> it = entries.iterator(); it.hasNext();) {
			// Owners are compared by identity, so an equal but separate object removes nothing.
			if (it.next().owner == owner)
				it.remove();
		}
	}

	public void post(String name, Map<String, Object> data) {
		List<EventListener> listeners = new ArrayList<EventListener>();
		// The matching listeners are copied while the lock is held and called after it is
		// released, so a listener can register or unregister during delivery without changing the
		// list being walked.
		synchronized (this) {
			for (Entry e : entries) {
				if (e.name.equals(name))
					listeners.add(e.listener);
			}
		}
		UpdateEvent event = new UpdateEvent(name, data);
		for (EventListener l : listeners)
			l.notifyUpdate(event);
	}
}
