package com.ralrino.ui;

public final class StringUtils {
	public static boolean isValid(String str) {
		return str != null && !"".equals(str) && !"null".equalsIgnoreCase(str) && !"[]".equals(str) && !"{}".equals(str);
	}

	public static boolean isNotNull(String str) {
		return str != null && !"".equals(str) && !"null".equalsIgnoreCase(str);
	}
}
