package com.quadalor.util;

import android.util.Base64;

/**
 * RC4 加解密：TCP 推送的包体直接加密为字节，提交给服务器的密码加密后再做 Base64
 */
public class StringEncryptUtil {

	/** 用 key 对 data 做 RC4（加密与解密相同） */
	private static byte[] rc4(byte[] data, byte[] key) {
		int[] s = new int[256];
		for (int i = 0; i < 256; i++) {
			s[i] = i;
		}
		for (int i = 0, j = 0; i < 256; i++) {
			j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
		}
		byte[] out = new byte[data.length];
		for (int n = 0, i = 0, j = 0; n < data.length; n++) {
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
			out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
		}
		return out;
	}

	private static byte[] utf8(String s) {
		try {
			return s.getBytes("utf-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/** 加密为字节（TCP 包体） */
	public static byte[] encryptToBytes(String s, String key) {
		return rc4(utf8(s), utf8(key));
	}

	/** 加密为 Base64 字符串 */
	public static String encrypt(String s, String key) {
		return Base64.encodeToString(encryptToBytes(s, key), Base64.NO_WRAP);
	}

	/** 解密 TCP 包体 */
	public static String decrypt(byte[] data, String key) {
		try {
			return new String(rc4(data, utf8(key)), "utf-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
