package com.ralrino.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AccountHelper {
	public static boolean mainRunning = false;

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("userLogin", Context.MODE_PRIVATE);
	}

	// 保存宿主传入的启动参数
	public static void saveLaunchParams(Context context, String username, String appId, String channelId, String mode) {
		getPrefs(context).edit().putString("username", username).putString("appid", appId)
				.putString("channelid", channelId).putString("m", mode).commit();
	}

	public static String getUsername(Context context) {
		return getPrefs(context).getString("username", "");
	}

	public static String getAppId(Context context) {
		return getPrefs(context).getString("appid", "");
	}

	public static String getChannelId(Context context) {
		return getPrefs(context).getString("channelid", "0");
	}

	// 启动时传入的 m 参数
	public static String getMacAddress(Context context) {
		return getPrefs(context).getString("m", "");
	}

	// 按用户区分的偏好键前缀
	public static String getAccountKey(Context context) {
		return getUsername(context) + "_";
	}

	public static String getAndroidId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static boolean isRemembered(Context context) {
		return getPrefs(context).getBoolean("exitremember", false);
	}

	public static void setRemembered(Context context, boolean remembered) {
		getPrefs(context).edit().putBoolean("exitremember", remembered).commit();
	}

	public static boolean isDownloadAlertEnabled(Context context) {
		return getPrefs(context).getBoolean("downloadalert", true);
	}

	public static void setDownloadAlertEnabled(Context context, boolean enabled) {
		getPrefs(context).edit().putBoolean("downloadalert", enabled).commit();
	}

	public static String getDateText() {
		return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
	}
}
