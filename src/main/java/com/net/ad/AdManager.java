package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用商店的常量与配置
 * 服务器地址与数据模式是设置项：SDK 的配置文件 jzad_30_config（SharedPreferences）
 * 中的 server_url、report_url、data_mode，在 AppSetup 创建时读取。
 */
public class AdManager {

	private static AdManager instance;

	public static final String PREFERENCE_CONFIG_KEY = "jzad_30_config";
	public final String PREFERENCE_USER_LOGIN_KEY = "jzad_30_userLogin";
	public final String PREFERENCE_USER_TID_KEY = "tid";
	public final String PREFERENCE_USER_NICKNAME_KEY = "username";
	public final String PREFERENCE_USER_PHONE_KEY = "m";
	public final String PREFERENCE_USER_PHONE_CHANNELID_KEY = "channelid";
	public final String PREFERENCE_USER_PHONE_APPID_KEY = "appid";
	public final String PREFERENCE_SPLASH_TIME_KEY = "splash_time";
	public final String PREFERENCE_SPLASH_URL_KEY = "splash_url";
	public final String PREFERENCE_FEEDBACK_SUGGHINT_KEY = "sugghint";
	public final String PREFERENCE_FEEDBACK_LINKHINT_KEY = "linkhint";
	public final String PREFERENCE_FEEDBACK_REMARK_KEY = "remark";
	public final String PREFERENCE_DOWNLOAD_TIPS_KEY = "download_tips";
	public final String PREFERENCE_COMMENT_BUTTON_KEY = "comment_button_text";

	/** 推荐位类型：横幅 / 应用 */
	public final String REFLECT_ACTION_TYPE_BANNER = "1";
	public final String REFLECT_ACTION_TYPE_APP = "2";

	public final String RETUEN_CODE_SUCCESS = "100";
	public final String RETUEN_CODE_NULL = "200";
	public final String RETUEN_CODE_FAIL = "101001";
	public final String RETUEN_CODE_FAIL_NULL_MENU = "101002";
	public final String RETUEN_CODE_FAIL_NULL_LIST = "101003";
	public final String RETUEN_CODE_FAIL_NULL = "101004";
	public final String RETUEN_CODE_FAIL_NULL_MSG = "101005";
	public final String RETUEN_CODE_API_FAIL = "201001";

	/** 服务器地址，以 / 结尾 */
	public String serverBaseUrl = "";
	/** 安装上报的服务器地址，以 / 结尾 */
	public String reportBaseUrl = "";
	/** 数据模式："http" 访问服务器，"test" 读取 assets 中的数据 */
	public String dataMode = "http";
	public boolean isTest = false;
	public boolean downloadControl = false;
	public boolean initialized = false;

	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	/**
	 * 读取设置项
	 */
	public final void load(Context context) {
		SharedPreferences config = context.getSharedPreferences(PREFERENCE_CONFIG_KEY, Context.MODE_PRIVATE);
		serverBaseUrl = config.getString("server_url", serverBaseUrl);
		reportBaseUrl = config.getString("report_url", serverBaseUrl);
		dataMode = config.getString("data_mode", dataMode);
	}
}
