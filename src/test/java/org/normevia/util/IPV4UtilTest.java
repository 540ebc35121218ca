/*
 * Exercises IPV4Util: converting between dotted IPv4 text and a packed int, building a network
 * range from an address and a mask, checking ranges, and looking up a host.
 */
package org.normevia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPV4UtilTest {

	@Test
	public void toIntegerAndBack() {
		int ip = IPV4Util.toInteger("192.168.1.180");
		assertEquals((192 << 24) + (168 << 16) + (1 << 8) + 180, ip);
		assertEquals("192.168.1.180", IPV4Util.toString(ip));
		assertEquals(IPV4Util.IPV4_LOCALHOST, IPV4Util.toInteger(""));
		assertEquals(0, IPV4Util.toInteger("10.1.2"));
	}

	@Test
	public void rangeFromAddressAndMask() {
		int[] range = IPV4Util.toInteger("192.168.1.180", "255.255.0.0");
		assertEquals("192.168.0.0", IPV4Util.toString(range[0]));
		assertEquals("192.168.255.255", IPV4Util.toString(range[1]));
		range = IPV4Util.toInteger("10.0.0.7", "255.255.255.0");
		assertEquals("10.0.0.255", IPV4Util.toString(range[1]));
		int ip = IPV4Util.toInteger("10.0.0.7");
		assertArrayEquals(new int[] {ip, ip}, IPV4Util.toInteger("10.0.0.7", null));
		assertArrayEquals(new int[] {0, 0}, IPV4Util.toInteger("10.0.0", "255.0.0.0"));
		assertArrayEquals(new int[] {IPV4Util.IPV4_LOCALHOST, IPV4Util.IPV4_LOCALHOST}, IPV4Util.toInteger(null, null));
	}

	@Test
	public void inRangeChecksBothHalves() {
		int[] range = IPV4Util.toInteger("192.168.1.180", "255.255.0.0");
		assertTrue(IPV4Util.inRange(IPV4Util.toInteger("192.168.3.4"), range[0], range[1]));
		assertFalse(IPV4Util.inRange(IPV4Util.toInteger("192.169.0.1"), range[0], range[1]));
		// An address above the upper bound is outside the range even though it is above the lower
		// bound.
		assertFalse(IPV4Util.inRange(IPV4Util.toInteger("192.168.0.9"), IPV4Util.IPV4_192_168_000_000,
				IPV4Util.toInteger("192.168.0.8")));
	}

	@Test
	public void getHostIPV4OfLocalhost() {
		assertEquals("127.0.0.1", IPV4Util.getHostIPV4("localhost"));
	}
}
