/*
 * formatBlank must fold each run of spaces, tabs and ideographic spaces into one space while
 * keeping newlines.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringFormatterTest {

	@Test
	public void formatBlankFoldsRunsOfBlanks() {
		assertEquals(" a b\nc ", StringFormatter.formatBlank("  a\t\u3000 b\nc "));
	}
}
