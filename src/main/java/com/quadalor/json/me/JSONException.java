package com.quadalor.json.me;

/**
 * JSON 解析或取值出错时抛出
 */
public class JSONException extends RuntimeException {

	public JSONException(String message) {
		super(message);
	}
}
