package com.net.ad;

/**
 * 日期时间格式化 (DateFormatUtil 的别名)
 */
public final class DateUtils2 extends DateFormatUtil {
}
