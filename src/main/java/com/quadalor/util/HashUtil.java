package com.quadalor.util;

import java.security.MessageDigest;

/**
 * 密码摘要：登录、直拨注册和官网自动登录时，密码以 MD5（32 位小写十六进制）传给服务器
 */
public class HashUtil {

	public static String hash(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"));
			StringBuffer sb = new StringBuffer(32);
			for (int i = 0; i < digest.length; i++) {
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
