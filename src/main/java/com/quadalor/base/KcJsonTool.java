package com.quadalor.base;

import com.quadalor.json.me.JSONObject;

/**
 * 从服务器返回的 JSON 中取值，取不到时返回 "" 或 0
 */
public class KcJsonTool {

	public static String GetStringFromJSON(JSONObject json, String key) {
		try {
			return json.getString(key);
		} catch (Exception e) {
			return "";
		}
	}

	public static int GetIntegerFromJSON(JSONObject json, String key) {
		try {
			return json.getInt(key);
		} catch (Exception e) {
			return 0;
		}
	}
}
