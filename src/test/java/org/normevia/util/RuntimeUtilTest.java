/*
 * Checks RuntimeUtil's platform queries against system properties, and its detection of JUnit from
 * the current thread's call stack.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class RuntimeUtilTest {

	@Test
	public void operatingSystemAndDirectory() throws Exception {
		assertEquals(System.getProperty("os.name").startsWith("Windows"), RuntimeUtil.isWindows());
		// isLinux is expected to be true on every system that is not Windows.
		assertEquals(!RuntimeUtil.isWindows(), RuntimeUtil.isLinux());
		assertEquals(new File(System.getProperty("user.dir")).getCanonicalPath(), RuntimeUtil.getCurrentDirectory());
	}

	@Test
	public void isRunUnderJUnitLooksAtTheCallingStack() throws Exception {
		assertTrue(RuntimeUtil.isRunUnderJUnit());
		// A freshly started thread has no JUnit frames on its stack, so the same call there must
		// return false. Only the calling thread's stack is examined.
		FutureTask<Boolean> elsewhere = new FutureTask<Boolean>(RuntimeUtil::isRunUnderJUnit);
		new Thread(elsewhere).start();
		assertFalse(elsewhere.get());
	}
}
