/*
 * Null-safe string checks. isNotEmpty also treats "null" in any case, "[]" and "{}" as empty,
 * isNotBlank rejects only null, "" and "null", and isNumeric accepts only unsigned ASCII digits.
 */
package com.ralrino.ui;

public final class StringUtils {
	public static boolean isNotEmpty(String str) {
		return str != null && !"".equals(str) && !"null".equalsIgnoreCase(str) && !"[]".equals(str) && !"{}".equals(str);
	}

	public static boolean isNotBlank(String str) {
		return str != null && !"".equals(str) && !"null".equalsIgnoreCase(str);
	}

	public static boolean isNumeric(String str) {
		return str != null && str.matches("[0-9]+");
	}
}
