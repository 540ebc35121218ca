/*
 * Fixes URLCodec's behaviour: URL encoding in UTF-8 by default, mapping a URL to a relative file
 * path under a directory named after its host, encoding only the values of a query string, and
 * shortening long URLs.
 */
package org.normevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.MalformedURLException;

import org.junit.Test;

public class URLCodecTest {

	@Test
	public void encodeAndDecode() {
		// Spaces become + and reserved characters and UTF-8 bytes become %XX. An unknown charset
		// returns the input unchanged when encoding and null when decoding.
		assertEquals("a+b%26c%3D%E4%B8%AD", URLCodec.encode("a b&c=中"));
		assertEquals("a b&c=中", URLCodec.decode("a+b%26c%3D%E4%B8%AD"));
		assertEquals("a b", URLCodec.encode("a b", "no-such-charset"));
		assertNull(URLCodec.decode("a", "no-such-charset"));
	}

	@Test
	public void encodeToFilenameMakesAFileUnderTheHost() throws MalformedURLException {
		// An empty path becomes index.html, and the port is left out of the host directory. A name
		// with an extension keeps it, while anything else, including a query, is encoded and given
		// .html.
		assertEquals("h.com" + File.separator + "index.html", URLCodec.encodeToFilename("http://h.com"));
		String page = URLCodec.encodeToFilename("http://h.com:8080/a");
		assertTrue(page, page.startsWith("h.com" + File.separator) && page.endsWith("a.html"));
		assertTrue(URLCodec.encodeToFilename("http://h.com/f.pdf").endsWith("f.pdf"));
		assertTrue(URLCodec.encodeToFilename("http://h.com/f.pdf?x=1").endsWith("f.pdf%3Fx%3D1.html"));
	}

	@Test(expected = MalformedURLException.class)
	public void encodeToFilenameRejectsWhatIsNotAUrl() throws MalformedURLException {
		URLCodec.encodeToFilename("h.com/a");
	}

	@Test
	public void encodeValueOnlyEncodesParameterValues() {
		// Only the text after each = is encoded. A bare name such as b stays as it is, empty
		// pieces between & signs are dropped, and a trailing & leaves nothing behind.
		assertEquals("http://x/p?a=1+2&b&c=%E4%B8%AD", URLCodec.encodeValueOnly("http://x/p?a=1 2&b&c=中&", "UTF-8"));
		assertEquals("", URLCodec.encodeValueOnly("&&", "UTF-8"));
		assertNull(URLCodec.encodeValueOnly(null, "UTF-8"));
	}

	@Test
	public void getSimpleUrlKeepsTenCharactersAtEachEnd() {
		// Strings of up to 20 characters come back whole. Longer ones keep the first 10 and the
		// last 10 characters around three dots. A negative length gives an empty string.
		assertEquals("abcdefghij...pqrstuvwxy", URLCodec.getSimpleUrl("abcdefghijklmnopqrstuvwxy"));
		assertEquals("abcdefghijklmnopqrst", URLCodec.getSimpleUrl("abcdefghijklmnopqrst"));
		assertEquals("", URLCodec._getSimpleUrl("abc", -1));
	}
}
