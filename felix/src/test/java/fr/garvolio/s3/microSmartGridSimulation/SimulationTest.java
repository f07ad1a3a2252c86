/*
 * Starts one embedded Felix framework for the whole class, installs each bundle file under
 * target/felix/bundle except those whose names contain "gogo", then starts them. Each test finds a
 * service by its interface name through a ServiceTracker and calls its methods by reflection. The
 * tests check that Time updates the Atmosphere and that each layout service forwards to the
 * service it wraps.
 */
package fr.garvolio.s3.microSmartGridSimulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The simulation's jobs, run in Felix on the bundles assembled under target/felix, without the shell.
 * The services' classes are the bundles' own, so they are called by name.
 */
public class SimulationTest {

	private static final String PACKAGE = "fr.garvolio.s3.microSmartGridSimulation.";

	private static Felix framework;

	@BeforeClass
	public static void startFelix() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-test-cache");
		// The cache is cleaned only on the first init, so each run starts without bundles left in
		// the cache by an earlier run.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		framework = new Felix(config);
		framework.start();
		List<Bundle> bundles = new ArrayList<Bundle>();
		// Every bundle is installed before any is started, so a bundle can resolve its imports
		// against bundles that come later in the listing.
		for (File file : new File("target/felix/bundle").listFiles()) {
			if (!file.getName().contains("gogo")) {
				bundles.add(framework.getBundleContext().installBundle(file.toURI().toString()));
			}
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
	}

	@AfterClass
	public static void stopFelix() throws Exception {
		framework.stop();
		framework.waitForStop(10000);
	}

	private static Object service(String name) throws InterruptedException {
		BundleContext context = framework.getBundleContext();
		// The null customizer tracks services by class name only; waitForService blocks up to ten
		// seconds and returns null on timeout, which assertNotNull then reports with the service
		// name.
		ServiceTracker tracker = new ServiceTracker(context, PACKAGE + name, null);
		tracker.open();
		Object service = tracker.waitForService(10000);
		assertNotNull(name, service);
		return service;
	}

	private static Object call(Object service, String name, Object... arguments) throws Exception {
		for (Method method : service.getClass().getMethods()) {
			// Matches on name and argument count only, so whichever such method getMethods lists
			// first is invoked; primitive results come back boxed, which is why the tests compare
			// against boxed values.
			if (method.getName().equals(name) && method.getParameterTypes().length == arguments.length) {
				return method.invoke(service, arguments);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static void assertLayout(Object layout, int x, int y, int width, int height, int layer) throws Exception {
		assertEquals(x, call(layout, "x"));
		assertEquals(y, call(layout, "y"));
		assertEquals(width, call(layout, "width"));
		assertEquals(height, call(layout, "height"));
		assertEquals(layer, call(layout, "layer"));
	}

	/**
	 * Time may update the thermic object between two reads, so the layout's temperature is one of
	 * the thermic object's temperatures read before and after it.
	 */
	private static void assertForwardsTemperature(Object thermicObject, Object layout) throws Exception {
		Object before = call(thermicObject, "getCurrentTemperature");
		Object forwarded = call(layout, "getCurrentTemperature");
		Object after = call(thermicObject, "getCurrentTemperature");
		assertTrue(forwarded.equals(before) || forwarded.equals(after));
		assertEquals(call(thermicObject, "getName"), call(layout, "getName"));
	}

	@Test
	public void timeUpdatesTheAtmosphere() throws Exception {
		Object time = service("environment.Time");
		// The literal must be a long: the boxed result is a Long, and a Long never equals an
		// Integer.
		assertEquals(60000L, call(time, "dayLength"));
		long dayTime = (Long) call(time, "dayTime");
		assertTrue(dayTime >= 0 && dayTime < 60000);

		Object atmosphere = service("temperature.Atmosphere");
		Object first = call(atmosphere, "getCurrentTemperature");
		// Polls every 100 ms for up to six seconds until the temperature differs from the first
		// read; the assert after the loop fails if it never changed.
		long end = System.currentTimeMillis() + 6000;
		while (first.equals(call(atmosphere, "getCurrentTemperature")) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertNotEquals(first, call(atmosphere, "getCurrentTemperature"));
	}

	@Test
	public void atmosphereLayoutForwardsToTheAtmosphere() throws Exception {
		Object atmosphere = service("temperature.Atmosphere");
		Object layout = service("layout.AtmosphereLayout");
		assertLayout(layout, 0, 0, 800, 600, 0);
		assertEquals("atmosphere", call(layout, "getName"));
		assertForwardsTemperature(atmosphere, layout);

		// Unboxing to float makes base + 5 a float, boxed as a Float that matches the Float
		// returned by getBaseTemperature in the assert below.
		float base = (Float) call(atmosphere, "getBaseTemperature");
		assertEquals(base, call(layout, "getBaseTemperature"));
		call(layout, "setBaseTemperature", base + 5);
		assertEquals(base + 5, call(atmosphere, "getBaseTemperature"));
	}

	@Test
	public void thermicObjectLayoutForwardsToItsThermicObject() throws Exception {
		Object layout = service("layout.ThermicObjectLayout");
		assertLayout(layout, 100, 200, 50, 40, 1);
		assertForwardsTemperature(service("temperature.ThermicObject"), layout);
	}

	@Test
	public void wallLayoutOpensAndClosesTheOpening() throws Exception {
		Object opening = service("temperature.Opening");
		Object wall = service("layout.OpeningLayout");
		assertLayout(wall, 400, 300, 20, 100, 2);
		call(wall, "open");
		assertEquals(true, call(opening, "isOpen"));
		assertEquals(false, call(opening, "isClosed"));
		call(wall, "close");
		assertEquals(false, call(opening, "isOpen"));
		assertEquals(true, call(opening, "isClosed"));
	}
}
