/*
 * Binds ServiceImpl to Service in the shared IocContainer. Getting either type then yields one
 * object. An unbound class gives the same instance whether fetched via IocContainer or the static
 * Ioc.get.
 */
package com.lantenix.ioc;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IocContainerTest {

	public interface Service {
	}

	public static class ServiceImpl implements Service {
	}

	public static class Plain {
	}

	/** An interface is served by the class bound to it, and every get gives the one shared object. */
	@Test
	public void boundInterfaceGivesOneSharedImpl() {
		IocContainer ioc = IocContainer.getShare();
		ioc.bind(ServiceImpl.class).to(Service.class);
		Service service = ioc.get(Service.class);
		assertTrue(service instanceof ServiceImpl);
		assertSame(service, ioc.get(Service.class));
		assertSame(service, ioc.get(ServiceImpl.class));
		assertSame(ioc.get(Plain.class), Ioc.get(Plain.class));
	}
}
