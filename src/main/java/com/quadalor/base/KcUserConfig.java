package com.quadalor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * 用户配置：所有键值保存在 SharedPreferences "PREFS_KC2011" 中（广告配置也由 ActionRequestTask 直接写入此文件）
 */
public class KcUserConfig {

	public static final String PREFS_NAME = "PREFS_KC2011";

	public static final String JKEY_SETTING_AUTO_ANSWER = "call_answer_switch";// 回拨自动接听
	public static final String JKEY_SETTING_KEYPAD_TONE = "jkey_setting_keypad_tone";// 拨号按键音
	public static final String JKEY_MEDIA_SPEAKERON = "jkey_media_speakeron";// 通话前扬声器状态
	public static final String JKEY_MEDIA_RINGERMODE = "jkey_media_ringermode";// 通话前铃声模式
	public static final String JKEY_URL_HELP = "jkey_url_help";
	public static final String JKEY_URL_TARIFF = "jkey_url_tariff";
	public static final String JKEY_URL_CHARGE = "jkey_url_charge";
	public static final String JKEY_AD_SWITCH = "jkey_ad_switch";// 广告开关 yes|no
	public static final String JKEY_AD_CLOSE_TIME = "jkey_ad_close_time";// 广告关闭日期（后接广告位）
	public static final String JKEY_AGREE_SERVISE = "jkey_agree_servise";// 已同意服务条款
	public static final String JKEY_ISLOGOUTBUTTON = "jkey_islogoutbutton";// 用户点了退出登录
	public static final String JKEY_LOGIN_SUCCTIME = "jkey_login_succtime";// 最近登录成功时间（秒）
	public static final String JKEY_REPORT_CONFIGFLAG = "jkey_report_configflag";// 直拨出错日志上报开关
	public static final String JKEY_DEFAULT_REGGIFTTIME = "jkey_default_reggifttime";// 注册赠送时长

	/** 充值后余额有变化，查询余额时需刷新 */
	public static boolean isChangeBalance = false;
	public static long changeBalanceTime = 0;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 未保存过的键的默认值：客户端版本号取自安装包，其余（包括服务器地址 DfineUriPrefixVice、端口 DfineUriPrefixport）为空
	 */
	private static String getDefaultString(Context context, String key) {
		if ("DfineV".equals(key)) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				if (info.versionName != null) {
					return info.versionName;
				}
			} catch (Exception e) {
				CustomLog.e("KcUserConfig", "Exception", e);
			}
		}
		return "";
	}

	/**
	 * 取字符串配置，没有时返回默认值（不为 null）
	 */
	public static String getDataString(Context context, String key) {
		return getDataString(context, key, getDefaultString(context, key));
	}

	public static String getDataString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static boolean getDataBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static int getDataInt(Context context, String key) {
		return getDataInt(context, key, 0);
	}

	public static int getDataInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void setData(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void setData(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void setData(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void setData(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	/**
	 * 是否已有账号：已保存用户 ID 和密码
	 */
	public static boolean checkHasAccount(Context context) {
		return getDataString(context, "PREFS_ID_OF_KC").length() > 0
				&& getDataString(context, "PREFS_PASSWORD_OF_KC").length() > 0;
	}
}
