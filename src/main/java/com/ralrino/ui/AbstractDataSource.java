package com.ralrino.ui;

import android.content.Context;

import org.json.JSONObject;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 游戏商店的数据来源：每个方法取一个接口的原始回复（JSON）
 */
public abstract class AbstractDataSource {

	abstract String fetchGeocode(double lng, double lat);

	abstract String loadUserData(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadPageData(Context context, int result) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadPagedData(Context context, int subjectId, int result) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadFilteredPage(Context context, int contentType, String content, int contactType, String contact) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadDetail(Context context, AppInfo gameInfo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadActivityList(Context context, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadItemById(Context context, String picId, int seat) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadIndexList(Context context, String menuId, int entryType, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadSortList(Context context, String subjectId, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadReviewSubmission(Context context, String appName, String starScore, String content) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadGiftCodes(Context context, List list) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadSecondary(Context context, String tabId) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadGiftList(Context context, String pageNo, int flag) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadTertiary(Context context, String appName, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadShareAd(Context context, List list) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadPreset(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String queryResponse(Context context, String searchText, int searchType, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadAuxiliary(Context context, String rankId, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadClickAd(Context context, List list) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadExtra(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadExtraById(Context context, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadDarenList(Context context, String menuId, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadBanner(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadBannerById(Context context, String type) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadBannerFor(Context context, String menuId, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadFooter(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadFooterById(Context context, String tabId) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadFooterFor(Context context, String themeId, String themeType) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadCategory(Context context, String tabId) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadTag(Context context, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadRegion(Context context, String pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadRank(Context context, String lastReqTime) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadBadge(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadLevel(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadReward(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadNotice(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	abstract String loadHint(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	// 首页列表（home/index.do）
	final SearchResult fetchResponse(Context context, String menuId, int entryType, String pageNo)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return new DataParser().getMenuList(context, loadIndexList(context, menuId, entryType, pageNo));
	}

	// 游戏数据上报（rpt/gameDataRpt.do）
	final SearchResult fetchListResponse(Context context, List list)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return new DataParser().sendClickAd(loadClickAd(context, list));
	}

	// 随机密钥，随 key 一起加密发送；以 g 开头，服务器据此把它与设备号分开
	final String buildRandomKey(String androidId) {
		return "g" + UUID.randomUUID().toString().substring(0, 4);
	}

	// 每个请求都带的公共参数 bp
	final String buildCommonParams(Context context) {
		return toJsonPair("tid", AppUtil.getTid(context)) + ","
				+ toJsonPair("username", AccountHelper.getUsername(context)) + ","
				+ toJsonPair("m", AccountHelper.getMacAddress(context)) + ","
				+ toJsonPair("channelid", AccountHelper.getChannelId(context)) + ","
				+ toJsonPair("appid", AccountHelper.getAppId(context)) + ","
				+ toJsonPair("osvsdk", AppUtil.getOsvSdk(context)) + ","
				+ toJsonPair("packagename", AppUtil.getAppPackageName(context));
	}

	final String toJsonPair(String key, String value) {
		return JSONObject.quote(key) + ":" + JSONObject.quote(value == null ? "" : value);
	}
}
