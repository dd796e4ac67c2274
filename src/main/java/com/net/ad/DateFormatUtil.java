package com.net.ad;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间格式化
 */
public class DateFormatUtil {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String formatNow(String pattern) {
		return formatDate(new Date(), pattern);
	}

	/**
	 * 当前时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String currentDateTime() {
		return formatNow(DATE_TIME);
	}

	/**
	 * 当前时间，格式 yyyyMMddHHmmss
	 */
	public static String currentTimeString() {
		return formatNow("yyyyMMddHHmmss");
	}

	public static Timestamp currentTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * 解析日期，格式不符时返回null
	 */
	public static Date parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Date parseDateTime(String text) {
		return parse(text, DATE_TIME);
	}

	/**
	 * 在 yyyy-MM-dd HH:mm:ss 格式的时间上加若干天
	 */
	public static Date addDays(String dateTime, long days) {
		Date date = parseDateTime(dateTime);
		return new Date(date.getTime() + days * 24L * 60 * 60 * 1000);
	}
}
