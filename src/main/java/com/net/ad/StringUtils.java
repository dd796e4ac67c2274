package com.net.ad;

/**
 * 字符串判断
 */
public class StringUtils {

	/**
	 * 字符串不为null且去掉空白后不为空
	 */
	public static boolean isNonNullString(String str) {
		return str != null && str.trim().length() > 0;
	}

	/**
	 * 字符串有内容且不是"null"
	 */
	public static boolean isValidString(String str) {
		return isNonNullString(str) && !"null".equalsIgnoreCase(str.trim());
	}
}
