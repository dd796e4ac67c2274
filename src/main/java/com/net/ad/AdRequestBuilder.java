package com.net.ad;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 数据提供者：load/request 方法取回服务器的原始 JSON，fetch 方法取回后交给 AdParser 解析
 */
public abstract class AdRequestBuilder {

	abstract String buildGeocodeQuery(double longitude, double latitude);

	abstract String loadInterest(Context context) throws GeneralSecurityException;

	abstract String requestAdDetail(Context context, AdItem ad) throws GeneralSecurityException;

	abstract String requestAdComments(Context context, AdItem ad, String page) throws GeneralSecurityException;

	abstract String loadMenu(Context context, String page) throws GeneralSecurityException;

	abstract String loadSearch(Context context, String search, String page) throws GeneralSecurityException;

	abstract String loadAdList(Context context, String aid, String page, int pos) throws GeneralSecurityException;

	abstract String loadClickPayload(Context context, List reportlist) throws GeneralSecurityException;

	abstract String loadUpdateInfo(Context context) throws GeneralSecurityException;

	abstract String addAdComment(Context context, AdItem ad) throws GeneralSecurityException;

	abstract String loadShowPayload(Context context, List reportlist) throws GeneralSecurityException;

	abstract String loadStoreList(Context context, String page) throws GeneralSecurityException;

	abstract String loadSortList(Context context, String id, String page) throws GeneralSecurityException;

	abstract String loadSharePayload(Context context, List reportlist) throws GeneralSecurityException;

	abstract String loadTodayRecommend(Context context) throws GeneralSecurityException;

	abstract String loadStorePayload(Context context, List reportlist) throws GeneralSecurityException;

	abstract String loadFeedbackPayload(Context context, List reportlist) throws GeneralSecurityException;

	abstract String loadSearchKeys(Context context, String page) throws GeneralSecurityException;

	abstract String loadBanner(Context context, String id, String page) throws GeneralSecurityException;

	abstract String loadInterestList(Context context, String id) throws GeneralSecurityException;

	abstract String loadSortKeys(Context context, String keyId) throws GeneralSecurityException;

	public final ApiResponse fetchMenu(Context context, String page) throws GeneralSecurityException {
		return new AdParser().getMenuList(context, loadMenu(context, page), "");
	}

	public final ApiResponse fetchTabData(Context context, String channelId, String page, int sourceType) throws GeneralSecurityException {
		return new AdParser().getAdList(context, channelId, loadAdList(context, channelId, page, sourceType));
	}

	public final ApiResponse getCommentPage(Context context, AdItem ad, String page) throws GeneralSecurityException {
		return new AdParser().getAdCommentList(context, ad, requestAdComments(context, ad, page));
	}

	public final ApiResponse submitComment(Context context, AdItem ad) throws GeneralSecurityException {
		return new AdParser().submitAdComment(context, addAdComment(context, ad));
	}

	public final ApiResponse fetchSearch(Context context, String search, String page) throws GeneralSecurityException {
		return new AdParser().getSearchList(context, loadSearch(context, search, page));
	}

	public final ApiResponse fetchSearchKeys(Context context, String page) throws GeneralSecurityException {
		return new AdParser().getSearchDefaultKeys(context, loadSearchKeys(context, page));
	}

	public final ApiResponse fetchSortKeys(Context context, String keyId) throws GeneralSecurityException {
		return new AdParser().getSortDefaultKeys(context, loadSortKeys(context, keyId));
	}

	public final ApiResponse fetchSortList(Context context, String id, String page) throws GeneralSecurityException {
		return new AdParser().getSortList(context, id, "", "", loadSortList(context, id, page));
	}

	public final ApiResponse fetchStoreList(Context context, String page) throws GeneralSecurityException {
		return new AdParser().getStoreList(context, loadStoreList(context, page));
	}

	/**
	 * 公共参数 bp：用户与应用的登记信息
	 */
	final String buildCommonParams(Context context) {
		AdManager manager = AdManager.getInstance();
		android.content.SharedPreferences login = context.getSharedPreferences(manager.PREFERENCE_USER_LOGIN_KEY, Context.MODE_PRIVATE);
		return jsonPair("tid", login.getString(manager.PREFERENCE_USER_TID_KEY, "")) + ","
				+ jsonPair("username", login.getString(manager.PREFERENCE_USER_NICKNAME_KEY, "")) + ","
				+ jsonPair("m", login.getString(manager.PREFERENCE_USER_PHONE_KEY, "")) + ","
				+ jsonPair("channelid", login.getString(manager.PREFERENCE_USER_PHONE_CHANNELID_KEY, "")) + ","
				+ jsonPair("appid", login.getString(manager.PREFERENCE_USER_PHONE_APPID_KEY, "")) + ","
				+ jsonPair("appversion", AdViewUtil.getAppVersion(context)) + ","
				+ jsonPair("packagename", context.getPackageName());
	}

	final String jsonPair(String key, String value) {
		return JSONObject.quote(key) + ":" + JSONObject.quote(value == null ? "" : value);
	}

	/**
	 * 随机样本：以 g 开头的 4 位十六进制数，随设备标识加密发送，去掉 g 后补 0000 即为参数 p 的密钥
	 */
	final String randomSample(String head) {
		return "g" + UUID.randomUUID().toString().substring(0, 4);
	}
}
