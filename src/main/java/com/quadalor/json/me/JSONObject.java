package com.quadalor.json.me;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 无序的名值对集合，文本形式为 {"name":value, ...}；值可以是 String、Boolean、Integer、Long、Double、
 * JSONObject、JSONArray 或 JSONObject.NULL
 */
public class JSONObject {

	/** JSON 文本中的 null */
	public static final Object NULL = new Object() {
		public String toString() {
			return "null";
		}
	};

	private final Hashtable map;
	/** 键按加入的先后排列，toString 按此顺序输出 */
	private final Vector order;

	public JSONObject() {
		map = new Hashtable();
		order = new Vector();
	}

	public JSONObject(String source) throws JSONException {
		Parser parser = new Parser(source);
		Object value = parser.nextValue();
		if (!(value instanceof JSONObject)) {
			throw new JSONException("A JSONObject text must begin with '{'");
		}
		parser.end();
		map = ((JSONObject) value).map;
		order = ((JSONObject) value).order;
	}

	public Object get(String key) throws JSONException {
		Object value = key == null ? null : map.get(key);
		if (value == null) {
			throw new JSONException("JSONObject[" + quote(key) + "] not found.");
		}
		return value;
	}

	public String getString(String key) throws JSONException {
		return get(key).toString();
	}

	public int getInt(String key) throws JSONException {
		return toInt(get(key), "JSONObject[" + quote(key) + "]");
	}

	public boolean getBoolean(String key) throws JSONException {
		Object value = get(key);
		if (Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(value.toString())) {
			return true;
		}
		if (Boolean.FALSE.equals(value) || "false".equalsIgnoreCase(value.toString())) {
			return false;
		}
		throw new JSONException("JSONObject[" + quote(key) + "] is not a Boolean.");
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		Object value = get(key);
		if (value instanceof JSONObject) {
			return (JSONObject) value;
		}
		throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONObject.");
	}

	public JSONArray getJSONArray(String key) throws JSONException {
		Object value = get(key);
		if (value instanceof JSONArray) {
			return (JSONArray) value;
		}
		throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONArray.");
	}

	public boolean has(String key) {
		return map.containsKey(key);
	}

	public Enumeration keys() {
		return order.elements();
	}

	public int length() {
		return map.size();
	}

	/** 值为 null 时删除该键 */
	public JSONObject put(String key, Object value) throws JSONException {
		if (key == null) {
			throw new JSONException("Null key.");
		}
		if (value == null) {
			remove(key);
		} else {
			if (!map.containsKey(key)) {
				order.addElement(key);
			}
			map.put(key, value);
		}
		return this;
	}

	public JSONObject put(String key, int value) throws JSONException {
		return put(key, Integer.valueOf(value));
	}

	public JSONObject put(String key, long value) throws JSONException {
		return put(key, Long.valueOf(value));
	}

	public JSONObject put(String key, boolean value) throws JSONException {
		return put(key, value ? Boolean.TRUE : Boolean.FALSE);
	}

	public Object remove(String key) {
		order.removeElement(key);
		return map.remove(key);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		for (int i = 0; i < order.size(); i++) {
			String key = (String) order.elementAt(i);
			if (i > 0) {
				sb.append(',');
			}
			sb.append(quote(key)).append(':');
			write(sb, map.get(key));
		}
		return sb.append('}').toString();
	}

