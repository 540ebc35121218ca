/*
 * JUnit tests checking that StringUtils trims a given character from one end only, using a string
 * with that character at both ends and in the middle.
 */
package org.normevia.util.test;

import junit.framework.Assert;

import org.normevia.util.StringUtils;
import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void testTrimLeadingCharacter(){
        // 测试去除字符串开始时连续的 指定字符
        String str = "--23423-23423--";
        char c = '-';

        String newStr = StringUtils.trimLeadingCharacter(str, c);
        // Only the leading run of dashes goes; the inner and trailing dashes must stay.
        Assert.assertEquals(newStr, "23423-23423--");
    }

    @Test
    public void testTrimTrailingCharacter(){
        // 测试去除字符串结尾时连续的 指定字符
        String str = "--23423-23423--";
        char c = '-';

        String newStr = StringUtils.trimTrailingCharacter(str, c);
        Assert.assertEquals(newStr, "--23423-23423");
    }
}
