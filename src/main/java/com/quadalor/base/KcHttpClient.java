package com.quadalor.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * GET 请求：有代理时经代理访问，失败后在限定时间内重试，返回应答正文
 */
public class KcHttpClient {

	private final String url;
	private String proxyHost;
	private int proxyPort = -1;

	public KcHttpClient(String url) {
		this.url = url;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	/**
	 * 在 maxTime 毫秒内反复请求直到得到 200 应答；超时或一直失败返回 null
	 */
	public String excuteDoMaxTime(long maxTime) {
		long end = System.currentTimeMillis() + maxTime;
		do {
			try {
				return execute((int) Math.max(1000, end - System.currentTimeMillis()));
			} catch (IOException e) {
				CustomLog.i("KcHttpClient", "url = " + url + ", " + e);
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return null;
			}
		} while (System.currentTimeMillis() < end);
		return null;
	}

	private String execute(int timeout) throws IOException {
		HttpURLConnection conn;
		if (proxyHost != null && proxyHost.length() > 0 && proxyPort > 0) {
			conn = (HttpURLConnection) new URL(url).openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP,
					new InetSocketAddress(proxyHost, proxyPort)));
		} else {
			conn = (HttpURLConnection) new URL(url).openConnection();
		}
		conn.setConnectTimeout(Math.min(timeout, 10 * 1000));
		conn.setReadTimeout(timeout);
		try {
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status);
			}
			InputStream is = conn.getInputStream();
			try {
				return KcHttpTools.convertStreamToString(is);
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
