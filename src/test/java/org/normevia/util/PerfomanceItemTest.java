/*
 * Checks PerfomanceItem's counts of calls and nanoseconds, both when durations are added directly
 * and when they are timed with start, update and stop.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PerfomanceItemTest {

	@Test
	public void addOnceKeepsCountTotalMinAndMax() {
		PerfomanceItem item = new PerfomanceItem();
		// Average and maximum are read in whole milliseconds and truncated: 2500000 ns over 2
		// calls is a 1 ms average, and the 2000000 ns maximum is 2 ms. Adding another item counts
		// as one call carrying that item's total time.
		item.addOnce(2000000);
		item.addOnce(500000);
		assertEquals(2, item.getCount());
		assertEquals(2500000, item.getSpentNano());
		assertEquals(1, item.getAvgTime());
		assertEquals(500000, item.getMinTimeNano());
		assertEquals(2, item.getMaxTime());
		PerfomanceItem total = new PerfomanceItem();
		total.addOnce(item);
		assertEquals(1, total.getCount());
		assertEquals(2500000, total.getSpentNano());
	}

	@Test
	public void startUpdateAndStopTimeLaps() throws InterruptedException {
		PerfomanceItem item = new PerfomanceItem();
		item.start();
		Thread.sleep(5);
		// update records a lap and counts a call. stop(true) then adds the time since that lap
		// without raising the count, while a plain stop after a new start counts a second call.
		item.update();
		assertEquals(1, item.getCount());
		Thread.sleep(5);
		long lap = item.stop(true);
		assertEquals(1, item.getCount());
		assertTrue(lap >= 5000000);
		assertEquals(lap, item.getMaxTimeNano());
		assertEquals(lap, item.getLastSpentNano());
		assertTrue(item.getSpentNano() >= 10000000);
		item.start();
		item.stop();
		assertEquals(2, item.getCount());
		assertTrue(item.getMinTimeNano() < lap);
	}
}
