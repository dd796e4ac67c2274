package com.quadalor.json.me;

import java.util.Vector;

/**
 * 有序的值序列，文本形式为 [value, ...]
 */
public class JSONArray {

	private final Vector values;

	public JSONArray() {
		values = new Vector();
	}

	public JSONArray(String source) throws JSONException {
		JSONObject.Parser parser = new JSONObject.Parser(source);
		Object value = parser.nextValue();
		if (!(value instanceof JSONArray)) {
			throw new JSONException("A JSONArray text must start with '['");
		}
		parser.end();
		values = ((JSONArray) value).values;
	}

	public int length() {
		return values.size();
	}

	public Object get(int index) throws JSONException {
		if (index < 0 || index >= values.size()) {
			throw new JSONException("JSONArray[" + index + "] not found.");
		}
		return values.elementAt(index);
	}

	public String getString(int index) throws JSONException {
		return get(index).toString();
	}

	public int getInt(int index) throws JSONException {
		return JSONObject.toInt(get(index), "JSONArray[" + index + "]");
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		Object value = get(index);
		if (value instanceof JSONObject) {
			return (JSONObject) value;
		}
		throw new JSONException("JSONArray[" + index + "] is not a JSONObject.");
	}

	public JSONArray put(Object value) {
		values.addElement(value);
		return this;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < values.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			JSONObject.write(sb, values.elementAt(i));
		}
		return sb.append(']').toString();
	}
}
