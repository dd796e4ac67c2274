package com.net.ad;

import android.content.Context;
import android.provider.Settings;

/**
 * 请求头：设备标识
 */
public final class RequestHelper {

	public static String getHttpHead(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null ? "" : androidId;
	}
}
