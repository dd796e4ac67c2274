/*
 * Single shared wrapper around the native KcDecode routine from the kcDecode library, which is
 * loaded when the class is first initialized. Calls made through decode are synchronized on the
 * instance.
 */
package com.quadalor;

public class KeyEncrypt {

	public static KeyEncrypt instance = null;

	public static KeyEncrypt getInstance() {
		if (instance == null) {
			instance = new KeyEncrypt();
		}
		return instance;
	}

	static {
		System.loadLibrary("kcDecode");
	}

	public native String KcDecode(String inpDesKey, String inpXml, int inpVERSIONI, int inpIsNeedTrim, int inpAPPTYPEI,
			int inpIsNeedEncode);

	/** 加密解密使用业务方法 */
	public final synchronized String decode(String inpDesKey, String inpXml, int inpVERSIONI, int inpIsNeedTrim,
			int inpAPPTYPEI, int inpIsNeedEncode) {
		return KcDecode(inpDesKey, inpXml, inpVERSIONI, inpIsNeedTrim, inpAPPTYPEI, inpIsNeedEncode);
	}

}
