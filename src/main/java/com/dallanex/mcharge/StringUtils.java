package com.dallanex.mcharge;

/**
 * 字符串处理工具类.
 * */
public final class StringUtils {

    /**
     * 去除空格和换行.
     * 
     * @param value
     *            String 待处理的字符串
     * @return String 处理后的字符串
     */
    public static String trim(String value) {
        if (value == null) {
            return null;
        }
        // Beyond ASCII whitespace, also strips U+3000, U+00A0, U+2007 and U+202F.
        String trimChars = " \r\n\t\u3000\u00a0\u2007\u202f"; // 包含全角空格和不换行空格等
        return trimChars(value, true, true, trimChars);
    }

    /**
     * 按指定字符集去除字符串两端的字符.
     * 
     * @param value
     *            String 待处理的字符串
     * @param trimLeft
     *            是否处理左端
     * @param trimRight
     *            是否处理右端
     * @param trimChars
     *            要去除的字符集合
     * @return String 处理后的字符串
     */
    public static String trimChars(String value, boolean trimLeft,
            boolean trimRight, String trimChars) {
        if (value == null) {
            return null;
        }
        int left = 0;
        int right = value.length() - 1;
        // left <= right stops an input made only of trim characters from running past the end.
        // Such input gives an empty string.
        while (trimLeft && left <= right
                && trimChars.indexOf(value.charAt(left)) >= 0) {
            left++;
        }
        while (trimRight && right >= left
                && trimChars.indexOf(value.charAt(right)) >= 0) {
            right--;
        }
        // right is inclusive, hence right + 1.
        return value.substring(left, right + 1);
    }

    /**
     * 将null转换为空字符串.
     * 
     * @param value
     *            要转换的文字
     * @return 参数为null时返回空字符串，否则返回参数本身
     */
    public static String nullToEmpty(String value) {
        if (value == null) {
            value = "";
        }
        return value;
    }

}
