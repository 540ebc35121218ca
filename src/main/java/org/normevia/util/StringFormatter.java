/*
 * Collapses each run of spaces, ideographic spaces (U+3000) and tabs into one ASCII space, and
 * keeps every other character, newlines included, as it is.
 */
package org.normevia.util;

/**
 * 字串格式化工具
 * 
 */
public final class StringFormatter {
    /**
     * 格式化空白符
     * 
     * @param content 格式化内容
     * 
     * @return 格式化后的内容
     * 
     */
    public static String formatBlank(String content) {
        int n = content.length();
        StringBuilder sb = new StringBuilder(n);
        boolean lastIsBlank = false;
        int i = 0;
        while (i < n) {
            char c = content.charAt(i++);
            if (c != ' ' && c != '\u3000' && c != '\t') {
                sb.append(c);
                lastIsBlank = false;
            } else {
                if (!lastIsBlank) {
                    sb.append(' ');
                }
                lastIsBlank = true;
            }
        }
        return sb.toString();
    }

    private StringFormatter() {
    }
}
