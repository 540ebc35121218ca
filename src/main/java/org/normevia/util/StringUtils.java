/*
 * Exposes the static methods of Spring's StringUtils under this package's name and adds nothing of
 * its own.
 */
package org.normevia.util;

/**
 * 字符串工具, 由 spring-core 的 StringUtils 提供(如 trimLeadingCharacter, trimTrailingCharacter)
 */
public final class StringUtils extends org.springframework.util.StringUtils {

	private StringUtils() {
	}
}
