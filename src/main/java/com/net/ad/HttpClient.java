package com.net.ad;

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
 * HTTP 请求，返回响应内容；网络失败时返回空字符串
 */
public final class HttpClient {

	private static final int TIMEOUT = 15000;

	public static String get(String url, Map params, String charset) {
		try {
			String query = encode(params, charset);
			return read((HttpURLConnection) new URL(query.length() > 0 ? url + "?" + query : url).openConnection(), null, charset);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String post(String url, Map params, String charset) {
		try {
			return read((HttpURLConnection) new URL(url).openConnection(), encode(params, charset), charset);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	private static String encode(Map params, String charset) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
		}
		return query.toString();
	}

	private static String read(HttpURLConnection connection, String body, String charset) throws IOException {
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes(charset));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString(charset);
		} finally {
			connection.disconnect();
		}
	}
}
