/*
 * Stateless URL string helpers that shorten a URL for display, percent-encode or decode it, encode
 * only its parameter values, and map it to a relative file path under a host directory. The
 * single-argument overloads delegate with UTF-8, and encodeValueOnly reuses encode for each value.
 */
package org.normevia.util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class URLCodec {

	/**
	 * 获取简单简化后的URL（保留首尾各 num 个字符）
	 */
	public static String _getSimpleUrl(String url, int num) {
		String result = "";
		// An empty url or a negative num gives "", and a string of at most 2*num characters is
		// returned unchanged. For example, ("abcdefghijkl", 3) has length 12 > 6, so the result is
		// "abc...jkl".
		if (Check.isEmpty(url) || num < 0) {
			return result;
		} else if (url.length() <= num * 2) {
			return url;
		}
		String ul = url.substring(0, num);
		String ur = url.substring(url.length() - num);
		result = new StringBuilder(ul).append("...").append(ur).toString();
		return result;
	}

	/**
	 * 解码URL串
	 */
	public static String decode(String sURL) {
		return decode(sURL, "UTF-8");
	}

	/**
	 * 解码URL串，字符集不支持时返回 null
	 */
	public static String decode(String sURL, String charset) {
		try {
			// URLDecoder turns '+' into a space, and a malformed %-sequence throws
			// IllegalArgumentException, which is not caught here.
			sURL = URLDecoder.decode(sURL, charset);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return sURL;
	}

	/**
	 * 编码URL串
	 */
	public static String encode(String sURL) {
		return encode(sURL, "UTF-8");
	}

	public static String encode(String sURL, String charset) {
		try {
			// On an unsupported charset the input comes back unchanged, whereas decode returns
			// null.
			sURL = URLEncoder.encode(sURL, charset);
		} catch (UnsupportedEncodingException noexcept) {
			// unsupported charset: return the original string
		}
		return sURL;
	}

	/**
	 * 将任意URL转换为文件路径 (生成所在主机的目录，将URL中的path部分转换为文件名)
	 *
	 * @throws MalformedURLException
	 */
	public static String encodeToFilename(String sUrl) throws MalformedURLException {
		URL parser = new URL(sUrl);
		StringBuilder sb = new StringBuilder();
		sb.append(parser.getHost());
		sb.append(File.separatorChar);
		String fpath = parser.getPath().replace('/', File.separatorChar);
		String query = parser.getQuery();
		if (Check.notEmpty(query)) {
			try {
				// The '?' is encoded together with the query, so "a=1" becomes "%3Fa%3D1" in the
				// file name.
				fpath = new StringBuilder(fpath).append(URLEncoder.encode(new StringBuilder("?").append(query).toString(), "UTF-8")).toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (Check.notEmpty(fpath)) {
			sb.append(fpath);
		} else {
			sb.append("index");
		}
		// find the first dot after the host directory:
		int pos1 = sb.indexOf(File.separator);
		int pos2 = sb.indexOf(".", (-1 != pos1 ? pos1 : 0));
		if (-1 == pos2) {
			sb.append(".html");
		} else {
			String ext = sb.substring(pos2);
			if (!(ext.endsWith(".htm") || ext.endsWith(".html") || ext.endsWith(".shtml") || ext.endsWith(".js")
					|| ext.endsWith(".css") || ext.endsWith(".txt") || ext.endsWith(".pdf") || ext.endsWith(".rar")
					|| ext.endsWith(".zip") || ext.endsWith(".gzip"))) {
				sb.append(".html");
			}
		}
		String retVal = sb.toString();
		// Colons anywhere in the path become '_'.
		retVal = retVal.replace(':', '_');
		return retVal;
	}

	/**
	 * 对URL中的参数域进行编码（即“?”后的key-query串）
	 */
	public static String encodeValueOnly(String url, String charset) {
		if (Check.isEmpty(url)) {
			return url;
		}
		String s = url;
		StringBuilder sb = new StringBuilder();
		// encode parameters
		int pos1 = s.indexOf('?');
		// Everything up to and including '?' is copied verbatim; with no '?', the whole string is
		// treated as name=value pairs.
		if (-1 != pos1) {
			sb.append(s.substring(0, pos1 + 1));
			s = s.substring(pos1 + 1);
		}
		String[] pairs = s.split("&");
		for (String nv : pairs) {
			int pos2 = nv.indexOf('=');
			if (-1 != pos2) {
				sb.append(nv.substring(0, pos2 + 1));
				// Only the text after the first '=' is encoded, so "p?a=x y&b" gives "p?a=x+y&b".
				sb.append(encode(nv.substring(pos2 + 1), charset));
			} else {
				sb.append(nv);
			}
			sb.append('&');
		}
		// split drops trailing empty strings, so "x?&" yields no pairs and no '&' to remove,
		// giving "x?".
		if (pairs.length > 0) {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * 将长URL简化为短词
	 */
	public static String getSimpleUrl(String url) {
		return _getSimpleUrl(url, 10);
	}

	private URLCodec() {
	}
}
