/*
 * Fixes the text ExceptionUtil builds from exceptions: short messages, a stack trace in plain or
 * HTML form that continues into each cause, and the JDK's printed trace.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExceptionUtilTest {

	private final Exception nested = new RuntimeException("outer", new IllegalStateException("inner"));

	@Test
	public void messageJoinsTextCodeAndExceptionMessage() {
		// message joins the text, the optional code and the exception message with single spaces.
		// When the exception has no message, the result starts with its class name, followed by
		// text that begins with this test class's name.
		assertEquals("load 7 boom", ExceptionUtil.message(7, "load", new RuntimeException("boom")));
		assertEquals("load boom", ExceptionUtil.message("load", new RuntimeException("boom")));
		String noMessage = ExceptionUtil.message("", new IllegalStateException());
		assertTrue(noMessage, noMessage.startsWith("java.lang.IllegalStateException " + getClass().getName()));
	}

	@Test
	public void getStringNamesNullPointerException() {
		// A NullPointerException is always named by its simple class name, whatever its message.
		// Other exceptions give their message, or null when they have none.
		assertEquals("NullPointerException", ExceptionUtil.getString(new NullPointerException("x")));
		assertEquals("boom", ExceptionUtil.getString(new RuntimeException("boom")));
		assertNull(ExceptionUtil.getString(new RuntimeException()));
	}

	@Test
	public void stackTraceToStringFollowsTheCauses() {
		String text = ExceptionUtil.stackTraceToString(nested);
		// Frames are indented by two spaces before at, and each cause follows a line reading
		// cause. The HTML form uses <br/> for line breaks, <hr> before a cause and &nbsp; for
		// spaces. A null exception gives the word null, a space and a newline.
		assertTrue(text, text.startsWith("java.lang.RuntimeException: outer\n  at " + getClass().getName()));
		assertTrue(text, text.contains("\ncause\njava.lang.IllegalStateException: inner\n  at "));
		String html = ExceptionUtil.stackTraceToString(nested, true);
		assertTrue(html, html.contains("<br/><hr>java.lang.IllegalStateException: inner<br/>&nbsp;&nbsp;at&nbsp;"));
		assertEquals("null \n", ExceptionUtil.stackTraceToString(null));
	}

	@Test
	public void stringifyExceptionPrintsTheStackTrace() {
		// stringifyException gives the JDK's printStackTrace text, so the cause appears on a
		// Caused by line.
		String text = ExceptionUtil.stringifyException(nested);
		assertTrue(text, text.startsWith("java.lang.RuntimeException: outer"));
		assertTrue(text, text.contains("Caused by: java.lang.IllegalStateException: inner"));
	}
}
