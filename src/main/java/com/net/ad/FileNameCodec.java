package com.net.ad;

import java.security.MessageDigest;

/**
 * 缓存文件名：把地址或标记编成 MD5 十六进制串
 */
public final class FileNameCodec {

	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}
}
