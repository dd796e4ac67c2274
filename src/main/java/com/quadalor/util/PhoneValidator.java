package com.quadalor.util;

/**
 * 号码格式校验
 */
public class PhoneValidator {

	/** 固话：区号（0 加 2 至 3 位）、7 至 8 位号码，可带 1 至 4 位分机号 */
	public static boolean isFixedPhone(String number) {
		return number != null && number.matches("^0\\d{2,3}[1-9]\\d{6,7}\\d{0,4}$");
	}
}