	static int toInt(Object value, String name) throws JSONException {
		try {
			return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString());
		} catch (NumberFormatException e) {
			throw new JSONException(name + " is not a number.");
		}
	}

	static void write(StringBuffer sb, Object value) {
		if (value instanceof String) {
			sb.append(quote((String) value));
		} else {
			sb.append(value);
		}
	}

	/** 加上双引号并转义，得到 JSON 字符串文本 */
	public static String quote(String s) {
		if (s == null) {
			return "\"\"";
		}
		StringBuffer sb = new StringBuffer(s.length() + 2);
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
			case '\\':
				sb.append('\\').append(c);
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < ' ') {
					String hex = Integer.toHexString(c);
					sb.append("\\u0000".substring(0, 6 - hex.length())).append(hex);
				} else {
					sb.append(c);
				}
			}
		}
		return sb.append('"').toString();
	}

	/**
	 * 从 JSON 文本中依次读出值
	 */
	static final class Parser {
		private final String text;
		private int pos;

		Parser(String text) throws JSONException {
			if (text == null) {
				throw new JSONException("Null JSON text.");
			}
			this.text = text;
		}

		private JSONException error(String message) {
			return new JSONException(message + " at character " + pos);
		}

		/** 跳过空白，返回下一个字符（文本结束时为 0） */
		private char nextClean() {
			while (pos < text.length() && text.charAt(pos) <= ' ') {
				pos++;
			}
			return pos < text.length() ? text.charAt(pos) : 0;
		}

		void end() throws JSONException {
			if (nextClean() != 0) {
				throw error("Unexpected text after the value");
			}
		}

		private void expect(char c) throws JSONException {
			if (nextClean() != c) {
				throw error("Expected '" + c + "'");
			}
			pos++;
		}

		Object nextValue() throws JSONException {
			char c = nextClean();
			if (c == '"') {
				return nextString();
			}
			if (c == '{') {
				pos++;
				JSONObject object = new JSONObject();
				if (nextClean() == '}') {
					pos++;
					return object;
				}
				while (true) {
					if (nextClean() != '"') {
						throw error("A JSONObject key must be a string");
					}
					String key = nextString();
					expect(':');
					object.put(key, nextValue());
					c = nextClean();
					pos++;
					if (c == '}') {
						return object;
					}
					if (c != ',') {
						throw error("Expected ',' or '}'");
					}
				}
			}
			if (c == '[') {
				pos++;
				JSONArray array = new JSONArray();
				if (nextClean() == ']') {
					pos++;
					return array;
				}
				while (true) {
					array.put(nextValue());
					c = nextClean();
					pos++;
					if (c == ']') {
						return array;
					}
					if (c != ',') {
						throw error("Expected ',' or ']'");
					}
				}
			}
			int start = pos;
			while (pos < text.length() && ",:]}/\\\"[{;=# \t\r\n".indexOf(text.charAt(pos)) < 0) {
				pos++;
			}
			String word = text.substring(start, pos);
			if (word.length() == 0) {
				throw error("Missing value");
			}
			if (word.equals("true")) {
				return Boolean.TRUE;
			}
			if (word.equals("false")) {
				return Boolean.FALSE;
			}
			if (word.equals("null")) {
				return NULL;
			}
			try {
				if (word.indexOf('.') < 0 && word.indexOf('e') < 0 && word.indexOf('E') < 0) {
					long l = Long.parseLong(word);
					return l == (int) l ? (Object) Integer.valueOf((int) l) : Long.valueOf(l);
				}
				return Double.valueOf(word);
			} catch (NumberFormatException e) {
				throw error("Bad value '" + word + "'");
			}
		}

		private String nextString() throws JSONException {
			pos++;
			StringBuffer sb = new StringBuffer();
			while (true) {
				if (pos >= text.length()) {
					throw error("Unterminated string");
				}
				char c = text.charAt(pos++);
				if (c == '"') {
					return sb.toString();
				}
				if (c != '\\') {
					sb.append(c);
					continue;
				}
				if (pos >= text.length()) {
					throw error("Unterminated string");
				}
				c = text.charAt(pos++);
				switch (c) {
				case 'b':
					sb.append('\b');
					break;
				case 'f':
					sb.append('\f');
					break;
				case 'n':
					sb.append('\n');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 't':
					sb.append('\t');
					break;
				case 'u':
					try {
						sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
					} catch (RuntimeException e) {
						throw error("Illegal escape");
					}
					pos += 4;
					break;
				default:
					sb.append(c);
				}
			}
		}
	}
}
