/*
 * Formats byte counts as short strings with a unit and two decimals, and parses strings with
 * K/M/G/T suffixes back into bytes. normalizeSizeString joins the number from normalizeSize to the
 * unit from normalizeSizeUnit. Both use the same thresholds, so those must change together. Each
 * threshold is 1000 times a power of 1024, so a size switches to the larger unit once it reaches
 * 1000 of the smaller one.
 */
package org.normevia.util;

/**
 * 流大小工具
 * 
 */
public final class SizeUtil {
    private SizeUtil() {
    }

    /**
     * 将流大小换算为对应单位下的数值字串, 保留两位小数
     * 
     * @param size 未标准化的流大小
     * @return 换算后的数值字串
     */
    private static String normalizeSize(long size) {
        // Sizes below 1000, negatives included, are returned as raw integers.
        long intValue = 0;
        if (size < 1000) {
            intValue = size;
        } else {
            long modValue = 0;
            if (size < 1024000) {
                // For the K range the division by 1024 happens below; each higher range divides
                // early so that the single step below lands in its own unit.
                intValue = size;
            } else if (size < 1048576000) {
                intValue = (size / 1024);
            } else if (size < 1073741824000L) {
                intValue = (size / 1024 / 1024);
            } else if (size < 1099511627776000L) {
                intValue = (size / 1024 / 1024 / 1024);
            } else {
                intValue = (size / 1024 / 1024 / 1024 / 1024);
            }
            // Scales the remainder to thousandths, and the +5 rounds to hundredths after dividing
            // by 10; for 1536 this gives 512*1000/1024+5 = 505, so the result is 1 and 50, which
            // is "1.50".
            modValue = (intValue % 1024) * 1000 / 1024 + 5;
            // Rounding up to a whole unit: for 2047 the remainder 1023 gives 999+5 = 1004, so the
            // result is 2047/1024+1 = "2".
            if (modValue >= 1000) {
                intValue = intValue / 1024 + 1;
                modValue = 0;
            } else {
                intValue = intValue / 1024;
                modValue = modValue / 10;
            }
            if (modValue > 0) {
                // Pads one-digit hundredths: a remainder of 20 gives 19+5 = 24, then 2, which
                // becomes ".02".
                if (modValue < 10) {
                    return Long.toString(intValue) + ".0" + Long.toString(modValue);
                } else {
                    return Long.toString(intValue) + "." + Long.toString(modValue);
                }
            }
        }
        return Long.toString(intValue);
    }

    /**
     * 将流大小格式化为带单位的字串
     * 
     * @param size 未标准化的流大小
     * @return 带单位的大小字串
     */
    public static String normalizeSizeString(long size) {
        return normalizeSize(size) + normalizeSizeUnit(size);
    }

    /**
     * 取得流大小对应的单位
     * 
     * @param size 未标准化的流大小
     * @return 单位字串
     */
    private static String normalizeSizeUnit(long size) {
        // Zero has no unit, so the formatted result is just "0".
        if (size == 0) {
            return "";
        } else if (size <= 1) {
            return "Byte";
        } else if (size < 1000) {
            return "Bytes";
        } else if (size < 1024000) {
            return "K";
        } else if (size < 1048576000) {
            return "M";
        } else if (size < 1073741824000L) {
            return "G";
        } else if (size < 1099511627776000L) {
            return "T";
        }
        return "P";
    }

    /**
     * 解析大小字串
     * 
     * @param size 大小字串
     * 
     * @return bytes, 无法解析时为0
     */
    public static long parse(String size) {
        return parse(size, 0);
    }

    /**
     * 解析大小字串, 支持K/M/G/T后缀(不区分大小写)
     * 
     * @param size 大小字串
     * @param defaultValue 无法解析时的默认值
     * @return bytes
     */
    public static long parse(String size, long defaultValue) {
        // Returns defaultValue straight away when Check.isEmpty reports the text as empty.
        if (Check.isEmpty(size)) {
            return defaultValue;
        }

        long bytes = defaultValue;
        String text = size.trim();
        // Suffixes are matched in either case, and the part before them must pass
        // NumberUtil.isNumeric; for example "2k" gives 2 * 1024 = 2048.
        if (text.endsWith("K") || text.endsWith("k")) {
            String sub = text.substring(0, text.length() - 1);
            if (!NumberUtil.isNumeric(sub)) {
                return defaultValue;
            }
            long num = Long.valueOf(sub);
            bytes = num * 1024;
        } else if (text.endsWith("M") || (text.endsWith("m"))) {
            String sub = text.substring(0, text.length() - 1);
            if (!NumberUtil.isNumeric(sub)) {
                return defaultValue;
            }
            long num = Long.valueOf(sub);
            bytes = num * 1024 * 1024;
        } else if (text.endsWith("G") || (text.endsWith("g"))) {
            String sub = text.substring(0, text.length() - 1);
            if (!NumberUtil.isNumeric(sub)) {
                return defaultValue;
            }
            long num = Long.valueOf(sub);
            bytes = num * 1024 * 1024 * 1024;
        } else if (text.endsWith("T") || (text.endsWith("t"))) {
            String sub = text.substring(0, text.length() - 1);
            if (!NumberUtil.isNumeric(sub)) {
                return defaultValue;
            }
            long num = Long.valueOf(sub);
            bytes = num * 1024 * 1024 * 1024 * 1024;
        } else if (NumberUtil.isNumeric(text)) {
            bytes = Long.valueOf(text);
        }
        return bytes;
    }
}
