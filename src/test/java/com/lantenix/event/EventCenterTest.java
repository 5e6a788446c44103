/*
 * Registers one listener through EventBus under an owner object, then posts through EventCenter.
 * This shows that both reach one set of listeners keyed by event name. A post under another name
 * does not reach the listener, and after the owner unregisters, posts under its name no longer
 * reach it either.
 */
package com.lantenix.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EventCenterTest {

	/** A post reaches the listeners of its name (also those registered through EventBus) until their owner unregisters. */
	@Test
	public void postReachesListenersOfItsNameUntilUnregistered() {
		final List<Object> got = new ArrayList<Object>();
		EventListener listener = new EventListener() {
			@Override
			public void notifyUpdate(UpdateEvent eventData) {
				got.add(eventData.getData().get("switch"));
			}
		};
		// The owner is any object; it is the key that unregister later uses, not the listener
		// itself.
		Object owner = new Object();
		EventBus.getInstance().register(owner, "doCloseViewPager", listener);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("switch", "close");
		EventCenter.getInstance().post("doCloseViewPager", data);
		EventCenter.getInstance().post("refreshPet", data);
		assertEquals(1, got.size());
		assertSame("close", got.get(0));

		EventBus.getInstance().unregister(owner);
		EventCenter.getInstance().post("doCloseViewPager", data);
		assertEquals(1, got.size());
	}
}
