/*
 * Builds and sends the requests of a game store client. Each request method writes a JSON fragment
 * from its own fields, appends a fixed endpoint path to the configured host, and hands both to
 * postSignedRequest. That helper wraps the fragment around the shared "bp" parameters, encrypts
 * it, and posts it as a form together with an encrypted device id. The one exception is
 * fetchGeocode, which sends a plain GET to a public geocoding service. Every method returns the
 * raw response text unparsed, and the checked crypto exceptions raised during encryption pass
 * straight to the caller.
 */
package com.ralrino.ui;

import android.content.Context;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements the request hooks of AbstractDataSource with package-private final overrides. The
 * methods keep no mutable state of their own; the host, charset and pending count are read from
 * singletons at each call.
 */
public final class GameStoreApi extends AbstractDataSource {
    /**
     * Log tag used only by the Log.i calls in postSignedRequest; the other methods log under
     * literal tags of their own.
     */
    private String logTag = "HttpData";
    private AppUtil logger = AppUtil.getInstance();

    // Encrypts the app id and the request body, then posts them to the given url.
    private String postSignedRequest(Context context, String bodyPrefix, String pageNo, String url)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Form fields of the POST. Every request gets "key", "p" and "json", and "pagenum" is
        // added only for paged calls.
        HashMap map = new HashMap();
        // The device id is the root of both encrypted fields, so a device gives the same id prefix
        // on every request.
        String androidId = AccountHelper.getAndroidId(context);
        // The random key is computed once and used twice: appended to the device id here, and,
        // after reshaping, as the key for the body. The two form fields of one request therefore
        // come from the same value.
        String randomKey = buildRandomKey(androidId);
        // The plain app id is the device id directly followed by the random key, with no
        // separator.
        String appId = androidId + randomKey;
        Log.i(logTag, "--getMenuList--appid-1->" + androidId.length());
        // Every '+' in the ciphertext is replaced by '@'. The body below gets the same
        // substitution, so both fields follow one encoding rule.
        String key = StringEncryptor.encrypt(appId, "YOUR_KEY").replaceAll("\\+", "@");
        Log.i(logTag, "--getMenuList--appid-2->" + key);
        // Shared parameters that go under "bp" in every signed request, whatever the endpoint.
        String appvalue = buildCommonParams(context);
        // bodyPrefix must be null or end with a comma, because it is pasted directly before "bp".
        // For example, a prefix P gives "{" + P + "\"bp\":{...}}", and a null prefix gives
        // "{\"bp\":{...}}". An empty prefix produces the same text as null.
        if (bodyPrefix == null)
            appvalue = "{\"bp\":{" + appvalue + "}}";
        else
            appvalue = "{" + bodyPrefix + "\"bp\":{" + appvalue + "}}";
        // These log lines carry the "getMenuList" label for every endpoint, not only the menu
        // request.
        Log.i(logTag, "--getMenuList--appvalue-1->" + appvalue.length());
        // The body key is the random key with every 'g' removed and "0000" appended. A random key
        // of "a1g2" would give "a120000".
        String key2 = randomKey.replaceAll("g", "") + "0000";
        // The whole JSON body, including the "bp" block, is encrypted as one string and gets the
        // same '+' to '@' substitution as the key field.
        appvalue = StringEncryptor.encrypt(appvalue, key2).replaceAll("\\+", "@");
        Log.i(logTag, "--getMenuList--appvalue-2->" + appvalue);
        map.put("key", key);
        map.put("p", appvalue);
        // The constant "1" is sent on every signed request.
        map.put("json", "1");
        // A null pageNo leaves out the "pagenum" field entirely; it is never sent as an empty
        // value.
        if (pageNo != null) {
            map.put("pagenum", pageNo);
            Log.i(logTag, "--pagenum--pagenum->" + pageNo);
        }
        // The charset is read from SdkConfig on each call, so a change to it applies to the next
        // request.
        return HttpUtils.post(url, map, SdkConfig.getInstance().charset);
    }

    /**
     * Reverse-geocodes a coordinate with a GET that bypasses postSignedRequest, so nothing is
     * encrypted. The parameters arrive as (lng, lat) but are sent as "lat,lng". Calling with lng
     * 116.4 and lat 39.9 sends "39.9,116.4".
     */
    @Override
    final String fetchGeocode(double lng, double lat) {
        HashMap map = new HashMap();
        map.put("latlng", lat + "," + lng);
        // The request asks for a non-sensor lookup with results in simplified Chinese.
        map.put("sensor", "false");
        map.put("language", "zh-CN");
        return HttpUtils.get("https://maps.google.cn/maps/api/geocode/json", map, SdkConfig.getInstance().charset);
    }

    /**
     * Fetches the recommended game list. It sends only the shared parameters, with no prefix and
     * no page number.
     */
    @Override
    final String loadUserData(Context context)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        // The host is read from ServerConfig at call time, so changing it affects every later
        // request built this way.
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, null, sb2.append("/gamestore/v7/gamelist/getRecomGameList.do").toString());
    }

    /**
     * Reports a download choice. The int result is turned into text and sent as "result", followed
     * by the comma that postSignedRequest requires.
     */
    @Override
    final String loadPageData(Context context, int result)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/chooseDownRpt.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("result", String.valueOf(result));
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Reports a choice made within a subject. Two pairs, "subjectid" and "result", are joined by a
     * comma, and a trailing comma is added before the call.
     */
    @Override
    final String loadPagedData(Context context, int subjectId, int result)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/chooseSubjectRpt.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("subjectid", String.valueOf(subjectId));
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("result", String.valueOf(result));
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Submits feedback made of four pairs. Unlike most methods, the prefix already ends with its
     * comma here, so it is passed as-is and no extra comma is added.
     */
    @Override
    final String loadFilteredPage(Context context, int contentType, String content, int contactType, String contact)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("contenttype", String.valueOf(contentType));
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("content", content);
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("contacttype", String.valueOf(contactType));
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("contact", contact);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/feedback/feedbackRpt.do").toString());
    }

    /**
     * Requests a game's detail page. The game id goes out as "adid" and its report key as
     * "rptkey", both taken from the AppInfo, which must not be null.
     */
    @Override
    final String loadDetail(Context context, AppInfo gameInfo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamedetail/getGameDetail.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("adid", gameInfo.getGameId());
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("rptkey", gameInfo.getRptKey());
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Fetches one page of the activity list. pageNo goes into the "pagenum" form field, not into
     * the encrypted body.
     */
    @Override
    final String loadActivityList(Context context, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, pageNo, sb2.append("/gamestore/v7/activity/getWapActivityList.do").toString());
    }

    /**
     * Reports a click on a picture at a given position. String.valueOf on a String turns a null
     * picId into the text "null" rather than throwing.
     */
    @Override
    final String loadItemById(Context context, String picId, int seat)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/picClickRpt.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("picid", String.valueOf(picId));
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("seat", String.valueOf(seat));
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Fetches one page of the home index for a menu and entry type. The fields go into the body
     * and the page number into the form.
     */
    @Override
    final String loadIndexList(Context context, String menuId, int entryType, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/home/index.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("menuid", menuId);
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("entrytype", String.valueOf(entryType));
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Fetches one page of a subject's game list. A null or empty subjectId leaves the prefix null,
     * so the body then holds only the shared parameters.
     */
    @Override
    final String loadSortList(Context context, String subjectId, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = null;
        if (!(subjectId == null || subjectId.equals(""))) {
            bodyPrefix = "";
            bodyPrefix += toJsonPair("subjectid", subjectId);
            // The comma is added only in the branch that writes a pair, which keeps the null case
            // free of a stray comma.
            bodyPrefix += ",";
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, pageNo, sb2.append("/gamestore/v7/subject/getSubjectGameList.do").toString());
    }

    /**
     * Submits a comment with a star score. The appName argument is sent under "adid".
     */
    @Override
    final String loadReviewSubmission(Context context, String appName, String starScore, String content)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamedetail/submitComment.do").toString();
        new HashMap();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("adid", appName);
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("starscore", starScore);
        bodyPrefix += ",";
        // A null comment becomes an empty string, so the "content" pair is always sent, even with
        // no text.
        if (content == null) {
            content = "";
        }
        bodyPrefix += toJsonPair("content", content);
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Requests a gift code. Only the first ConfigInfo in the list is read, because the loop breaks
     * after one pass; its gift id and ad id make the prefix.
     */
    @Override
    final String loadGiftCodes(Context context, List list)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gift/getGiftCode.do").toString();
        String bodyPrefix = "";
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The list is raw, so every element must be a ConfigInfo or this cast throws
                // ClassCastException.
                ConfigInfo configInfo = (ConfigInfo) it.next();
                bodyPrefix += toJsonPair("giftid", configInfo.getGiftId());
                bodyPrefix += ",";
                bodyPrefix += toJsonPair("adid", configInfo.getAdId());
                break;
            }
        }
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Reports a tab click. A null tabId is sent as the text "null" because of String.valueOf.
     */
    @Override
    final String loadSecondary(Context context, String tabId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/tabClickRpt.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("tabid", String.valueOf(tabId));
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Fetches one page of gifts. A flag of 0 selects the general gift list, and any other value
     * selects the user's own gift list.
     */
    @Override
    final String loadGiftList(Context context, String pageNo, int flag)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (flag == 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
            return postSignedRequest(context, null, pageNo, sb2.append("/gamestore/v7/gift/getGameGiftList.do").toString());
        }
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = sb3.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, pageNo, sb4.append("/gamestore/v7/gift/getUserGameGiftList.do").toString());
    }

    /**
     * Fetches one page of comments for a game. appName is sent as "adid", as in
     * loadReviewSubmission.
     */
    @Override
    final String loadTertiary(Context context, String appName, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamedetail/getGameComments.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("adid", appName);
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Reports shares as a JSON array under "sh". The "sh" array itself forms the prefix, and it is
     * always sent, even when empty.
     */
    @Override
    final String loadShareAd(Context context, List list)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/share/addShare.do").toString();
        String body = "";
        // A null or empty list skips the loop and leaves body empty, which gives "\"sh\":[],".
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ConfigInfo configInfo = (ConfigInfo) it.next();
                // Each element becomes an object of three pairs followed by a comma. Two elements
                // give "{...},{...}," before the trim below.
                body += "{";
                body += toJsonPair("adid", configInfo.getAdId());
                body += ",";
                body += toJsonPair("shareid", configInfo.getShareId());
                body += ",";
                body += toJsonPair("sharetype", configInfo.getShareType());
                body += "},";
            }
            // Drops the final comma of the last object. The emptiness check keeps substring from
            // being called with a negative end on an empty string.
            if (StringUtils.isNotEmpty(body)) {
                body = body.substring(0, body.length() - 1);
            }
        }
        return postSignedRequest(context, "\"sh\":[" + body + "]," , null, url);
    }

    /**
     * Fetches the preset search keywords. It sends only the shared parameters.
     */
    @Override
    final String loadPreset(Context context)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, null, sb2.append("/gamestore/v7/gamesearch/getGameSearchKeywords.do").toString());
    }

    /**
     * Runs a search for one page of results. searchText passes through String.valueOf, so null is
     * sent as the text "null", and searchType is sent as a number string.
     */
    @Override
    final String queryResponse(Context context, String searchText, int searchType, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamesearch/searchGameList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("searchcontent", String.valueOf(searchText));
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("searchtype", String.valueOf(searchType));
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Fetches one page of a ranking list chosen by rankId.
     */
    @Override
    final String loadAuxiliary(Context context, String rankId, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamelist/getRankingGameList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("rankid", rankId);
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Sends game click data as a "datas" array. It is prefixed by an "entrytype" pair whose value
     * is the current ReportConfig.pendingCount.
     */
    @Override
    final String loadClickAd(Context context, List list)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Log.d("UGAppReportApp", "sendClickAD_in: ");
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/gameDataRpt.do").toString();
        String body = "";
        // With a null or empty list, "datas" is sent as an empty array, but the entrytype pair is
        // still included.
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ConfigInfo configInfo = (ConfigInfo) it.next();
                body += "{";
                // The ad id of each ConfigInfo goes out under the key "gameid" here, not "adid".
                body += toJsonPair("gameid", configInfo.getAdId());
                body += ",";
                body += toJsonPair("clickstatus", configInfo.getClickStatus());
                body += ",";
                // Concatenating with "" turns the send tag into text whatever its type.
                body += toJsonPair("sendtype", configInfo.getSendTag() + "");
                body += ",";
                body += toJsonPair("rptkey", configInfo.getRptKey());
                body += "},";
                // Logs the whole accumulated body on every pass, so the output grows with each
                // element.
                Log.d("@xyz", "------sendClickAD_in---c=" + body);
            }
            // Removes the comma after the last object, as in loadShareAd.
            if (StringUtils.isNotEmpty(body)) {
                body = body.substring(0, body.length() - 1);
            }
        }
        // pendingCount is a static value read only at this moment. The resulting prefix is
        // "entrytype" pair, comma, "datas" array, comma, which meets the trailing-comma rule of
        // postSignedRequest.
        body = toJsonPair("entrytype", ReportConfig.pendingCount + "") + "," + "\"datas\":[" + body + "]," ;
        Log.d("UGAppReportApp", "putServer: ");
        String ret = postSignedRequest(context, body, null, url);
        Log.d("UGAppReportApp", "putServer:end ");
        return ret;
    }

    /**
     * Fetches search suggestions with only the shared parameters.
     */
    @Override
    final String loadExtra(Context context)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, null, sb2.append("/gamestore/v7/gamesearch/getGameSearchLenovo.do").toString());
    }

    /**
     * Fetches one page of the subject list.
     */
    @Override
    final String loadExtraById(Context context, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, pageNo, sb2.append("/gamestore/v7/subject/getSubjectList.do").toString());
    }

    /**
     * Fetches one page of a list chosen by menuId.
     */
    @Override
    final String loadDarenList(Context context, String menuId, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/doyen/getDoyen.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("menuid", menuId);
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Fetches customer service info with only the shared parameters.
     */
    @Override
    final String loadBanner(Context context)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, null, sb2.append("/gamestore/v7/feedback/getKefuInfo.do").toString());
    }

    /**
     * Reports a choice made on quitting. The type string is sent under "result" and is not
     * converted.
     */
    @Override
    final String loadBannerById(Context context, String type)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/rpt/quitChooseRpt.do").toString();
        String bodyPrefix = "";
        Log.d("@xyz", "type = " + type);
        bodyPrefix += toJsonPair("result", type);
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Fetches one page of the online game list for a menu.
     */
    @Override
    final String loadBannerFor(Context context, String menuId, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/gamelist/getOnlineGameList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("menuid", menuId);
        return postSignedRequest(context, bodyPrefix + ",", pageNo, url);
    }

    /**
     * Reports a user center click. The request carries no fields of its own.
     */
    @Override
    final String loadFooter(Context context)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, null, sb2.append("/gamestore/v7/rpt/userCenterClickRpt.do").toString());
    }

    /**
     * Fetches a popularity ranking for a tab. The prefix already ends with a comma, so it is
     * passed unchanged.
     */
    @Override
    final String loadFooterById(Context context, String tabId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/ranklist/getPopTabRankingList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("tabid", tabId);
        bodyPrefix += ",";
        // The timestamp is taken before the request, so the logged figure covers encryption and
        // the network round trip, in milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        String httpPost = postSignedRequest(context, bodyPrefix, null, url);
        Log.d("@xyz", "------getPopChart_in----=" + (System.currentTimeMillis() - currentTimeMillis));
        return httpPost;
    }

    /**
     * Reports a theme click with the theme id and type. The prefix ends with its own comma.
     */
    @Override
    final String loadFooterFor(Context context, String themeId, String themeType)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("themeid", themeId);
        bodyPrefix += ",";
        bodyPrefix += toJsonPair("themetype", themeType);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/themeClickRpt.do").toString());
    }

    /**
     * Fetches the new-games ranking for a tab. There is no paging.
     */
    @Override
    final String loadCategory(Context context, String tabId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/ranklist/getNewTabRankingList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("tabid", tabId);
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Fetches one page of the information list.
     */
    @Override
    final String loadTag(Context context, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, pageNo, sb2.append("/gamestore/v7/information/getInformationList.do").toString());
    }

    /**
     * Fetches one page of the new-server list.
     */
    @Override
    final String loadRegion(Context context, String pageNo)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, null, pageNo, sb2.append("/gamestore/v7/gameserver/getGameNewServerList.do").toString());
    }

    /**
     * Fetches messages newer than lastReqTime. The value is passed as given, and the caller
     * chooses its format.
     */
    @Override
    final String loadRank(Context context, String lastReqTime)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        String url = sb2.append("/gamestore/v7/message/getNewMessageList.do").toString();
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("lastreqtime", lastReqTime);
        return postSignedRequest(context, bodyPrefix + ",", null, url);
    }

    /**
     * Reports a subject click by id. This method and the four below share one shape: a single "id"
     * pair with its own trailing comma, sent to a different report endpoint.
     */
    @Override
    final String loadBadge(Context context, String id)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("id", id);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/subjectClickRpt.do").toString());
    }

    /**
     * Reports an activity click by id.
     */
    @Override
    final String loadLevel(Context context, String id)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("id", id);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/wapActivityClickRpt.do").toString());
    }

    /**
     * Reports a ranking click by id.
     */
    @Override
    final String loadReward(Context context, String id)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("id", id);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/rankClickRpt.do").toString());
    }

    /**
     * Reports an information click by id.
     */
    @Override
    final String loadNotice(Context context, String id)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("id", id);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/informationClickRpt.do").toString());
    }

    /**
     * Reports a push message click by id.
     */
    @Override
    final String loadHint(Context context, String id)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String bodyPrefix = "";
        bodyPrefix += toJsonPair("id", id);
        bodyPrefix += ",";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = sb.append(ServerConfig.getInstance().host);
        return postSignedRequest(context, bodyPrefix, null, sb2.append("/gamestore/v7/rpt/pushMesgClickRpt.do").toString());
    }

}
