/*
 * Verifies that JobThreadManager.interrupt reaches exactly the threads registered in JobCache
 * under the given job name, and that registrations made from two threads at once are all kept.
 */
package org.normevia.sched.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.normevia.cache.JobCache;

public class JobThreadManagerTest {

	private static Thread sleeper() {
		Thread thread = new Thread(() -> {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				// interrupted: end
			}
		});
		thread.start();
		return thread;
	}

	@Test
	public void interruptStopsOnlyTheThreadsOfThatJob() throws InterruptedException {
		Thread a1 = sleeper();
		Thread a2 = sleeper();
		Thread b = sleeper();
		JobCache.appendThread("jobA", a1);
		JobCache.appendThread("jobA", a2);
		JobCache.appendThread("jobB", b);

		// An unknown name must not throw and must not touch any other job's threads.
		JobThreadManager.interrupt("unknown");
		JobThreadManager.interrupt("jobA");
		// join has a timeout, so a missed interrupt fails the assertions below instead of holding
		// the test for a minute.
		a1.join(5000);
		a2.join(5000);
		assertFalse(a1.isAlive());
		assertFalse(a2.isAlive());
		assertTrue(b.isAlive());

		JobThreadManager.interrupt("jobB");
		b.join(5000);
		assertFalse(b.isAlive());
	}

	@Test
	public void threadsRegisteredConcurrentlyAreAllInterrupted() throws InterruptedException {
		AtomicInteger interrupts = new AtomicInteger();
		// Overriding interrupt counts calls instead of stopping anything, and this thread is never
		// started. The same thread is appended 100000 times by each of two threads, so 200000
		// shows that every duplicate was kept and no concurrent append was lost.
		Thread counted = new Thread() {
			@Override
			public void interrupt() {
				interrupts.incrementAndGet();
			}
		};
		Runnable register = () -> {
			for (int i = 0; i < 100000; i++)
				JobCache.appendThread("jobC", counted);
		};
		Thread r1 = new Thread(register);
		Thread r2 = new Thread(register);
		r1.start();
		r2.start();
		r1.join();
		r2.join();

		JobThreadManager.interrupt("jobC");
		assertEquals(200000, interrupts.get());
	}
}
