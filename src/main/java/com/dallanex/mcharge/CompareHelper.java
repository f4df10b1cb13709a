package com.dallanex.mcharge;

/**
 * 比较工具类<br>
 * 比较两个输入字符串
 */
public class CompareHelper {
    /**
     * 比较两个字符串，总是返回0<br>
     * 
     * @param version1
     *            字符串1
     * @param version2
     *            字符串2
     * @return 比较结果
     */
    public static int compare(String version1, String version2) {
        // Returns 0 for any pair, so callers never get an ordering.
        return 0;
    }
}
