package web.url.builder;

import android.util.Base64;

/**
 * 官网自动登录地址中的目标页（targetUrl 段）：页面地址做 URL 安全的 Base64，不含 / 和 =
 */
public class TargetUrlBuilder {

	public static String build(String page) {
		try {
			return Base64.encodeToString(page.getBytes("utf-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
