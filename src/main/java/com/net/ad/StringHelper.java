package com.net.ad;

/**
 * 字符串判断 (StringUtils 的别名)
 */
public final class StringHelper extends StringUtils {
}
