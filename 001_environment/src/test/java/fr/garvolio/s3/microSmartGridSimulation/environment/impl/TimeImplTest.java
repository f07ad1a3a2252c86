/*
 * Runs TimeImpl directly, binding Counter updatables whose update releases a semaphore permit, so
 * each test waits on permits with a timeout instead of guessing with fixed sleeps. The tests check
 * that unbinding stops updates, that a throwing update does not stop another updatable's updates,
 * and that binding after stop still gets updates.
 */
package fr.garvolio.s3.microSmartGridSimulation.environment.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.garvolio.s3.microSmartGridSimulation.environment.Updatable;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * TimeImpl's scheduling rules, in POJO mode (no instance manager).
 */
public class TimeImplTest {

	/**
	 * An updatable which counts its updates
	 */
	private static class Counter implements Updatable {
		/**
		 * Starts with zero permits and gains one per update, so availablePermits counts the
		 * updates that no tryAcquire has taken yet.
		 */
		final Semaphore updates = new Semaphore(0);

		public int getPeriod() {
			return 50;
		}

		public void update() {
			updates.release();
		}
	}

	@Test
	public void unbindStopsTheUpdates() throws Exception {
		TimeImpl time = new TimeImpl();
		Counter counter = new Counter();
		time.bind(counter);
		assertTrue(counter.updates.tryAcquire(5, TimeUnit.SECONDS));
		time.unbind(counter);
		// Draining after the unbind discards any update that ran between the acquire and the
		// unbind, so only updates after the unbind can make the count nonzero.
		counter.updates.drainPermits();
		Thread.sleep(300);
		assertEquals(0, counter.updates.availablePermits());
	}

	@Test
	public void aFailingUpdateLeavesTheOthersUpdating() throws Exception {
		TimeImpl time = new TimeImpl();
		Counter failing = new Counter() {
			public void update() {
				super.update();
				throw new IllegalStateException("update failed");
			}
		};
		Counter counter = new Counter();
		time.bind(failing);
		time.bind(counter);
		assertTrue(failing.updates.tryAcquire(5, TimeUnit.SECONDS));
		counter.updates.drainPermits();
		// Waiting for two fresh updates of the healthy counter, after the failing one has already
		// thrown, shows updates keep coming past the exception.
		assertTrue(counter.updates.tryAcquire(2, 1, TimeUnit.SECONDS));
		time.stop();
	}

	@Test
	public void bindAfterStopIsStillScheduled() throws Exception {
		TimeImpl time = new TimeImpl();
		time.stop();
		Counter counter = new Counter();
		time.bind(counter);
		assertTrue(counter.updates.tryAcquire(5, TimeUnit.SECONDS));
		time.stop();
	}
}
