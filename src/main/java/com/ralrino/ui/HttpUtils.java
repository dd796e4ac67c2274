package com.ralrino.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 简单的 HTTP 请求；失败时返回 null
 */
public final class HttpUtils {

	public static String get(String url, Map params, String charset) {
		String query = encode(params, charset);
		return request(query.length() > 0 ? url + "?" + query : url, null, charset);
	}

	public static String post(String url, Map params, String charset) {
		return request(url, encode(params, charset), charset);
	}

	private static String encode(Map params, String charset) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	static String read(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		in.close();
		return bytes.toString(charset);
	}

	private static String request(String url, String body, String charset) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes(charset));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return read(connection.getInputStream(), charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
