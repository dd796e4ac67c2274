/*
 * Builds the encrypted form posts that the ad and app-store service expects, plus one plain
 * geocoding lookup, and returns each response body as HttpClient delivers it. Every encrypted
 * method follows the same steps. It takes the header string from RequestHelper.getHttpHead and
 * draws a fresh sample from it with randomSample. It encrypts header plus sample into the "key"
 * field, builds a JSON payload around the "bp" object from buildCommonParams, and encrypts that
 * payload with a key derived from the same sample. Only the singletons' base URLs and mapKey are
 * read; no state carries over between calls, so the methods can be called in any order.
 */
package com.net.ad;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class HttpDataRequests extends AdRequestBuilder {
	private String dataTag = "HttpData";
	private RequestHelper helper2 = new RequestHelper();

	/**
	 * Sends a GET to the public Google geocoding endpoint and returns its body; it involves none
	 * of the encryption used by every other method here.
	 */
	@Override
	final String buildGeocodeQuery(double longitude, double latitude) {
		String localHttpGoogleApi = "https://maps.google.cn/maps/api/geocode/json";
		HashMap Params = new HashMap();
		// The service takes latitude first, so the parameters are swapped from the method's order:
		// longitude 116.4 and latitude 39.9 become "39.9,116.4".
		Params.put("latlng", latitude + "," + longitude);
		Params.put("sensor", "false");
		Params.put("language", "zh-CN");
		return HttpClient.get(localHttpGoogleApi, Params, AppSession.getInstance().mapKey);
	}

	/**
	 * Fetches the interest groups; its payload holds nothing but the common "bp" object.
	 */
	@Override
	final String loadInterest(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/interestgroup/getInterestGroups.do";

		HashMap map = new HashMap();
		// The header string is computed on each call; since every later step depends on it, a
		// change here alters both the key field and the payload key.
		String strkey = RequestHelper.getHttpHead(context);
		// the random sample is sent inside the encrypted key and also keys the payload encryption
		String uuidKey = randomSample(strkey);
		// The server receives the sample only through this field, so it must stay in step with the
		// payload key derived from the same uuidKey below.
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		// Every '+' in the ciphertext is sent as '@', so the posted value never contains a plus
		// sign; each method repeats this for both encrypted fields.
		key = key.replaceAll("\\+", "@");
		String p = "{\"bp\":{" + buildCommonParams(context) + "}}";
		// Payload key: every 'g' is removed from the sample and "0000" is appended, so a sample of
		// "ag1g2" would give "a120000".
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		// mapKey from the session goes with each post, the same value the geocoding GET uses.
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Requests one ad's details; adid sits at the top level of the payload while reqid is appended
	 * inside "bp" after the common parameters.
	 */
	@Override
	final String requestAdDetail(Context context, AdItem ad) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/getAdDetail.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		// Resulting shape: {adid pair,"bp":{common params,reqid pair}}; the reqid pair is joined
		// with a comma, so buildCommonParams must leave no trailing comma.
		String p = "{" + jsonPair("adid", ad.getAdId()) + ",\"bp\":{" + s + "," + jsonPair("reqid", ad.getReqId()) + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of comments for an ad; the ad id is encrypted in the payload, but the page
	 * number is not.
	 */
	@Override
	final String requestAdComments(Context context, AdItem ad, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/comment/getAdCommentList.do";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{" + jsonPair("adid", ad.getAdId()) + ",\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		// pagenum travels as a plain form field beside the encrypted ones, so it is readable
		// without decrypting "p".
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of the menu list, sending only the common parameters in the payload.
	 */
	@Override
	final String loadMenu(Context context, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/menu/getContainCateNewPicMenuListNew.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Searches ads for the given text and page; the search text goes inside the payload under
	 * "key", which is separate from the form field also named "key".
	 */
	@Override
	final String loadSearch(Context context, String search, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/searchAds.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{" + jsonPair("key", search) + ",\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of ads for an id; pos picks both the endpoint and the name the id is sent
	 * under.
	 */
	@Override
	final String loadAdList(Context context, String aid, String page, int pos) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = "";
		// Only pos 0 means a menu; any other value, negative included, goes to the
		// interest-category endpoint.
		if (pos == 0) {
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/getAdListByMenuNew.do";
		} else {
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/interestgroup/getInterestCategoryAds.do";
		}

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "";
		// This test repeats the URL choice, so the id is sent as menuid to the menu endpoint and
		// as keyid to the interest endpoint.
		if (pos == 0) {
			p = "{" + jsonPair("menuid", aid) + ",\"bp\":{" + s + "}}";
		} else {
			p = "{" + jsonPair("keyid", aid) + ",\"bp\":{" + s + "}}";
		}
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Sends one batch of click reports. The first report fixes the batch's click type and report
	 * type, which choose the endpoint and reqtype.
	 */
	@Override
	final String loadClickPayload(Context context, List reportlist) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = "";
		String clicktype = "";
		String array = "";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		int rpttype = 1;
		// With a null or empty list, clicktype stays "", rpttype stays 1 and the "c" array is
		// empty. The else branch below then posts reqtype "1" to the server URL.
		if (reportlist != null && reportlist.size() > 0) {
			int i = 0;
			for (AppRecord report : (List<AppRecord>) reportlist) {

				// the first report decides the click type of the whole batch
				if (i == 0) {
					clicktype = report.getClickType();
					// rpttype is reduced to two values: 1 when the first report's send tag is 1,
					// and -1 for any other tag such as 0 or 2.
					rpttype = report.getSendTag();
					if (rpttype != 1) {
						rpttype = -1;
					}
					// "adid":"11","reqid":"22","menuid":"33","clicktype":"44","clickstatus":"55","sendtag":"66"
					array += "{" + jsonPair("adid", report.getAdId()) + "," + jsonPair("reqid", report.getRequestId()) + "," + jsonPair("menuid", report.getMenuId()) + "," + jsonPair("clicktype", clicktype)
							+ "," + jsonPair("clickstatus", report.getClickStatus()) + "," + jsonPair("sendtag", "" + report.getSendTag()) + ","
							+ jsonPair("p_recomid", (report.getParentRecomId() != null && !"".equals(report.getParentRecomId())) ? report.getParentRecomId() : "0") + "," + jsonPair("inid", (report.getInId() != null && !"".equals(report.getInId())) ? report.getInId() : "0")
							+ "," + jsonPair("keyid", (report.getKeyId() != null && !"".equals(report.getKeyId())) ? report.getKeyId() : "0") + "}";
				} else {
					// Later entries start with a comma so the array stays valid JSON. Each entry
					// carries the first report's clicktype rather than its own. Blank p_recomid,
					// inid and keyid values are sent as "0".
					array += ",{" + jsonPair("adid", report.getAdId()) + "," + jsonPair("reqid", report.getRequestId()) + "," + jsonPair("menuid", report.getMenuId()) + "," + jsonPair("clicktype", clicktype)
							+ "," + jsonPair("clickstatus", report.getClickStatus()) + "," + jsonPair("sendtag", "" + report.getSendTag()) + ","
							+ jsonPair("p_recomid", (report.getParentRecomId() != null && !"".equals(report.getParentRecomId())) ? report.getParentRecomId() : "0") + "," + jsonPair("inid", (report.getInId() != null && !"".equals(report.getInId())) ? report.getInId() : "0")
							+ "," + jsonPair("keyid", (report.getKeyId() != null && !"".equals(report.getKeyId())) ? report.getKeyId() : "0") + "}";
				}
				i++;
			}
		}

		// Routing is tested in order: "4001" exactly, then any type starting with "2" such as
		// "2005", then "7000" exactly, and anything else falls back to reqtype "1".
		String reqtype = "1";
		String commParams = "";
		// Only this type goes to reportBaseUrl, and commParams stays "", so the payload carries an
		// empty "bp":{} object.
		if (clicktype.equals("4001")) {
			reqtype = "4";
			requestUrl = AdManager.getInstance().reportBaseUrl + "adservice/normal/rpt/clickRpt.do";
		} else if (clicktype.startsWith("2")) {
			reqtype = "2";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/clickRpt.do";
			commParams = buildCommonParams(context);
		} else if (clicktype.equals("7000")) {
			reqtype = "64";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/clickRpt.do";
			commParams = buildCommonParams(context);
		} else {
			reqtype = "1";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/clickRpt.do";
			commParams = buildCommonParams(context);
		}
		// For one report of type "2005" with send tag 1, this yields
		// {"reqtype":"2","rpttype":"1","c":[{...}],"bp":{common params}} before encryption.
		String p = "{" + jsonPair("reqtype", reqtype) + "," + jsonPair("rpttype", String.valueOf(rpttype)) + ",\"c\":[" + array + "],\"bp\":{" + commParams + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Asks for the latest app version, sending only the common parameters; it is the one request
	 * under the jzappstore path.
	 */
	@Override
	final String loadUpdateInfo(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/jzappstore/upgrade/getLastVersion.do";

		HashMap map = new HashMap();

		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");

		String s = buildCommonParams(context);
		String p = "{\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");
		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Posts a user comment with a star rating for an ad. The comment text is escaped by hand,
	 * while the other values go through jsonPair.
	 */
	@Override
	final String addAdComment(Context context, AdItem ad) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/comment/addAdComment.do";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		// The trailing comma after the star pair is needed because contentPair starts directly
		// with the content key.
		StringBuilder builder = new StringBuilder("{").append(jsonPair("adid", ad.getAdId())).append(",").append(jsonPair("star", ad.getStar())).append(",");
		String content = ad.getContent();
		StringBuffer contentPair = new StringBuffer(50);
		if (StringUtils.isNonNullString("content")) {
			contentPair.append("\"");
			contentPair.append("content");
			contentPair.append("\":");
			if (StringUtils.isNonNullString(content)) {
				contentPair.append("\"");
				// user text must not break out of the JSON string
				contentPair.append(content.replace("\\", "\\\\").replace("\"", "\\\""));
				contentPair.append("\"");
			} else {
				// When StringUtils.isNonNullString rejects the text, content is sent as an empty
				// JSON string instead of being left out.
				contentPair.append("\"\"");
			}
		}
		// The content pair is followed directly by ",\"bp\"", so the payload ends
		// {adid,star,content,"bp":{...}}.
		String p = builder.append(contentPair).append(",\"bp\":{").append(s).append("}}").toString();
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Sends one batch of impression reports, with the same structure as the click batch; the
	 * entries go under "s" and are posted to showRpt.do.
	 */
	@Override
	final String loadShowPayload(Context context, List reportlist) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = "";
		String showtype = "";
		String array = "";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		int rpttype = 1;
		if (reportlist != null && reportlist.size() > 0) {
			int i = 0;
			for (AppRecord report : (List<AppRecord>) reportlist) {

				// the first report decides the show type of the whole batch
				if (i == 0) {
					// As with clicks, the first report sets showtype for every entry and sets
					// rpttype to 1 or -1.
					showtype = report.getShowType();
					rpttype = report.getSendTag();
					if (rpttype != 1) {
						rpttype = -1;
					}
					// "adid":"11","reqid":"22","menuid":"33","showtype":"44","showstatus":"55"
					array += "{" + jsonPair("adid", report.getAdId()) + "," + jsonPair("reqid", report.getRequestId()) + "," + jsonPair("menuid", report.getMenuId()) + "," + jsonPair("showtype", showtype)
							+ "," + jsonPair("showstatus", report.getShowStatus()) + "," + jsonPair("sendtag", "" + report.getSendTag()) + ","
							+ jsonPair("p_recomid", (report.getParentRecomId() != null && !"".equals(report.getParentRecomId())) ? report.getParentRecomId() : "0") + "," + jsonPair("inid", (report.getInId() != null && !"".equals(report.getInId())) ? report.getInId() : "0")
							+ "," + jsonPair("keyid", (report.getKeyId() != null && !"".equals(report.getKeyId())) ? report.getKeyId() : "0") + "}";
				} else {
					// Later entries start with a comma, reuse the first report's showtype and
					// replace blank p_recomid, inid and keyid values with "0".
					array += ",{" + jsonPair("adid", report.getAdId()) + "," + jsonPair("reqid", report.getRequestId()) + "," + jsonPair("menuid", report.getMenuId()) + "," + jsonPair("showtype", showtype)
							+ "," + jsonPair("showstatus", report.getShowStatus()) + "," + jsonPair("sendtag", "" + report.getSendTag()) + ","
							+ jsonPair("p_recomid", (report.getParentRecomId() != null && !"".equals(report.getParentRecomId())) ? report.getParentRecomId() : "0") + "," + jsonPair("inid", (report.getInId() != null && !"".equals(report.getInId())) ? report.getInId() : "0")
							+ "," + jsonPair("keyid", (report.getKeyId() != null && !"".equals(report.getKeyId())) ? report.getKeyId() : "0") + "}";
				}
				i++;
			}
		}

		String reqtype = "1";
		String commParams = "";
		// Here both "4001" and "4002" go to reportBaseUrl with an empty "bp"; for clicks only
		// "4001" does. A type such as "2100" still matches the "2" prefix below.
		if (showtype.equals("4001") || showtype.equals("4002")) {
			reqtype = "4";
			requestUrl = AdManager.getInstance().reportBaseUrl + "adservice/normal/rpt/showRpt.do";
		} else if (showtype.startsWith("2")) {
			reqtype = "2";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/showRpt.do";
			commParams = buildCommonParams(context);
		} else if (showtype.equals("7000")) {
			reqtype = "64";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/showRpt.do";
			commParams = buildCommonParams(context);
		} else {
			reqtype = "1";
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/rpt/showRpt.do";
			commParams = buildCommonParams(context);
		}
		// An empty list yields {"reqtype":"1","rpttype":"1","s":[],"bp":{...}}, since "" matches
		// none of the earlier branches.
		String p = "{" + jsonPair("reqtype", reqtype) + "," + jsonPair("rpttype", String.valueOf(rpttype)) + ",\"s\":[" + array + "],\"bp\":{" + commParams + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of the saved-ad list, with the page sent as a plain pagenum field.
	 */
	@Override
	final String loadStoreList(Context context, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/getAdStowList.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of ads for a category id, sent as keyid in the payload.
	 */
	@Override
	final String loadSortList(Context context, String id, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/getCateAdList.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{" + jsonPair("keyid", id) + ",\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Sends share reports. It is the only method whose path starts with share2/ directly under
	 * serverBaseUrl, and it sends common parameters whatever the list holds.
	 */
	@Override
	final String loadSharePayload(Context context, List reportlist) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "share2/addShare.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);

		String array = "";
		if (reportlist != null && reportlist.size() > 0) {
			{
				for (AppRecord report : (List<AppRecord>) reportlist) {
					// Every entry ends with a comma and is trimmed below. Unlike click and show
					// reports, blank ids are passed to jsonPair as they are, with no "0"
					// substitute.
					array += "{" + jsonPair("adid", report.getAdId()) + "," + jsonPair("shareid", report.getShareId()) + "," + jsonPair("sharetype", report.getShareType()) + ","
					+ jsonPair("P_recomid", report.getParentRecomId()) + "," + jsonPair("inid", report.getInId()) + "," + jsonPair("keyid", report.getKeyId()) + "},";
				}
				// drop the trailing comma
				if (StringUtils.isNonNullString(array)) {
					// Only the final character is cut: "{a},{b}," becomes "{a},{b}". The check
					// stops substring(0, -1) from running on an empty string.
					array = array.substring(0, array.length() - 1);
				}
			}
		}
		// A null or empty list yields "sh":[] and the request is still posted.
		String p = "{\"sh\":[" + array + "],\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");
		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Fetches the core recommendation list with only the common parameters and no page field.
	 */
	@Override
	final String loadTodayRecommend(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/recommended/getCoreRecommend.do";

		HashMap map = new HashMap();

		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");

		String s = buildCommonParams(context);
		String p = "{\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");
		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Sends a save or unsave operation for a single ad; operate type is sent as "status".
	 */
	@Override
	final String loadStorePayload(Context context, List reportlist) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/adStowOperate.do";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);

		String array = "";
		if (reportlist != null && reportlist.size() > 0) {
			{
				// only the first report is sent
				for (AppRecord report : (List<AppRecord>) reportlist) {
					// Each pair, the last one included, ends with a comma, which lets "\"bp\""
					// follow directly in the payload.
					array += jsonPair("adid", report.getAdId()) + "," + jsonPair("status", report.getOperateType()) + "," + jsonPair("p_recomid", report.getParentRecomId()) + ","
					+ jsonPair("inid", report.getInId()) + "," + jsonPair("keyid", report.getKeyId()) + ",";

					break;
				}
			}
		}
		// With a null or empty list, array is "" and the payload is just {"bp":{...}}.
		String p = "{" + array + "\"bp\":{" + s + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Submits feedback taken from the first report; the payload has no wrapping array.
	 */
	@Override
	final String loadFeedbackPayload(Context context, List reportlist) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/feedback/addFeedback.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);

		String array = "";
		if (reportlist != null && reportlist.size() > 0) {
			{
				// only the first report is sent
				for (AppRecord report : (List<AppRecord>) reportlist) {
					// suggcontent is filled from getLaunchUrl and linkcontent from getTrackingUrl;
					// the trailing comma lets "bp" follow, as in loadStorePayload.
					array += jsonPair("suggcontent", report.getLaunchUrl()) + "," + jsonPair("linkcontent", report.getTrackingUrl()) + ",";

					break;
				}
			}
		}
		String p = "{" + array + "\"bp\":{" + s + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Fetches the default search keys; the page is posted as pagenum, but the payload holds only
	 * common parameters.
	 */
	@Override
	final String loadSearchKeys(Context context, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/adsearchkey/getDefaultKeys.do";

		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{\"bp\":{" + s + "}}";
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads one page of ads for a subject id, sent as keyid.
	 */
	@Override
	final String loadBanner(Context context, String id, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/ads/getAdListBySubject.do";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{" + jsonPair("keyid", id) + ",\"bp\":{" + s + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		map.put("pagenum", page);

		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads interest categories for an id; unlike the other list loaders, it takes no page
	 * argument.
	 */
	@Override
	final String loadInterestList(Context context, String id) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/interestgroup/getInterestCategories.do";
		HashMap map = new HashMap();
		String strkey = RequestHelper.getHttpHead(context);
		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");
		key = key.replaceAll("\\+", "@");
		String s = buildCommonParams(context);
		String p = "{" + jsonPair("keyid", id) + ",\"bp\":{" + s + "}}";

		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");
		str2 = str2.replaceAll("\\+", "@");

		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		// The page is fixed at "1", so only the first page can be requested here.
		map.put("pagenum", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

	/**
	 * Loads category menus, or the ad categories of one menu when keyId is given.
	 */
	@Override
	final String loadSortKeys(Context context, String keyId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		String requestUrl = "";
		// A null keyId works here because "".equals(null) is false and the null check follows, so
		// no NullPointerException occurs.
		if ("".equals(keyId) || keyId == null) {
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/menu/getCateMenus.do";
		} else {
			requestUrl = AdManager.getInstance().serverBaseUrl + "adservice/normal/appstore2/adcate/getMenuAdCategories.do";
		}

		HashMap map = new HashMap();

		String strkey = RequestHelper.getHttpHead(context);

		String uuidKey = randomSample(strkey);
		String key = DesUtil.encryptDes(strkey + uuidKey, "YOUR_KEY");

		key = key.replaceAll("\\+", "@");

		String p = "";
		String s = buildCommonParams(context);
		// The same test as above keeps URL and payload consistent: the menu endpoint gets no id,
		// and the category endpoint gets keyId as menuid.
		if ("".equals(keyId) || keyId == null) {
			p = "{\"bp\":{" + s + "}}";
		} else {
			p = "{" + jsonPair("menuid", keyId) + ",\"bp\":{" + s + "}}";
		}
		String str2 = DesUtil.encryptDes(p, uuidKey.replaceAll("g", "") + "0000");

		str2 = str2.replaceAll("\\+", "@");
		map.put("key", key);
		map.put("p", str2);
		map.put("json", "1");
		return HttpClient.post(requestUrl, map, AppSession.getInstance().mapKey);
	}

}
