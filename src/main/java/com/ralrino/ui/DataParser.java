/*
 * Turns JSON response strings from the server into typed result objects for menus, details, lists,
 * reviews, gifts, subjects and click or status reports, and sets a result code and message on each
 * path. The parsers share one pattern. Empty input gives 201001, unreadable JSON usually gives
 * 101001, and an empty or absent list often gives 101003; otherwise the server's own code and msg
 * are copied in. Single apps go through parseApp and app groups through parseAppGroup; both catch
 * their own exceptions and return null, so one bad entry is skipped instead of failing the list.
 * Most display text is URL-decoded with the charset from SdkConfig, while ids, links and counters
 * are mostly stored as received. Several parsers strip newlines when AppUtil.getOsvSdk returns
 * "7", and getMenuList also writes the returned tid and account details into the userLogin
 * preferences.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no parsing state between calls: each method builds a fresh result object from its argument
 * and returns it, so one instance can serve any number of calls in any order. The static helpers
 * need no instance. Most instance methods first echo the raw reply through Log.w under logTag,
 * then parse it, so calling them requires a DataParser object even though they read no instance
 * data besides the tag.
 */
public final class DataParser {
    /**
     * Tag for the Log.w lines that echo raw replies; only instance methods can reach it, so the
     * static parsers write nothing to the log apart from printStackTrace output.
     */
    private String logTag = "GetDataUtil";
    private AppUtil config = AppUtil.getInstance();

    /**
     * Reads only the code and msg members of a status reply into an ApiResult. Input that
     * StringUtils.isNotEmpty rejects gives 201001 with a network-or-server message, and text that
     * is not a JSON object gives 101001. A valid object that lacks code or msg, or holds JSON null
     * there, leaves that field at whatever ApiResult's constructor set. Example: {"code":"100"}
     * yields code "100" and no message set by this method.
     */
    private static ApiResult parseResult(String jsonStr) {
        ApiResult result = new ApiResult();
        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                // The whole reply must be one JSON object; an array or plain text throws
                // JSONException here and is turned into the 101001 result below.
                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    // getString coerces non-string values, so a numeric {"code":100} is stored as
                    // the string "100", the same form the string comparisons elsewhere in this
                    // class expect.
                    String code = jsonResult.getString("code");
                    result.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    result.setMessage(msg);
                }

            } catch (JSONException e) {
                // Malformed JSON is reported through the returned object instead of being thrown,
                // so the caller gets 101001 and a read-failure message to inspect.
                e.printStackTrace();
                result.setCode("101001");
                result.setMessage("上报数据-读取失败");
            }
        } else {
            // Branch for null or empty input; 201001 is the code this class uses for a reply that
            // never arrived, paired with a message blaming an unstable connection or a server that
            // is not running.
            result.setCode("201001");
            result.setMessage("上报数据失败，网络连接不稳定或服务器未启动。");
        }
        return result;
    }

    /**
     * Builds one titled group of apps from a content object. The group is returned only when its
     * apps array yields at least one entry that parseApp accepts. A missing or null apps member, a
     * list where every app is rejected, or any exception while reading gives null, and the callers
     * in this class then drop the group. Name and showmore are decoded; the id is kept raw.
     */
    private static ChartCategory parseAppGroup(JSONObject jsonResult) {
        try {
            ChartCategory chartCategory = new ChartCategory();

            // 取簇名称
            if (true == jsonResult.isNull("name")) {
            } else {
                String value = jsonResult.getString("name");

                // Blank names skip decoding and stay unset. URLDecoder also turns '+' into a
                // space, so a raw name Hot+Games becomes "Hot Games", and %E7 style escapes are
                // read as bytes in the SdkConfig charset.
                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);
                    chartCategory.setName(value);
                }
            }

            // 取簇显示更多内容
            if (true == jsonResult.isNull("showmore")) {
            } else {
                // A blank showmore leaves the field unset; getPopChart checks the same member
                // afterwards and supplies its default label in that case.
                String value = jsonResult.getString("showmore");
                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);;
                    chartCategory.setShowMore(value);
                }
            }

            // 取簇id
            if (true == jsonResult.isNull("id")) {
            } else {
                // The group id is stored exactly as sent, without decoding or a blank check.
                String value = jsonResult.getString("id");
                chartCategory.setId(value);
            }

            // 取簇列表
            if (true == jsonResult.isNull("apps")) {
                // Without an apps array the group is discarded even though name, showmore and id
                // were already read into it.
                return null;
            } else {

                // Collects only entries that parseApp accepts, so after a rejected entry the
                // positions in listE no longer match positions in the JSON array.
                List<AppInfo> listE = new ArrayList<AppInfo>();

                JSONArray jsonList = jsonResult.getJSONArray("apps");
                for (int j = 0; j < jsonList.length(); j++) {
                    // getJSONObject throws when an element is not an object; the catch below turns
                    // that into a null group, so one such element discards the whole group, not
                    // just itself.
                    JSONObject jsonApp = jsonList.getJSONObject(j);
                    AppInfo product = parseApp(jsonApp);
                    if (product != null) {
                        listE.add(product);
                    }
                }

                // An empty apps array, or one where every app was rejected, drops the group; with
                // three entries of which one fails, the group keeps two items.
                if (listE.size() > 0) {
                    chartCategory.setItems(listE);
                    return chartCategory;
                } else {
                    return null;
                }

            }

        } catch (Exception e) {
            // Every failure, including the IllegalArgumentException URLDecoder throws on a
            // malformed percent escape, becomes null here instead of reaching the caller.
            return null;
        }
    }

    /**
     * Maps one app object onto an AppInfo, copying each member only when it is present and not
     * JSON null. Any exception inside, such as a non-numeric appcode or a bad percent escape,
     * turns the whole record into null, so every caller in this class checks for null and skips
     * the entry. Score, markstr, slogan and appname are URL-decoded when not blank; icons, links,
     * ids, sizes and counters are stored as received.
     */
    private static AppInfo parseApp(JSONObject jsonResult) {

        AppInfo product = null;

        try {

            // Created inside the try so that a failure part way through replaces the half-filled
            // record with null in the catch below.
            product = new AppInfo();

            // 取应用评分
            if (true == jsonResult.isNull("score")) {
            } else {
                String value = jsonResult.getString("score");

                // A blank score skips decoding but is still stored below, unlike a blank group
                // name in parseAppGroup, which is never set.
                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);
                }

                product.setScore(value);
            }

            // 取应用评分颜色
            if (true == jsonResult.isNull("scorecolor")) {
            } else {
                String value = jsonResult.getString("scorecolor");
                // The colour value is stored as sent, with no decoding or format check.
                product.setScoreColor(value);
            }

            // 取应用类型
            if (true == jsonResult.isNull("marktype")) {
            } else {
                String value = jsonResult.getString("marktype");
                // marktype is kept as a raw string here, while getSubjects reads the same member
                // name as an int for subjects.
                product.setMarkType(value);
            }

            // 取应用标签内容
            if (true == jsonResult.isNull("markstr")) {
            } else {
                String value = jsonResult.getString("markstr");

                // Blank tag text is stored without decoding; non-blank text is decoded with the
                // SdkConfig charset, turning "+" into spaces.
                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);
                }

                product.setMarkText(value);
            }

            // 取应用标语
            if (true == jsonResult.isNull("slogan")) {
            } else {
                String value = jsonResult.getString("slogan");

                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);
                }

                product.setSlogan(value);
            }

            // 取应用ID
            if (true == jsonResult.isNull("gameid")) {
            } else {
                String value = jsonResult.getString("gameid");
                // The game id is stored raw; the gift parsers read a member of the same name into
                // a different field.
                product.setGameId(value);
            }

            // 取应用时间
            if (true == jsonResult.isNull("time")) {
            } else {
                // time fills the same update-time field that admodtime fills below, so it is only
                // the fallback.
                String value = jsonResult.getString("time");
                product.setUpdateTime(value);
            }

            // 取应用图标
            if (true == jsonResult.isNull("appicon")) {
            } else {
                String value = jsonResult.getString("appicon");
                product.setAppIcon(value);
            }

            // 取应用名称
            if (true == jsonResult.isNull("appname")) {
            } else {
                String value = jsonResult.getString("appname");

                if (StringUtils.isNotBlank(value)) {
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);
                }

                product.setAppName(value);
            }

            // 取应用更新时间
            if (true == jsonResult.isNull("admodtime")) {
            } else {
                String value = jsonResult.getString("admodtime");
                // Read after time, so when both members are present admodtime wins: with time "a"
                // and admodtime "b" the record ends up with "b".
                product.setUpdateTime(value);
            }

            // 取应用版本
            if (true == jsonResult.isNull("appversion")) {
            } else {
                String value = jsonResult.getString("appversion");
                product.setAppVersion(value);
            }

            // 取应用包名
            if (true == jsonResult.isNull("apppackagename")) {
            } else {
                String value = jsonResult.getString("apppackagename");
                product.setPackageName(value);
            }

            // 取应用版本号
            if (true == jsonResult.isNull("appcode")) {
            } else {
                // The string form is tested first so an empty appcode is stored as 0 instead of
                // failing getLong. A numeric string such as "27" is coerced by getLong to 27,
                // while text like "v2" throws and the catch below discards the whole app.
                if (StringUtils.isNotBlank(jsonResult.getString("appcode"))) {
                    product.setAppCode(jsonResult.getLong("appcode"));
                } else {
                    product.setAppCode(0);
                }
            }

            // 取应用链接
            if (true == jsonResult.isNull("applink")) {
            } else {
                String value = jsonResult.getString("applink");
                product.setAppLink(value);
            }

            // 取应用大小
            if (true == jsonResult.isNull("appsize")) {
            } else {
                String value = jsonResult.getString("appsize");
                product.setAppSize(value);
            }

            // 取应用星级
            if (true == jsonResult.isNull("appstar")) {
            } else {
                String value = jsonResult.getString("appstar");
                product.setAppStar(value);
            }

            // 取应用总下载数
            if (true == jsonResult.isNull("appdownloadnum")) {
            } else {
                String value = jsonResult.getString("appdownloadnum");
                product.setDownloadCount(value);
            }

            // 取应用上报标记
            if (true == jsonResult.isNull("rptkey")) {
            } else {
                String value = jsonResult.getString("rptkey");
                // The report key is kept as sent; banners, gifts, adverts and area items elsewhere
                // in this class store their own rptkey the same way.
                product.setRptKey(value);
            }

        } catch (Exception e) {
            // Any exception discards the whole app; callers test for null and leave the entry out
            // of their lists.
            product = null;
        }

        return product;
    }

    /**
     * Returns the kefu string only when the reply parses, its code reads as "100" and a kefu
     * member is present. Every other case gives null: empty input, malformed JSON, another code,
     * or no kefu member. has() checks only that a key exists, unlike the isNull tests used
     * elsewhere in this class, so a key present with a JSON null value is still passed to
     * getString.
     */
    public static String parseKefu(String response) {
        String kefu = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.has("code")) {
                    String code = object.getString("code");

                    // Any other code, for example "101001", returns null even when the reply also
                    // carries a kefu member.
                    if ("100".equals(code)) {
                        if (object.has("kefu")) {
                            kefu = object.getString("kefu");
                        }
                    }
                }
            } catch (Exception e) {
                // Parse errors are printed and swallowed, so the caller sees the same null as for
                // a reply without kefu.
                e.printStackTrace();
            }
        }
        return kefu;
    }

    /**
     * True only for text that parses as a JSON object whose code, read as a string, equals "100".
     * Because getString coerces numbers, {"code":100} also returns true, while {"code":"0100"}, an
     * absent code, empty input or malformed JSON all return false.
     */
    public static boolean isSuccess(String response) {
        boolean result = false;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.has("code")) {
                    String code = object.getString("code");

                    if ("100".equals(code)) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 请求数据上报 数据格式解析
     */
    public static ApiResult parseUploadResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Shares parseResult with the other static parse*Result wrappers and with sendQuitChoose and
     * clickOnlineAct, so all of them report the same outcomes: the server's code and msg, 101001
     * for unreadable JSON, and 201001 for an empty reply.
     */
    public static ApiResult parseReportResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Only code and msg are taken from an ad reply here; any other members it carries are ignored.
     */
    public static ApiResult parseAdResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Same status-only parsing; callers must check the code themselves, since this returns a
     * result rather than throwing.
     */
    public static ApiResult parseOnlineResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Same status-only parsing through parseResult; sendQuitChoose reaches the identical logic but
     * also logs the raw reply.
     */
    public static ApiResult parseQuitResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Same status-only parsing through parseResult, with no logging because static methods cannot
     * reach logTag.
     */
    public static ApiResult parseChooseResult(String jsonStr) {
        return parseResult(jsonStr);
    }

    /**
     * Status-only parser for click reports, returning a SearchResult instead of an ApiResult. It
     * matches parseResult except for the failure message text and the log line, and is shared by
     * sendAdClick, sendTabClick, sendChooseDownClick and sendChooseSubjectClick.
     */
    private SearchResult parseClickReport(final String jsonStr) {
        // Each caller of this method has already logged the same text under its own label, so
        // every click report reply appears twice in the log.
        Log.w(logTag, "----sendDataClick jsonStr---->" + jsonStr);

        SearchResult searchResult = new SearchResult();
        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    searchResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    searchResult.setMessage(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                searchResult.setCode("101001");
                searchResult.setMessage("上报数据失败");
            }
        } else {
            searchResult.setCode("201001");
            searchResult.setMessage("上报数据失败，网络连接不稳定或服务器未启动。");
        }
        return searchResult;
    }

    /**
     * Parses the home menu reply into banners, the main app list and today's picks. code, msg,
     * datasize, imageindex and tid are read whatever the code; the lunbo, apps and apps_today
     * lists only when code is "100". When the main app list ends up empty, the code is replaced
     * with 101003 even if banners or picks were found. The context is used for the newline check
     * and the preference write.
     */
    public final SearchResult getMenuList(final Context context,
                                          final String jsonStr) {

        Log.w(logTag, "----getMenuList jsonStr---->" + jsonStr);

        SearchResult gameListResults = new SearchResult();

        // The lists are declared outside the try so the empty-list check after the parsing blocks
        // can see them even when a block was skipped.
        List<AppInfo> venueList = new ArrayList<AppInfo>();
        List<BannerItem> bannerList = new ArrayList<BannerItem>();

        List<AppInfo> todayList = new ArrayList<AppInfo>();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // When AppUtil.getOsvSdk returns "7", every newline character is removed before
                // parsing, including any inside string values; other values parse the text
                // unchanged.
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // Starts empty so that a reply without code skips every list block;
                // "".equals("100") is false.
                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    // The code is both remembered locally for the list gate and stored on the
                    // result, where the empty-list check may later overwrite it.
                    code = jsonResult.getString("code");
                    gameListResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    gameListResults.setMessage(msg);
                }

                // 取列表数据汇总
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // datasize is passed on as a string with no numeric check, so the server's
                    // total need not match the number of apps parsed.
                    gameListResults.setTotalCount(value);
                }

                // 取图片索引
                if (true == jsonResult.isNull("imageindex")) {
                 } else {
                    String value = jsonResult.getString("imageindex");
                    // imageindex is stored as a raw string for the caller to interpret.
                    gameListResults.setImageIndex(value);
                }

                // 取对话id
                if (true == jsonResult.isNull("tid")) {
                } else {
                    // The tid is also written to the private userLogin preferences together with
                    // the current account details, so the values can be read back later from that
                    // file; without a tid nothing is written.
                    SharedPreferences prefs = context.getSharedPreferences("userLogin", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    String tid = jsonResult.getString("tid");
                    gameListResults.setTid(tid);
                    editor.putString("tid", jsonResult.getString("tid"));

                    // The username, the MAC address under key "m", the channel id and the app id
                    // come from AccountHelper at parse time, not from the reply.
                    editor.putString("username", AccountHelper.getUsername(context));
                    editor.putString("m", AccountHelper.getMacAddress(context));
                    editor.putString("channelid", AccountHelper.getChannelId(context));
                    editor.putString("appid", AccountHelper.getAppId(context));

                    // commit writes synchronously and returns only after the data is stored, so
                    // the values are on disk before parsing continues.
                    editor.commit();
                }

                // 取介绍列表
                if (code.equals("100")) {

                    // 取宣传列表
                    if (true == jsonResult.isNull("lunbo")) {
                    } else {
                        // Banners are read only for a "100" reply; with any other code bannerList
                        // stays empty and is never set on the result.
                        JSONArray jsonList = jsonResult.getJSONArray("lunbo");
                        int count = jsonList.length();
                        for (int k = 0; k < count; k++) {
                            // Every element becomes a banner, even one with none of the expected
                            // members, so the banner count equals the length of the lunbo array
                            // unless an element throws.
                            BannerItem banItem = new BannerItem();
                            JSONObject jsonObj = jsonList.getJSONObject(k);

                            if (true == jsonObj.isNull("clicktype")) {
                            } else {
                                String clicktype = jsonObj.getString("clicktype");
                                banItem.setClickType(clicktype);
                            }

                            if (true == jsonObj.isNull("img")) {
                            } else {
                                String img = jsonObj.getString("img");
                                banItem.setImg(img);
                            }

                            if (true == jsonObj.isNull("clickresult")) {
                            } else {
                                String clickResult = jsonObj.getString("clickresult");
                                banItem.setClickResult(clickResult);
                            }

                            if (true == jsonObj.isNull("name")) {
                            } else {
                                String name = jsonObj.getString("name");
                                if (StringUtils.isNotBlank(name)) {
                                    // Only the banner title is decoded; image, click type, click
                                    // result, picture id and report key are kept raw.
                                    name = URLDecoder.decode(name, SdkConfig.getInstance().charset);;
                                }
                                banItem.setTitle(name);
                            }

                            if (true == jsonObj.isNull("picid")) {
                            } else {
                                String value = jsonObj.getString("picid");
                                banItem.setPicId(value);
                            }

                            if (true == jsonObj.isNull("rptkey")) {
                            } else {
                                String value = jsonObj.getString("rptkey");
                                banItem.setRptKey(value);
                            }

                            bannerList.add(banItem);
                        }

                        // An empty lunbo array leaves the result's banner list unset rather than
                        // set to an empty list.
                        if (bannerList.size() > 0) {
                            gameListResults.setBannerList(bannerList);
                        }
                    }

                    // 取app列表
                    if (true == jsonResult.isNull("apps")) {
                    } else {

                        // The main app list; entries rejected by parseApp are skipped without
                        // affecting the others.
                        JSONArray jsonList = jsonResult.getJSONArray("apps");

                        for (int j = 0; j < jsonList.length(); j++) {

                            JSONObject jsonApp = jsonList.getJSONObject(j);

                            AppInfo product = parseApp(jsonApp);
                            if (product != null) {
                                // Every accepted app, here and in today's list, is stamped with
                                // the from-page value "109" so later actions on it carry that
                                // origin.
                                product.setFromPage("109");
                                venueList.add(product);
                            }
                        }

                        // Set even when every entry was rejected, so the result may hold an empty
                        // list; the check below then replaces the code with 101003.
                        gameListResults.setAppList(venueList);
                    }

                    // 取今日推荐列表
                    if (true == jsonResult.isNull("apps_today")) {
                    } else {
                        // Today's picks are read the same way as the main list, but an empty
                        // result leaves the field unset instead of storing an empty list.
                        JSONArray jsonList = jsonResult.getJSONArray("apps_today");

                        for (int j = 0; j < jsonList.length(); j++) {
                            JSONObject jsonApp = jsonList.getJSONObject(j);

                            AppInfo product = parseApp(jsonApp);
                            if (product != null) {
                                product.setFromPage("109");
                                todayList.add(product);
                            }
                        }
                        if (todayList.size() > 0) {
                            gameListResults.setTodayRecoms(todayList);
                        }
                    }
                }

                // 无数据记录
                if (venueList.size() == 0) {
                    // Decided by the main apps list alone: a reply with banners and picks but no
                    // accepted apps ends as 101003, and so does any code other than "100", because
                    // the lists are then never filled.
                    gameListResults.setCode("101003");
                    gameListResults.setMessage("无列表数据记录");
                }
            } catch (Exception e) {
                // Catches every exception, so a bad banner element, a decode error or a failure in
                // the preference write all end as 101001; fields already set on the result, such
                // as tid, stay set.
                e.printStackTrace();
                gameListResults.setCode("101001");
                gameListResults.setMessage("广告列表数据-读取失败");
            }
        } else {
            // Empty input gives 201001 without touching preferences.
            gameListResults.setCode("201001");
            gameListResults.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");
        }

        return gameListResults;
    }

    /**
     * Extracts place names for given coordinates from a reply made of status, results, types and
     * address_components members. It takes the first result whose types are exactly the pair
     * sublocality and political, in either order. From that result's components it takes province
     * (administrative_area_level_1), city (locality) and district (sublocality) by short_name,
     * plus formatted_address. The coordinates passed in are stored on the returned info in every
     * case.
     */
    public final SearchResult getAddress(final Context context,
                                         final String jsonStr, final double lat, final double lon) {
        Log.w(logTag, "----getAddress jsonStr---->" + jsonStr);

        SearchResult searchResult = new SearchResult();

        // The result starts as success and keeps that code unless parsing throws or the reply is
        // empty; a status other than ok, or no matching result, still returns 100 with an info
        // holding only the coordinates.
        searchResult.setCode("100");
        searchResult.setMessage("成功");

        AppInfo adtInfo = new AppInfo();

        // The caller's coordinates are copied onto every AppInfo built here, so they come back
        // even when the reply contains no place names.
        adtInfo.setLatitude(lat);
        adtInfo.setLongitude(lon);

        if (StringUtils.isNotEmpty(jsonStr)) {

            try {

                String newStr = jsonStr;

                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }

                JSONObject allJsonObject = new JSONObject(newStr);

                String statusStr = "";

                // 取status
                if (true == allJsonObject.isNull("status")) {
                } else {
                    // status stays "" when absent, which fails the ok test below and skips all
                    // result parsing.
                    statusStr = allJsonObject.getString("status");
                }

                // The comparison ignores case, so "OK" and "ok" both continue to the results
                // array.
                if (statusStr.equalsIgnoreCase("ok")) {

                    // 取results
                    if (true == allJsonObject.isNull("results")) {
                    } else {

                        JSONArray resultsJsonArray = allJsonObject
                                .getJSONArray("results");

                        int resultss = resultsJsonArray.length();

                        String type1 = "";
                        String type2 = "";

                        for (int j = 0; j < resultss; j++) {

                            // A fresh AppInfo per result keeps fields from earlier results out of
                            // the one returned; when no result matches, the object from the last
                            // pass, holding only coordinates, is what gets stored.
                            adtInfo = new AppInfo();
                            adtInfo.setLatitude(lat);
                            adtInfo.setLongitude(lon);

                            JSONObject firstJsonObject = resultsJsonArray
                                    .getJSONObject(j);

                            // 取types
                            if (true == firstJsonObject.isNull("types")) {
                            } else {
                                JSONArray typesJsonArray = firstJsonObject
                                        .getJSONArray("types");
                                if (typesJsonArray != null) {
                                    // Only a types array of exactly two entries updates the pair;
                                    // the casts assume both entries are JSON strings.
                                    if (typesJsonArray.length() == 2) {
                                        type1 = (String) typesJsonArray.get(0);
                                        type2 = (String) typesJsonArray.get(1);
                                    }
                                }
                            }

                            // Example: types ["political","sublocality"] is accepted just like
                            // ["sublocality","political"], while
                            // ["sublocality","sublocality_level_1","political"] has three entries
                            // and does not update the pair.
                            if ((type1.equalsIgnoreCase("sublocality") && type2
                                    .equalsIgnoreCase("political"))
                                    || (type1.equalsIgnoreCase("political") && type2
                                    .equalsIgnoreCase("sublocality"))) {

                                // 取结果
                                if (true == firstJsonObject
                                        .isNull("address_components")) {
                                } else {

                                    // The components of the accepted result are scanned in array
                                    // order; a later component of the same kind overwrites an
                                    // earlier one.
                                    JSONArray secondJsonArray = firstJsonObject
                                            .getJSONArray("address_components");

                                    if (secondJsonArray != null) {

                                        int componntCount = secondJsonArray.length();

                                        for (int k = 0; k < componntCount; k++) {

                                            JSONObject secondJsonObj = secondJsonArray
                                                    .getJSONObject(k);

                                            if (secondJsonObj != null) {

                                                // 取结果
                                                if (true == secondJsonObj
                                                        .isNull("types")) {
                                                } else {

                                                    JSONArray threeJsonArray = secondJsonObj
                                                            .getJSONArray("types");

                                                    // The component's own types pair is read into the
                                                    // same two variables as the result's pair, and the
                                                    // branches below choose province, city or district
                                                    // from it.
                                                    if (threeJsonArray.length() == 2) {
                                                        type1 = (String) threeJsonArray
                                                                .get(0);
                                                        type2 = (String) threeJsonArray
                                                                .get(1);
                                                    }

                                                    // First of three cases: a component typed
                                                    // administrative_area_level_1 plus political, in
                                                    // either order, supplies the province.
                                                    if ((type1
                                                            .equalsIgnoreCase("administrative_area_level_1") && type2
                                                            .equalsIgnoreCase("political"))
                                                            || (type1
                                                            .equalsIgnoreCase("political") && type2
                                                            .equalsIgnoreCase("administrative_area_level_1"))) {

                                                        if (secondJsonObj != null) {
                                                            // 取结果
                                                            if (true == secondJsonObj
                                                                    .isNull("short_name")) {
                                                            } else {

                                                                String review = secondJsonObj
                                                                        .getString("short_name");

                                                                // short_name is used for every level, so the stored
                                                                // names are the abbreviated forms the reply gives.
                                                                adtInfo.setProvince(review);
                                                            }
                                                        }

                                                    } else if ((type1
                                                            .equalsIgnoreCase("locality") && type2
                                                            .equalsIgnoreCase("political"))
                                                            || (type1
                                                            .equalsIgnoreCase("political") && type2
                                                            .equalsIgnoreCase("locality"))) {

                                                        if (secondJsonObj != null) {
                                                            // 取结果
                                                            if (true == secondJsonObj
                                                                    .isNull("short_name")) {
                                                            } else {

                                                                String review = secondJsonObj
                                                                        .getString("short_name");

                                                                // A locality plus political pair, in either order,
                                                                // supplies the city name.
                                                                adtInfo.setCity(review);
                                                            }
                                                        }

                                                    } else if ((type1
                                                            .equalsIgnoreCase("sublocality") && type2
                                                            .equalsIgnoreCase("political"))
                                                            || (type1
                                                            .equalsIgnoreCase("political") && type2
                                                            .equalsIgnoreCase("sublocality"))) {

                                                        if (secondJsonObj != null) {
                                                            // 取结果
                                                            if (true == secondJsonObj
                                                                    .isNull("short_name")) {
                                                            } else {

                                                                String review = secondJsonObj
                                                                        .getString("short_name");

                                                                // A sublocality plus political component supplies
                                                                // the district; components of any other type are
                                                                // ignored.
                                                                adtInfo.setDistrict(review);
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                        }

                                    }

                                }

                                // 取结果
                                if (true == firstJsonObject
                                        .isNull("formatted_address")) {
                                } else {
                                    // The human-readable full address of the matched result is
                                    // stored as given, without decoding.
                                    String review = firstJsonObject
                                            .getString("formatted_address");
                                    adtInfo.setFormattedAddress(review);
                                }

                                // Stops at the first matching result so that later results cannot
                                // overwrite the fields just set.
                                break;

                            }

                        }

                    }

                }

                // The info object is always non-null at this point, so the success code chosen
                // above is normally the one returned.
                searchResult.setInfo(adtInfo);

                // 无数据记录
                if (null == searchResult.getInfo()) {
                    searchResult.setCode("101003");
                    searchResult.setMessage("无数据记录");
                }

            } catch (JSONException e) {
                // Only JSONException is mapped to 101001 here; the message text is shared with
                // other list parsers.
                e.printStackTrace();
                searchResult.setCode("101001");
                searchResult.setMessage("获取横幅banner列表数据-读取失败");
            }
        } else {
            searchResult.setCode("201001");
            // Empty input gives 201001 and no info object, unlike a parsed reply, which always
            // carries the coordinates.
            searchResult.setMessage("获取横幅banner列表数据失败，网络连接不稳定或服务器未启动。");
        }
        return searchResult;
    }

    /**
     * Status-only parser for an ad click report, reading code and msg like parseClickReport but
     * with its own failure messages and without the second log line.
     */
    public final SearchResult sendClickAd(final String jsonStr) {
        // 解析Json格式数据
        Log.w(logTag, "----sendClickAD jsonStr---->" + jsonStr);
        SearchResult searchResult = new SearchResult();
        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    searchResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    searchResult.setMessage(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                searchResult.setCode("101001");
                searchResult.setMessage("点击广告上报数据-读取失败");
            }
        } else {
            searchResult.setCode("201001");
            searchResult.setMessage("点击广告上报数据失败，网络连接不稳定或服务器未启动。");
        }
        return searchResult;
    }

    /**
     * Parses an app detail reply into a ProductResult. code, msg, tid, reqid and reviewcue are
     * read first; when code is "100" the apps array becomes a recommendation list and the app
     * object becomes the main product. Its gifts (p_peck) and reviews (p_review) are read as well.
     * rawInfo must be non-null whenever the reply has apps or an app, because its from-page value
     * is copied onto every parsed app. A result without a product ends as 101003.
     */
    public final ProductResult getAdDetail(final Context context,
                                           final AppInfo rawInfo, final String jsonStr) {

        Log.w(logTag, "----getADDetail jsonStr---->" + jsonStr);

        ProductResult detailResults = new ProductResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Newlines are removed first when AppUtil.getOsvSdk returns "7", as in the other
                // list parsers.
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }

                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    // The local code decides whether the lists below are read; the result's code
                    // may later be replaced with 101003 when no product was built.
                    detailResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    detailResults.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    // tid and reqid are copied as strings for the caller to send back with later
                    // requests.
                    detailResults.setTid(value);
                }

                // 取reqid
                if (true == jsonResult.isNull("reqid")) {
                } else {
                    String value = jsonResult.getString("reqid");
                    detailResults.setReqId(value);
                }

                // 取reviewcue
                if (true == jsonResult.isNull("reviewcue")) {
                } else {
                    String value = jsonResult.getString("reviewcue");

                    // Unlike the other fields, reviewcue is decoded with the one-argument
                    // URLDecoder.decode, which uses the platform default charset instead of
                    // SdkConfig's, and it is decoded even when blank.
                    value = URLDecoder.decode(value);

                    detailResults.setReviewCue(value);
                }

                // 取介绍列表
                if (code.equals("100")) {

                    // 取推荐列表
                    if (true == jsonResult.isNull("apps")) {
                    } else {
                        // Recommended apps; an empty array or all-rejected entries leave the
                        // recommendation list unset.
                        List<AppInfo> listE = new ArrayList<AppInfo>();

                        JSONArray jsonList = jsonResult.getJSONArray("apps");
                        int count = jsonList.length();
                        for (int j = 0; j < count; j++) {
                            JSONObject jsonApp = jsonList.getJSONObject(j);
                            AppInfo product = parseApp(jsonApp);
                            if (product != null) {
                                // Each recommended app inherits the from-page value of the app the
                                // caller came from, which calls getFromPage on rawInfo.
                                product.setFromPage(rawInfo.getFromPage());
                                listE.add(product);
                            }
                        }
                        if (listE.size() > 0) {
                            detailResults.setRecommendList(listE);
                        }
                    }

                    // 取app详情
                    if (true == jsonResult.isNull("app")) {
                    } else {

                        // The app member is cast to JSONObject directly, so it must be an object,
                        // not a string or an array.
                        JSONObject jsonApp = (JSONObject) jsonResult.get("app");
                        // The string form of any JSONObject is at least "{}", so this test passes
                        // for every object, and an empty app object reaches parseApp and becomes
                        // an AppInfo with no fields set.
                        if (StringUtils.isNotEmpty(String.valueOf(jsonApp))) {

                            // The detail-only members below are added only when parseApp accepted
                            // the app; otherwise they are skipped and the product stays null.
                            AppInfo product = parseApp(jsonApp);
                            if (product != null) {
                                product.setFromPage(rawInfo.getFromPage());

                                // 取资费
                                if (true == jsonApp.isNull("tariff")) {
                                } else {
                                    // Tariff, content, share template, activities and activity
                                    // content are decoded when not blank; image URLs and star
                                    // counts are not.
                                    String value = jsonApp.getString("tariff");

                                    if (StringUtils.isNotBlank(value)) {
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);
                                    }

                                    product.setTariff(value);
                                }

                                // 取内容介绍
                                if (true == jsonApp.isNull("content")) {
                                } else {
                                    String value = jsonApp.getString("content");

                                    if (StringUtils.isNotBlank(value)) {
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);
                                    }

                                    product.setContent(value);
                                }

                                // APP 分享模板
                                if (true == jsonApp.isNull("appshare")) {
                                } else {
                                    String value = jsonApp.getString("appshare");

                                    if (StringUtils.isNotBlank(value)) {
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);
                                    }

                                    product.setShareTemplate(value);
                                }

                                // 取分享图片
                                if (true == jsonApp.isNull("imageurl")) {
                                } else {
                                    String value = jsonApp.getString("imageurl");

                                    // imageurl is stored as one raw string; any splitting into
                                    // several URLs happens elsewhere.
                                    product.setImageUrls(value);
                                }

                                // 取app 活动
                                if (true == jsonApp.isNull("activities")) {
                                } else {
                                    String value = jsonApp
                                            .getString("activities");
                                    if (StringUtils.isNotBlank(value)) {
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);
                                    }
                                    product.setActivities(value);
                                }

                                // 取app 活动内容
                                if (true == jsonApp.isNull("activitiescontent")) {
                                } else {
                                    String value = jsonApp
                                            .getString("activitiescontent");
                                    if (StringUtils.isNotBlank(value)) {
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);
                                    }
                                    product.setActivitiesContent(value);
                                }

                                // 取app 一星评分人数
                                if (true == jsonApp.isNull("onestar")) {
                                } else {
                                    // The five star-count members, the score and the rater count
                                    // are kept as strings, the same way sendReview stores them.
                                    product.setOneStarCount(jsonApp
                                            .getString("onestar"));
                                }

                                // 取app 二星评分人数
                                if (true == jsonApp.isNull("twostar")) {
                                } else {
                                    product.setTwoStarCount(jsonApp
                                            .getString("twostar"));
                                }

                                // 取app 三星评分人数
                                if (true == jsonApp.isNull("threestar")) {
                                } else {
                                    product.setThreeStarCount(jsonApp
                                            .getString("threestar"));
                                }

                                // 取app 四星评分人数
                                if (true == jsonApp.isNull("fourstar")) {
                                } else {
                                    product.setFourStarCount(jsonApp
                                            .getString("fourstar"));
                                }

                                // 取app 五星评分人数
                                if (true == jsonApp.isNull("fivestar")) {
                                } else {
                                    product.setFiveStarCount(jsonApp
                                            .getString("fivestar"));
                                }

                                // 取app 评分
                                if (true == jsonApp.isNull("starscore")) {
                                } else {
                                    product.setStarScore(jsonApp
                                            .getString("starscore"));
                                }

                                // 取app 评分人数
                                if (true == jsonApp.isNull("starpeople")) {
                                } else {
                                    product.setStarPeopleCount(jsonApp
                                            .getString("starpeople"));
                                }

                                // The product is set only here, so a rejected app leaves it null
                                // and triggers the 101003 code below.
                                detailResults.setProduct(product);

                            }

                            // 取app礼包列表
                            if (true == jsonApp.isNull("p_peck")) {
                            } else {
                                // Gifts are read whether or not parseApp accepted the app, so a
                                // result can carry a gift list and still end as 101003.
                                JSONArray jsonTag = jsonApp.getJSONArray("p_peck");

                                List<GiftInfo> giftList = null;

                                for (int k = 0; k < jsonTag.length(); k++) {

                                    JSONObject tag = jsonTag.getJSONObject(k);

                                    // The list is created on the first element, so an empty p_peck
                                    // array leaves it null and the gift list unset.
                                    if (giftList == null) {
                                        giftList = new ArrayList<GiftInfo>();
                                    }

                                    GiftInfo itemTag = new GiftInfo();

                                    // 取礼包内容
                                    if (true == tag.isNull("content")) {
                                    } else {
                                        String value = tag.getString("content");

                                        if (StringUtils.isNotBlank(value)) {
                                            value = URLDecoder.decode(value,
                                                    SdkConfig.getInstance().charset);
                                        }
                                        itemTag.setContent(value);
                                    }

                                    // 取礼包id
                                    if (true == tag.isNull("giftid")) {
                                    } else {
                                        String value = tag.getString("giftid");
                                        itemTag.setGiftId(value);
                                    }

                                    // 取广告id
                                    if (true == tag.isNull("adid")) {
                                    } else {
                                        // adid fills the gift's ad id; getGiftList fills the same
                                        // field from a gameid member instead.
                                        String adid = tag.getString("adid");
                                        itemTag.setAdId(adid);
                                    }

                                    // 取礼包开始时间
                                    if (true == tag.isNull("starttime")) {
                                    } else {
                                        String starttime = tag.getString("starttime");
                                        itemTag.setStartTime(starttime);
                                    }

                                    // 取礼包结束时间
                                    if (true == tag.isNull("endtime")) {
                                    } else {
                                        String endtime = tag.getString("endtime");
                                        itemTag.setEndTime(endtime);
                                    }

                                    // 取app图标
                                    if (true == tag.isNull("appicon")) {
                                    } else {
                                        String appicon = tag.getString("appicon");
                                        itemTag.setAppIcon(appicon);
                                    }

                                    // 取礼包名称
                                    if (true == tag.isNull("name")) {
                                    } else {
                                        String value = tag.getString("name");

                                        if (StringUtils.isNotBlank(value)) {
                                            value = URLDecoder.decode(value,
                                                    SdkConfig.getInstance().charset);
                                        }

                                        itemTag.setName(value);
                                    }

                                    // 取礼包激活码
                                    if (true == tag.isNull("activcode")) {
                                    } else {
                                        // Activation codes, refresh cues and remaining counts are
                                        // stored raw, with no decoding.
                                        String value = tag.getString("activcode");

                                        itemTag.setActivationCode(value);
                                    }

                                    // 取刷新提示
                                    if (true == tag.isNull("cue")) {
                                    } else {
                                        String value = tag.getString("cue");

                                        itemTag.setCue(value);
                                    }

                                    // 取礼包剩余数量
                                    if (true == tag.isNull("surplus")) {
                                    } else {
                                        String value = tag.getString("surplus");

                                        itemTag.setSurplus(value);
                                    }

                                    // Every element becomes a GiftInfo, even one with no
                                    // recognised members.
                                    giftList.add(itemTag);

                                }

                                if (giftList != null && giftList.size() > 0) {
                                    detailResults.setGiftList(giftList);
                                }
                            }

                            // 取评分列表
                            if (true == jsonApp.isNull("p_review")) {
                            } else {

                                // Reviews follow the same field layout that getReviewList reads
                                // from its own p_review array.
                                JSONArray jsonReview = jsonApp.getJSONArray("p_review");

                                // 评分列表
                                List<ExtendedInfo> reviewList = new ArrayList<ExtendedInfo>();

                                for (int k = 0; k < jsonReview.length(); k++) {
                                    JSONObject review = jsonReview.getJSONObject(k);
                                    ExtendedInfo enty = new ExtendedInfo();

                                    // 取用户ID
                                    if (true == review.isNull("uid")) {
                                    } else {
                                        String value = review.getString("uid");
                                        enty.setUid(value);
                                    }
                                    // 取用户昵称
                                    if (true == review.isNull("username")) {
                                    } else {
                                        String value = review.getString("username");

                                        // User names and review content are decoded without a
                                        // blank check; decoding "" returns "", so blank values
                                        // pass through unchanged.
                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);

                                        enty.setUserName(value);
                                    }
                                    // 取用户头像
                                    if (true == review.isNull("usericon")) {
                                    } else {
                                        String value = review.getString("usericon");
                                        enty.setUserIcon(value);
                                    }
                                    // 取手机号
                                    if (true == review.isNull("userphone")) {
                                    } else {
                                        String value = review.getString("userphone");
                                        // The phone member is stored exactly as sent.
                                        enty.setUserPhone(value);
                                    }
                                    // 取评论内容
                                    if (true == review.isNull("content")) {
                                    } else {
                                        String value = review.getString("content");

                                        value = URLDecoder.decode(value,
                                                SdkConfig.getInstance().charset);

                                        enty.setContent(value);
                                    }
                                    // 取评论时间
                                    if (true == review.isNull("writetime")) {
                                    } else {
                                        String value = review.getString("writetime");
                                        enty.setWriteTime(value);
                                    }
                                    // 取评论分数
                                    if (true == review.isNull("appstar")) {
                                    } else {
                                        String value = review.getString("appstar");
                                        enty.setAppStar(value);
                                    }

                                    reviewList.add(enty);
                                }

                                // Set even for an empty p_review array, so the caller may receive
                                // an empty review list instead of none.
                                detailResults.setReviewList(reviewList);

                            }

                        }

                    }

                }

                // 无数据记录
                if (null == detailResults.getProduct()) {
                    // Any reply without a parsed product, including one whose code was not "100",
                    // ends as 101003 with a no-detail message.
                    detailResults.setCode("101003");
                    detailResults.setMessage("无详情数据记录");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Both caught exception types end the same way, as 101001 with a detail
                // read-failure message.
                detailResults.setCode("101001");
                detailResults.setMessage("广告详情数据-读取失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("广告详情数据-读取失败");
            }
        } else {
            detailResults.setCode("201001");
            detailResults.setMessage("获取广告详情数据失败，网络连接不稳定或服务器未启动。");
        }

        return detailResults;
    }

    /**
     * Parses the reply to a gift claim: code and msg plus the activation code and remaining count,
     * both read whatever the code value is and stored as strings.
     */
    public final ExtraDetailResult sendClickGift(final String jsonStr) {
        Log.w(logTag, "----sendClickGift jsonStr---->" + jsonStr);

        ExtraDetailResult detailResults = new ExtraDetailResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    detailResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    detailResults.setMessage(msg);
                }

                // 取激活码
                if (true == jsonResult.isNull("activcode")) {
                } else {
                    String value = jsonResult.getString("activcode");
                    // The activation code is stored raw; an empty string from the server is kept
                    // as empty rather than treated as absent.
                    detailResults.setActivCode(value);
                }

                // 取剩余数量
                if (true == jsonResult.isNull("surplus")) {
                } else {
                    String value = jsonResult.getString("surplus");
                    detailResults.setSurplus(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("点击广告上报数据-读取失败");
            }
        } else {
            detailResults.setCode("201001");
            detailResults.setMessage("点击广告上报数据失败，网络连接不稳定或服务器未启动。");
        }

        return detailResults;
    }

    /**
     * Parses one subject page. The subject header (icon, subjectid, name, slogan, like and dislike
     * counts) is always read into a SubjectInfo that is set on the result, while the apps array is
     * read only when code is "100". Each accepted app is stamped with the subject id. The code
     * becomes 101003 when the subject id is absent, blank or "-1", or when no apps were accepted.
     */
    public final CatalogResult getSortList(final Context context,
                                           final String jsonStr) {
        Log.w(logTag, "----getSortList jsonStr---->" + jsonStr);

        CatalogResult columnResults = new CatalogResult();

        // The header object and app list exist before parsing, so the final checks work even when
        // a block was skipped.
        SubjectInfo task = new SubjectInfo();
        List<AppInfo> columnInfos = new ArrayList<AppInfo>();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    columnResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    columnResults.setMessage(msg);
                }

                // 取列表数据汇总
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // datasize is stored as a string total, independent of how many apps are
                    // parsed.
                    columnResults.setDataSize(value);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    columnResults.setTid(value);
                }

                // 取reqid
                if (true == jsonResult.isNull("reqid")) {
                } else {
                    String value = jsonResult.getString("reqid");
                    columnResults.setReqId(value);
                }

                // 取专题图标
                if (true == jsonResult.isNull("icon")) {
                } else {
                    String value = jsonResult.getString("icon");
                    // The subject icon is stored as sent, while name and slogan are decoded.
                    task.setIconUrl(value);
                }

                // 取专题id
                String id = "";
                if (true == jsonResult.isNull("subjectid")) {
                } else {
                    id = jsonResult.getString("subjectid");
                    // A blank subjectid leaves keyId unset on the task, which the check at the end
                    // reports as 101003.
                    if (StringUtils.isNotBlank(id)) {
                        task.setKeyId(id);
                    }
                }

                // 专题名称
                if (true == jsonResult.isNull("name")) {
                } else {
                    String name = jsonResult.getString("name");
                    if (StringUtils.isNotBlank(name)) {
                        // Decoding uses the SdkConfig charset and turns '+' into spaces, as for
                        // the other titles.
                        name = URLDecoder.decode(name,
                                SdkConfig.getInstance().charset);;
                        task.setTitle(name);
                    } else {
                        // A blank name gets the fixed title 专题 instead of an empty one.
                        task.setTitle("专题");
                    }
                }

                // 取专题标语
                if (true == jsonResult.isNull("slogan")) {
                } else {
                    String value = jsonResult.getString("slogan");
                    if (StringUtils.isNotBlank(value)) {
                        // A blank slogan is left unset, not stored as an empty string.
                        value = URLDecoder.decode(value,
                                SdkConfig.getInstance().charset);;
                        task.setSlogan(value);
                    }
                }

                // 取专题赞成票
                if (true == jsonResult.isNull("like")) {
                } else {
                    try {
                        // getInt coerces: 12 and "12" both give 12, and "12.7" gives 12. Text such
                        // as "many" throws, and the inner catch stores 0 so that one bad count
                        // does not fail the whole reply.
                        int ups = jsonResult.getInt("like");
                        task.setLikeCount(ups);
                    } catch (Exception e) {
                        task.setLikeCount(0);
                    }
                }

                // 取专题反对票
                if (true == jsonResult.isNull("dislike")) {
                } else {
                    try {
                        int downs = jsonResult.getInt("dislike");
                        task.setDislikeCount(downs);
                    } catch (Exception e) {
                        task.setDislikeCount(0);
                    }
                }

                // The header is attached before the app list is read, so it is present even when
                // the code is not "100".
                columnResults.setInfo(task);

                // 取列表
                if (code.equals("100")) {

                    // 取应用列表
                    if (true == jsonResult.isNull("apps")) {
                    } else {
                        // Only parsed for a "100" reply; rejected entries are skipped.
                        JSONArray jsonList = jsonResult.getJSONArray("apps");
                        int count = jsonList.length();

                        for (int j = 0; j < count; j++) {
                            JSONObject jsonObject = jsonList.getJSONObject(j);
                            AppInfo product = parseApp(jsonObject);
                            if (product != null) {
                                if (id != null) {
                                    // id holds "" when subjectid was absent and the raw string
                                    // otherwise, so every app carries the same subject id as the
                                    // header read above.
                                    product.setSubjectId(id);
                                } else {
                                    product.setSubjectId("0");
                                }

                                columnInfos.add(product);
                            }
                        }

                        // Set even when empty; the else branch after the key check then marks that
                        // case as 101003.
                        columnResults.setList(columnInfos);
                    }

                }

                // 无数据记录
                if (task.getKeyId() == null
                        || Integer.parseInt(task.getKeyId()) == -1) {
                    // Example: subjectid "-1" ends as 101003 even if apps were parsed, and so does
                    // an absent subjectid, because keyId is then never set.
                    columnResults.setCode("101003");
                    columnResults.setMessage("无分类查询到的列表数据记录");
                } else if (columnInfos.size() == 0) {
                    // A valid subject with no accepted apps is reported with the same code and
                    // message.
                    columnResults.setCode("101003");
                    columnResults.setMessage("无分类查询到的列表数据记录");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                columnResults.setCode("101001");
                columnResults.setMessage("分类查询到的列表数据-读取失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                columnResults.setCode("101001");
                columnResults.setMessage("分类查询到的列表数据-读取失败");
            }
        } else {
            columnResults.setCode("201001");
            columnResults.setMessage("获取分类查询到的列表数据失败，网络连接不稳定或服务器未启动。");
        }

        return columnResults;
    }

    /**
     * Lighter app-list parser without logging: code, msg and tid are read, and when code is "100"
     * the apps array becomes the app list. There is no empty-list check, so a "100" reply with no
     * usable apps keeps code "100" and carries an empty list.
     */
    public final SearchResult getAppsDetail(final Context context,
                                            final String jsonStr) {

        SearchResult columnResults = new SearchResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    columnResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    columnResults.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    columnResults.setTid(value);
                }

                // 取列表
                if (code.equals("100")) {

                    // 取应用列表
                    if (true == jsonResult.isNull("apps")) {
                    } else {
                        // A new list is made only when apps is present, so a "100" reply without
                        // apps leaves the app list unset.
                        List<AppInfo> columnInfos = new ArrayList<AppInfo>();

                        JSONArray jsonList = jsonResult.getJSONArray("apps");
                        int count = jsonList.length();

                        for (int j = 0; j < count; j++) {
                            JSONObject jsonObject = jsonList.getJSONObject(j);
                            AppInfo product = parseApp(jsonObject);
                            if (product != null) {
                                columnInfos.add(product);
                            }
                        }

                        // Set even when every entry was rejected.
                        columnResults.setAppList(columnInfos);
                    }

                }

            } catch (JSONException e) {
                // Only JSONException is mapped to 101001; the message text is the same as
                // getAdDetail's.
                e.printStackTrace();
                columnResults.setCode("101001");
                columnResults.setMessage("广告详情数据-读取失败");
            }
        } else {
            columnResults.setCode("201001");
            columnResults.setMessage("获取广告详情数据失败，网络连接不稳定或服务器未启动。");
        }

        return columnResults;
    }

    /**
     * Status-only parser for a share report, reading code and msg with share-specific failure
     * messages.
     */
    public final SearchResult sendShareAd(final String jsonStr) {

        Log.w(logTag, "----sendShareAD jsonStr---->" + jsonStr);

        SearchResult searchResult = new SearchResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {
                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    searchResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    searchResult.setMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                searchResult.setCode("101001");
                searchResult.setMessage("分享数据上报-读取失败");
            }
        } else {
            searchResult.setCode("201001");
            searchResult.setMessage("分享数据上报失败，网络连接不稳定或服务器未启动。");
        }

        return searchResult;

    }

    /**
     * Parses the reply to a submitted rating. Header fields are read first; when code is "100" the
     * new rating totals go into a fresh AppInfo. The five star counts, score and rater count are
     * stored as strings. That AppInfo is set on the result in every parsed case, so for other
     * codes the caller gets an empty product rather than null.
     */
    public final ProductResult sendReview(final Context context,
                                          final String jsonStr) {

        Log.w(logTag, "----sendReview jsonStr---->" + jsonStr);

        ProductResult detailResults = new ProductResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {
                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }

                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    detailResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    detailResults.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    detailResults.setTid(value);
                }

                // 取reqid
                if (true == jsonResult.isNull("reqid")) {
                } else {
                    String value = jsonResult.getString("reqid");
                    detailResults.setReqId(value);
                }

                // Built before the code check so that the result always carries a product once the
                // JSON parses, even an empty one.
                AppInfo product = new AppInfo();

                // 取列表
                if (code.equals("100")) {

                    // 取一星评分人数
                    if (true == jsonResult.isNull("onestar")) {
                    } else {
                        // The counts are read from the top level of the reply here, not from a
                        // nested app object as in getAdDetail.
                        product.setOneStarCount(jsonResult.getString("onestar"));
                    }

                    // 取二星评分人数
                    if (true == jsonResult.isNull("twostar")) {
                    } else {
                        product.setTwoStarCount(jsonResult.getString("twostar"));
                    }

                    // 取三星评分人数
                    if (true == jsonResult.isNull("threestar")) {
                    } else {
                        product.setThreeStarCount(jsonResult
                                .getString("threestar"));
                    }

                    // 取四星评分人数
                    if (true == jsonResult.isNull("fourstar")) {
                    } else {
                        product.setFourStarCount(jsonResult.getString("fourstar"));
                    }

                    // 取五星评分人数
                    if (true == jsonResult.isNull("fivestar")) {
                    } else {
                        product.setFiveStarCount(jsonResult.getString("fivestar"));
                    }

                    // 取总评分
                    if (true == jsonResult.isNull("starscore")) {
                    } else {
                        product.setStarScore(jsonResult.getString("starscore"));
                    }

                    // 取评分人数
                    if (true == jsonResult.isNull("starpeople")) {
                    } else {
                        product.setStarPeopleCount(jsonResult
                                .getString("starpeople"));
                    }

                }

                // Set regardless of the code, so callers check the code rather than whether the
                // product is null.
                detailResults.setProduct(product);

            } catch (JSONException e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("发送评分失败");
            } catch (Exception e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("发送评分失败");
            }
        } else {
            detailResults.setCode("201001");
            detailResults.setMessage("发送评分失败，网络连接不稳定或服务器未启动。");
        }

        return detailResults;
    }

    /**
     * Parses one page of reviews. Unlike the other parsers it has no empty-input guard, so the
     * text must be JSON for the try to succeed. datasize is stored as the label, and each p_review
     * element becomes an ExtendedInfo with user and review fields. A reply without p_review is
     * marked 101001 even if the server sent another code.
     */
    public final ListBaseResult getReviewList(final String jsonStr) {

        Log.w(logTag, "----getReviewList jsonStr---->" + jsonStr);

        ListBaseResult detailResults = new ListBaseResult();

        try {

            // Malformed text goes to the JSONException catch below, which reports it with the
            // network-failure code 201001.
            JSONObject jsonResult = new JSONObject(jsonStr);

            // 取code
            if (true == jsonResult.isNull("code")) {
            } else {
                String code = jsonResult.getString("code");
                detailResults.setCode(code);
            }

            // 取msg
            if (true == jsonResult.isNull("msg")) {
            } else {
                String msg = jsonResult.getString("msg");
                detailResults.setMessage(msg);
            }

            // 取总评论数
            if (true == jsonResult.isNull("datasize")) {
            } else {
                String value = jsonResult.getString("datasize");
                // The total review count is kept in the label field as a string.
                detailResults.setLabel(value);
            }

            // 取评论列表
            if (true == jsonResult.isNull("p_review")) {
                // An absent or null p_review overrides the server's code and message with 101001.
                detailResults.setCode("101001");
                detailResults.setMessage("获取评论列表数据-读取失败");
            } else {

                JSONArray jsonDiscuss = jsonResult.getJSONArray("p_review");

                // 评分列表
                List<ExtendedInfo> reviewList = new ArrayList<ExtendedInfo>();

                // Every element becomes an entry, so the list length equals the array length.
                for (int k = 0; k < jsonDiscuss.length(); k++) {
                    JSONObject discuss = jsonDiscuss.getJSONObject(k);
                    ExtendedInfo enty = new ExtendedInfo();

                    // 取用户ID
                    if (true == discuss.isNull("uid")) {
                    } else {
                        String value = discuss.getString("uid");
                        enty.setUid(value);
                    }
                    // 取用户昵称
                    if (true == discuss.isNull("username")) {
                    } else {
                        String value = discuss.getString("username");

                        // Names and content are decoded without a blank check; other fields are
                        // stored raw.
                        value = URLDecoder.decode(value,
                                SdkConfig.getInstance().charset);

                        enty.setUserName(value);
                    }
                    // 取用户头像
                    if (true == discuss.isNull("usericon")) {
                    } else {
                        String value = discuss.getString("usericon");
                        enty.setUserIcon(value);
                    }
                    // 取手机号
                    if (true == discuss.isNull("userphone")) {
                    } else {
                        String value = discuss.getString("userphone");
                        enty.setUserPhone(value);
                    }
                    // 取评论内容
                    if (true == discuss.isNull("content")) {
                    } else {
                        String value = discuss.getString("content");

                        value = URLDecoder.decode(value,
                                SdkConfig.getInstance().charset);

                        enty.setContent(value);
                    }
                    // 取评论时间
                    if (true == discuss.isNull("writetime")) {
                    } else {
                        String value = discuss.getString("writetime");
                        enty.setWriteTime(value);
                    }
                    // 取评论分数
                    if (true == discuss.isNull("appstar")) {
                    } else {
                        String value = discuss.getString("appstar");
                        enty.setAppStar(value);
                    }

                    reviewList.add(enty);
                }

                // Set even for an empty array, which the caller may show as an empty page.
                detailResults.setList(reviewList);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // JSON errors are reported as 201001 here, while decoding errors below are reported as
            // 101001.
            detailResults.setCode("201001");
            detailResults.setMessage("获取评论列表数据失败，网络连接不稳定或服务器未启动。");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            detailResults.setCode("101001");
            detailResults.setMessage("获取评论列表数据-读取失败");
        }

        return detailResults;
    }

    /**
     * Parses the activity lists: act_new as plain strings, and act_hot and act_history as
     * WapActItem entries with decoded title and slogan plus raw id, icon and link. All three lists
     * are read only when code is "100". When both the hot and history lists are empty, the code
     * becomes 101003, even if act_new had entries.
     */
    public final GroupResult getActList(final Context context,
                                        final String jsonStr) {

        Log.w(logTag, "----jzmob_getActList jsonStr---->" + jsonStr);

        GroupResult listResults = new GroupResult();
        List<WapActItem> hotList = new ArrayList<WapActItem>();
        List<WapActItem> historyList = new ArrayList<WapActItem>();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is kept in the label field as a string.
                    listResults.setLabel(value);
                }

                // 取介绍列表
                if (code.equals("100")) {

                    // 取最新活动列表
                    if (true == jsonResult.isNull("act_new")) {
                    } else {

                        // Created on the first element, so an empty act_new array leaves the new
                        // list unset.
                        List<String> hotwords = null;

                        JSONArray jsonTag = jsonResult.getJSONArray("act_new");

                        for (int k = 0; k < jsonTag.length(); k++) {

                            if (hotwords == null) {
                                hotwords = new ArrayList<String>();
                            }

                            // Entries are stored as strings without decoding, unlike the titles in
                            // the other two lists.
                            String value = jsonTag.getString(k);

                            hotwords.add(value);

                        }

                        if (hotwords != null) {
                            listResults.setNewList(hotwords);
                        }
                    }

                    // 取现有列表
                    if (true == jsonResult.isNull("act_hot")) {
                    } else {
                        JSONArray jsonList = jsonResult.getJSONArray("act_hot");
                        int count = jsonList.length();
                        for (int k = 0; k < count; k++) {
                            // Every element becomes an item, including one with no recognised
                            // members.
                            WapActItem item = new WapActItem();
                            JSONObject jsonObj = jsonList.getJSONObject(k);
                            // 取name
                            if (true == jsonObj.isNull("name")) {
                            } else {
                                String value = jsonObj.getString("name");
                                if (StringUtils.isNotBlank(value)) {
                                    // Title and slogan are decoded when not blank, using the
                                    // SdkConfig charset.
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);;
                                }
                                item.setTitle(value);
                            }
                            // 取id
                            if (true == jsonObj.isNull("id")) {
                            } else {
                                String value = jsonObj.getString("id");
                                item.setId(value);
                            }
                            // 取icon
                            if (true == jsonObj.isNull("icon")) {
                            } else {
                                String value = jsonObj.getString("icon");
                                item.setIconUrl(value);
                            }
                            // 取wap_link
                            if (true == jsonObj.isNull("wap_link")) {
                            } else {
                                String value = jsonObj.getString("wap_link");
                                item.setWapLink(value);
                            }
                            // 取slogan
                            if (true == jsonObj.isNull("slogan")) {
                            } else {
                                String value = jsonObj.getString("slogan");
                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);;
                                }
                                item.setSlogan(value);
                            }

                            hotList.add(item);
                        }

                        // Set even when the array is empty, so the result may carry an empty hot
                        // list.
                        listResults.setHotList(hotList);
                    }

                    // 取历史列表
                    if (true == jsonResult.isNull("act_history")) {
                    } else {
                        JSONArray jsonList = jsonResult
                                .getJSONArray("act_history");
                        int count = jsonList.length();
                        for (int k = 0; k < count; k++) {
                            WapActItem item = new WapActItem();
                            JSONObject jsonObj = jsonList.getJSONObject(k);
                            // 取name
                            if (true == jsonObj.isNull("name")) {
                            } else {
                                String value = jsonObj.getString("name");
                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);;
                                }
                                item.setTitle(value);
                            }
                            // 取id
                            if (true == jsonObj.isNull("id")) {
                            } else {
                                String value = jsonObj.getString("id");
                                item.setId(value);
                            }
                            // 取icon
                            if (true == jsonObj.isNull("icon")) {
                            } else {
                                String value = jsonObj.getString("icon");
                                item.setIconUrl(value);
                            }
                            // 取wap_link
                            if (true == jsonObj.isNull("wap_link")) {
                            } else {
                                String value = jsonObj.getString("wap_link");
                                item.setWapLink(value);
                            }
                            // 取slogan
                            if (true == jsonObj.isNull("slogan")) {
                            } else {
                                String value = jsonObj.getString("slogan");
                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);;
                                }
                                item.setSlogan(value);
                            }

                            historyList.add(item);
                        }

                        // The history list is built exactly like the hot list but kept in its own
                        // field.
                        listResults.setHistoryList(historyList);
                    }

                }

                // 无数据记录
                if (historyList.size() == 0 && hotList.size() == 0) {
                    // Decided by the hot and history lists only; for a code other than "100" both
                    // stay empty, so such a reply also ends as 101003.
                    listResults.setCode("101003");
                    listResults.setMessage("无列表数据记录");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("活动列表数据-读取失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("活动列表数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("获取活动列表数据失败，网络连接不稳定或服务器未启动。");
        }

        return listResults;
    }

    public final SearchResult sendAdClick(final String jsonStr) {

        Log.w(logTag, "----sendClickAD jsonStr---->" + jsonStr);

        return parseClickReport(jsonStr);
    }

    public final SearchResult sendTabClick(final String jsonStr) {

        Log.w(logTag, "----sendTabClick jsonStr---->" + jsonStr);

        return parseClickReport(jsonStr);
    }

    /**
     * Parses the p_user array into DarenEntry records, each holding a BaseInfo with uid, decoded
     * username, icon and phone, plus apps placed by array position. The list is read whatever the
     * code is, and there is no empty-list code; an absent or empty p_user simply leaves the list
     * unset.
     */
    public final DarenListResult getDarenList(final Context context,
                                           final String jsonStr) {

        Log.w(logTag, "----getDarenList jsonStr---->" + jsonStr);

        DarenListResult detailResults = new DarenListResult();

        List<DarenEntry> listG = new ArrayList<DarenEntry>();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    detailResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    detailResults.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // datasize is kept as a string total.
                    detailResults.setTotalCount(value);
                }

                // 取列表
                if (true == jsonResult.isNull("p_user")) {
                } else {
                    JSONArray jsonList = jsonResult.getJSONArray("p_user");
                    for (int j = 0; j < jsonList.length(); j++) {
                        JSONObject jsonObject = jsonList.getJSONObject(j);
                        DarenEntry group = new DarenEntry();
                        // Each entry gets its own BaseInfo even when none of the user members are
                        // present.
                        BaseInfo userInfo = new BaseInfo();

                        // 取id
                        if (true == jsonObject.isNull("uid")) {
                        } else {
                            String value = jsonObject.getString("uid");
                            userInfo.setUid(value);
                        }

                        // 取nikname
                        if (true == jsonObject.isNull("username")) {
                        } else {
                            String value = jsonObject.getString("username");
                            // The username is decoded even when blank; the icon and phone are
                            // stored raw.
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);

                            userInfo.setUserName(value);
                        }

                        // 取usericon
                        if (true == jsonObject.isNull("usericon")) {
                        } else {
                            String value = jsonObject.getString("usericon");
                            userInfo.setUserIcon(value);
                        }

                        // 取userphone
                        if (true == jsonObject.isNull("userphone")) {
                        } else {
                            String value = jsonObject.getString("userphone");

                            userInfo.setUserPhone(value);
                        }

                        // The user is attached before the apps are read, so an entry always
                        // carries its user object.
                        group.setUser(userInfo);

                        // 取apps
                        if (true == jsonObject.isNull("apps")) {
                        } else {
                            JSONArray jsonArray = jsonObject.getJSONArray("apps");
                            int size = jsonArray.length();
                            for (int i = 0; i < size; i++) {
                                AppInfo tmpInfo = parseApp(jsonArray.getJSONObject(i));
                                if (tmpInfo != null) {
                                    // The position passed is the index in the JSON array, not a
                                    // count of accepted apps, so after a rejected app the next one
                                    // keeps its original index.
                                    group.setApp(tmpInfo, i);
                                }

                            }
                        }

                        // Entries are added even when they have no apps.
                        listG.add(group);
                    }
                    if (listG.size() > 0) {
                        // Assigned straight to the public list field only when at least one entry
                        // was read.
                        detailResults.list = listG;
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("达人列表数据-读取失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                detailResults.setCode("101001");
                detailResults.setMessage("达人列表数据-读取失败");
            }
        } else {
            detailResults.setCode("201001");
            detailResults.setMessage("获取达人列表数据失败，网络连接不稳定或服务器未启动。");
        }

        return detailResults;
    }

    public final SearchResult sendChooseDownClick(final String jsonStr) {

        Log.w(logTag, "----sendChooseDownClick jsonStr---->" + jsonStr);

        return parseClickReport(jsonStr);
    }

    /**
     * Parses a billboard reply: code, msg, tid, reqid, a decoded name and a list of strings from
     * the member spelled billborad. Unlike the list-style parsers it returns 101001, not 101003,
     * when that list is absent or empty, overriding the server's code.
     */
    public final SearchFailure getBillboard(final Context context,
                                            final String jsonStr) {

        Log.w(logTag, "----getBillborad jsonStr---->" + jsonStr);

        SearchFailure eroResult = new SearchFailure();

        // Stays null unless the array has elements, which the final check relies on.
        List<String> eroList = null;

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // Logs the whole parsed object under a separate tag in addition to the raw text
                // logged above.
                Log.d("@devlog", jsonResult.toString());

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    eroResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    eroResult.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    eroResult.setTid(value);
                }

                // 取reqid
                if (true == jsonResult.isNull("reqid")) {
                } else {
                    String value = jsonResult.getString("reqid");
                    eroResult.setReqId(value);
                }

                // 取名称
                if (true == jsonResult.isNull("name")) {
                } else {
                    String value = jsonResult.getString("name");

                    // The name is decoded even when blank, with the SdkConfig charset.
                    value = URLDecoder.decode(value,
                            SdkConfig.getInstance().charset);

                    eroResult.setName(value);
                }

                // 取关键字列表
                if (true == jsonResult.isNull("billborad")) {
                } else {

                    // The member name is read exactly as billborad; a reply spelling it
                    // differently leaves the list empty.
                    JSONArray jsonTag = jsonResult.getJSONArray("billborad");

                    // The list is created only for a non-empty array; for an empty one the loop
                    // below does not run.
                    if (jsonTag.length() > 0) {
                        eroList = new ArrayList<String>();
                    }

                    for (int k = 0; k < jsonTag.length(); k++) {
                        String value = jsonTag.getString(k);

                        // Entries are added raw, without decoding or a blank check.
                        eroList.add(value);
                    }
                }

                if (eroList != null && eroList.size() != 0) {
                    eroResult.setList(eroList);
                } else {
                    // Reached for an absent or empty list, replacing the server's code.
                    eroResult.setCode("101001");
                    eroResult.setMessage("列表数据-读取为空");
                }

            } catch (Exception e) {
                // Every exception, including decode errors, ends as 101001.
                e.printStackTrace();
                eroResult.setCode("101001");
                eroResult.setMessage("广告列表数据-读取失败");
            }
        } else {
            eroResult.setCode("201001");
            eroResult.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");
        }
        return eroResult;
    }

    public final SearchResult sendChooseSubjectClick(final String jsonStr) {

        Log.w(logTag, "----sendChooseSubjectClick jsonStr---->" + jsonStr);

        return parseClickReport(jsonStr);
    }

    /**
     * Parses home search words into a list of decoded non-blank strings from homewords and a
     * keyword-to-pinyin map from keywords. The result code depends only on the map: when it ends
     * up empty, the code becomes 101001 even if homewords were found. Tid and reqid are copied as
     * strings.
     */
    public final SearchTask getHomeWords(final Context context,
                                         final String jsonStr) {

        Log.w(logTag, "----getSecretaryList jsonStr---->" + jsonStr);

        SearchTask eroResult = new SearchTask();

        // Both collections stay null until their arrays prove non-empty.
        List<String> tagList = null; // 标签列表
        HashMap<String, String> remarks = null;

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    eroResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    eroResult.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    String value = jsonResult.getString("tid");
                    eroResult.setTid(value);
                }

                // 取reqid
                if (true == jsonResult.isNull("reqid")) {
                } else {
                    String value = jsonResult.getString("reqid");
                    eroResult.setReqId(value);
                }

                // 取标签列表
                if (true == jsonResult.isNull("homewords")) {
                } else {

                    JSONArray jsonTag = jsonResult.getJSONArray("homewords");

                    // Created only for a non-empty array, so the loop below can add to it without
                    // a null check.
                    if (jsonTag.length() > 0) {
                        tagList = new ArrayList<String>();
                    }

                    for (int k = 0; k < jsonTag.length(); k++) {
                        String value = jsonTag.getString(k);
                        if (StringUtils.isNotBlank(value)) {
                            // Blank entries are skipped before decoding, so a raw " " is dropped
                            // while "%20" decodes to a space and is still kept.
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);;

                            tagList.add(value);
                        }
                    }

                    if (tagList != null && tagList.size() > 0) {
                        eroResult.setList(tagList);
                    }
                }

                if (true == jsonResult.isNull("keywords")) {
                } else {

                    JSONArray jsonTag = jsonResult.getJSONArray("keywords");

                    if (jsonTag.length() > 0) {
                        // Created only for a non-empty array; each element must be an object or
                        // the outer catch ends the parse as 101001.
                        remarks = new HashMap<String, String>();
                    }

                    for (int k = 0; k < jsonTag.length(); k++) {
                        JSONObject value = jsonTag.getJSONObject(k);

                        // 取搜索关键词名称
                        String key = null;
                        if (true == value.isNull("keyword")) {
                        } else {
                            // The keyword is decoded first and then checked, so "%20" or "+"
                            // becomes a blank key and is discarded.
                            key = URLDecoder.decode(value.getString("keyword"),
                                    SdkConfig.getInstance().charset);
                            if (!StringUtils.isNotBlank(key)) {
                                key = null;
                            }
                        }

                        // 取对应拼音
                        String py = null;
                        if (true == value.isNull("py")) {
                        } else {
                            // The pinyin value is stored raw.
                            py = value.getString("py");
                        }

                        if (key != null && py != null) {
                            // Only pairs with both a keyword and a pinyin are kept; a repeated
                            // keyword overwrites the earlier pinyin, so two entries for "a" leave
                            // the last one.
                            remarks.put(key, py);
                        }

                    }

                }

                // An empty map, even with homewords present, replaces the code with 101001 and an
                // empty-list message.
                if (remarks != null && remarks.size() != 0) {
                    eroResult.setMap(remarks);
                } else {
                    eroResult.setCode("101001");
                    eroResult.setMessage("列表数据-读取为空");
                }

            } catch (Exception e) {
                e.printStackTrace();
                eroResult.setCode("101001");
                eroResult.setMessage("广告列表数据-读取失败");
            }
        } else {
            eroResult.setCode("201001");
            eroResult.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");
        }
        return eroResult;
    }

    /**
     * Parses a plain app list reply: code, msg, tid, datasize and the apps array through parseApp.
     * No code gate is applied; an absent apps member or one where every entry was rejected ends as
     * 101003.
     */
    public final SearchResult getAppList(final Context context,
                                         final String jsonStr) {

        Log.w(logTag, "----getSecretaryList jsonStr---->" + jsonStr);

        SearchResult listResults = new SearchResult();

        List<AppInfo> tagList = null;

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取tid
                if (true == jsonResult.isNull("tid")) {
                } else {
                    listResults.setTid(jsonResult.getString("tid"));
                }

                // 取总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is a server-side string count, independent of the list size parsed
                    // here.
                    listResults.setTotalCount(value);
                }

                // 取列表
                if (true == jsonResult.isNull("apps")) {
                } else {

                    JSONArray jsonTag = jsonResult.getJSONArray("apps");

                    // Created whenever apps is present, so an empty array reaches the final check
                    // as an empty list rather than null.
                    tagList = new ArrayList<AppInfo>();

                    for (int k = 0; k < jsonTag.length(); k++) {
                        JSONObject value = jsonTag.getJSONObject(k);

                        AppInfo tmpInfo = parseApp(value);

                        if (tmpInfo != null) {
                            tagList.add(tmpInfo);
                        }

                    }

                }

                if (tagList != null && tagList.size() != 0) {
                    listResults.setAppList(tagList);
                } else {
                    // Covers both an absent apps member and a list with no accepted apps.
                    listResults.setCode("101003");
                    listResults.setMessage("列表数据-读取为空");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends as 101001, keeping whatever code and message were already set
                // only in the sense that these calls overwrite them.
                listResults.setCode("101001");
                listResults.setMessage("列表数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");
        }
        return listResults;
    }

    /**
     * Parses the popular-chart page. popchart supplies a decoded title as the label and a chart
     * list of ItemBuilder tabs with id and title. content supplies app groups through
     * parseAppGroup, each given a default more-link label when its own is absent or blank. An
     * empty group list gives 101003, and the time spent is logged in milliseconds.
     */
    public final PairResult getPopChart(final String jsonStr) {

        Log.w(logTag, "----getPopChart jsonStr---->" + jsonStr);

        // Start time for the elapsed-time log at the end; it covers parsing only, not logging of
        // the raw reply.
        long pT1 = System.currentTimeMillis();


        PairResult listResults = new PairResult();

        if (StringUtils.isNotEmpty(jsonStr)) {

            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取popchart
                if (true == jsonResult.isNull("popchart")) {
                } else {

                    // popchart must be a JSON object; anything else throws and ends as 101001.
                    JSONObject pop = jsonResult.getJSONObject("popchart");

                    if (true == pop.isNull("title")) {
                    } else {
                        String value = pop.getString("title");

                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            // A blank title leaves the label unset.
                            listResults.setLabel(value);
                        }
                    }

                    List<ItemBuilder> items = new ArrayList<ItemBuilder>();
                    if (true == pop.isNull("chart")) {
                    } else {

                        JSONArray jsonArray = pop.getJSONArray("chart");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each tab is built with a reference to the result object and added
                            // even when id and name are absent.
                            ItemBuilder item = new ItemBuilder(listResults);

                            JSONObject jsonO = jsonArray.getJSONObject(i);

                            if (true == jsonO.isNull("id")) {
                            } else {
                                String value = jsonO.getString("id");
                                item.listId = value;
                            }

                            if (true == jsonO.isNull("name")) {
                            } else {
                                String value = jsonO.getString("name");

                                // Raw tab names are logged before decoding.
                                Log.d("@devlog", "name = " + value);

                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);
                                    item.title = value;
                                }
                            }

                            items.add(item);

                        }


                    }

                    if (items.size() > 0) {
                        // An empty chart array leaves the chart list unset.
                        listResults.setChartList(items);
                    }

                }

                // 取content
                if (true == jsonResult.isNull("content")) {
                } else {
                    List<ChartCategory> listG = new ArrayList<ChartCategory>();

                    JSONArray jsonArray = jsonResult.getJSONArray("content");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjG = jsonArray.getJSONObject(i);

                        ChartCategory eG = parseAppGroup(jsonObjG);

                        if (eG != null) {

                            if (jsonObjG.isNull("showmore")) {
                                // Absent showmore gets the label 更多内容>; blank showmore gets the
                                // same below. A non-blank value was already decoded and set by
                                // parseAppGroup, so nothing is done here.
                                eG.setShowMore("更多内容>");
                            } else {
                                if (StringUtils.isNotBlank(jsonObjG
                                        .getString("showmore"))) {
                                } else {
                                    eG.setShowMore("更多内容>");
                                }
                            }

                            // Only groups that parseAppGroup accepted are added; rejected ones
                            // leave no gap.
                            listG.add(eG);
                        }

                    }

                    if (listG.size() > 0) {
                        listResults.setCategoryList(listG);
                    } else {
                        // Reached when content existed but no group survived; an absent content
                        // member leaves the server's code as is.
                        listResults.setCode("101003");
                        listResults.setMessage("获取流行榜单数据-没有列表数据");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("获取流行榜单数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("获取流行榜单数据失败，网络连接不稳定或服务器未启动。");
        }

        long pT2 = System.currentTimeMillis();

        // Example: starting at 1000 ms and ending at 1035 ms logs poptime=35.
        Log.d("@devlog", "poptime=" + (pT2 - pT1));
        return listResults;
    }

    /**
     * Parses a two-sided category page: leftmark and rightmark each supply an id and a decoded
     * name, and content supplies one app group through parseAppGroup. When that group is null,
     * whether content was absent or every app was rejected, the code becomes 101001.
     */
    public final OrderResult getNewList(final String jsonStr) {

        Log.w(logTag, "----getNewList jsonStr---->" + jsonStr);

        OrderResult listResults = new OrderResult();

        if (StringUtils.isNotEmpty(jsonStr)) {

            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取左标签
                if (true == jsonResult.isNull("leftmark")) {
                } else {

                    // leftmark must be an object; its id is stored raw and its name decoded when
                    // not blank.
                    JSONObject jsonMark = jsonResult.getJSONObject("leftmark");

                    if (true == jsonMark.isNull("id")) {
                    } else {
                        String value = jsonMark.getString("id");
                        listResults.setLeftMarkId(value);
                    }

                    if (true == jsonMark.isNull("name")) {
                    } else {
                        String value = jsonMark.getString("name");
                        Log.d("@devlog", "name = " + value);
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            listResults.setLeftMarkName(value);
                        }
                    }

                }

                // 取右标签
                if (true == jsonResult.isNull("rightmark")) {
                } else {

                    // The right-hand mark is read the same way as the left one, into its own
                    // fields.
                    JSONObject jsonMark = jsonResult.getJSONObject("rightmark");

                    if (true == jsonMark.isNull("id")) {
                    } else {
                        String value = jsonMark.getString("id");
                        listResults.setRightMarkId(value);
                    }

                    if (true == jsonMark.isNull("name")) {
                    } else {
                        String value = jsonMark.getString("name");
                        Log.d("@devlog", "name = " + value);
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            listResults.setRightMarkName(value);
                        }
                    }

                }

                ChartCategory eG = null;

                // 取新分类两边列表数据
                if (true == jsonResult.isNull("content")) {
                } else {

                    JSONObject jsonObjG = jsonResult.getJSONObject("content");

                    // content is a single object here, unlike getPopChart where it is an array of
                    // groups.
                    eG = parseAppGroup(jsonObjG);

                }

                if (eG != null) {

                    listResults.setOrder(eG);

                } else {
                    // Replaces the server's code even for a "100" reply when no group could be
                    // built.
                    listResults.setCode("101001");
                    listResults.setMessage("点击广告上报数据-读取失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("点击广告上报数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("点击广告上报数据失败，网络连接不稳定或服务器未启动。");
        }

        return listResults;
    }

    /**
     * Parses the subject list: datasize as an int count and each subjects element as a
     * SubjectInfo. Each subject gets id, decoded title and slogan, icon, like and dislike counts
     * from love and dislove, an int mark type and decoded mark text. No code gate is applied; an
     * empty subjects array gives 101003, while an absent one leaves the server's code.
     */
    public final CountResult getSubjects(final Context context,
                                         final String jsonStr) {

        Log.w(logTag, "----getSubjects jsonStr---->" + jsonStr);

        CountResult listResults = new CountResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取num
                if (true == jsonResult.isNull("datasize")) {
                } else {

                    try {
                        // getInt coerces "30" to 30; text that cannot be read as a number stores 0
                        // instead of failing the reply.
                        int value = jsonResult.getInt("datasize");
                        listResults.setCount(value);
                    } catch (Exception e) {
                        listResults.setCount(0);
                    }

                }

                // 取列表
                if (true == jsonResult.isNull("subjects")) {
                } else {

                    List<SubjectInfo> columnInfos = new ArrayList<SubjectInfo>();

                    JSONArray jsonList = jsonResult.getJSONArray("subjects");

                    for (int j = 0; j < jsonList.length(); j++) {

                        SubjectInfo task = new SubjectInfo();

                        JSONObject column = jsonList.getJSONObject(j);

                        // 取专题id
                        String id = "";
                        if (true == column.isNull("id")) {
                        } else {
                            id = column.getString("id");
                            if (StringUtils.isNotBlank(id)) {
                                task.setKeyId(id);
                            } else {
                                // A blank id is stored as "-1", the value getSortList treats as no
                                // subject.
                                task.setKeyId("-1");
                            }
                        }

                        // 名称
                        if (true == column.isNull("name")) {
                        } else {
                            String value = column.getString("name");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                task.setTitle(value);
                            } else {
                                // Blank names get the fixed title 专题, as in getSortList.
                                task.setTitle("专题");
                            }
                        }

                        // 取图标
                        if (true == column.isNull("icon")) {
                        } else {
                            String value = column.getString("icon");
                            task.setIconUrl(value);
                        }

                        // 取标语
                        if (true == column.isNull("slogan")) {
                        } else {
                            String value = column.getString("slogan");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);;
                                task.setSlogan(value);
                            }
                        }

                        // 取推荐
                        if (true == column.isNull("love")) {
                        } else {

                            try {
                                // The counts come from love and dislove here, while getSortList
                                // reads like and dislike for the same fields; bad values fall back
                                // to 0.
                                int ups = column.getInt("love");
                                task.setLikeCount(ups);
                            } catch (Exception e) {
                                task.setLikeCount(0);
                            }

                        }

                        // 取鄙视
                        if (true == column.isNull("dislove")) {
                        } else {
                            try {
                                int downs = column.getInt("dislove");
                                task.setDislikeCount(downs);
                            } catch (Exception e) {
                                task.setDislikeCount(0);
                            }

                        }

                        // 取专题标签
                        if (true == column.isNull("marktype")) {
                        } else {
                            try {
                                // marktype is read as an int for subjects; "2" coerces to 2 and
                                // anything unreadable stores 0.
                                int value = column.getInt("marktype");
                                task.setMarkType(value);
                            } catch (Exception e) {
                                task.setMarkType(0);
                            }
                        }

                        // 取专题标签内容
                        if (true == column.isNull("markstr")) {
                        } else {
                            String value = column.getString("markstr");
                            if (StringUtils.isNotBlank(value)) {
                                // Mark text is decoded and stored only when not blank.
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);

                                task.setMarkStr(value);
                            }
                        }

                        // Every element becomes a subject, even one with none of the members
                        // present.
                        columnInfos.add(task);

                    }

                    if (columnInfos.size() > 0) {
                        listResults.setList(columnInfos);
                    } else {
                        // Only an empty array reaches this branch, since any element produces a
                        // subject.
                        listResults.setCode("101003");
                        listResults.setMessage("列表数据-读取为空");
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");
        }
        return listResults;
    }

    /**
     * Parses a titled app list: code, msg, datasize, a decoded title and the apps array through
     * parseApp. No code gate is applied, and both an absent apps member and a list with no
     * accepted apps give 101003. Exceptions are caught without printing a stack trace.
     */
    public final SearchResult getListApps(final String jsonStr) {

        Log.w(logTag, "----getListApps jsonStr---->" + jsonStr);

        SearchResult searchResult = new SearchResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (true == jsonObject.isNull("code")) {
                } else {
                    String code = jsonObject.getString("code");
                    searchResult.setCode(code);
                }

                if (true == jsonObject.isNull("msg")) {
                } else {
                    String msg = jsonObject.getString("msg");
                    searchResult.setMessage(msg);
                }

                if (true == jsonObject.isNull("datasize")) {
                } else {
                    String value = jsonObject.getString("datasize");
                    searchResult.setTotalCount(value);
                }

                if (true == jsonObject.isNull("title")) {
                } else {
                    String value = jsonObject.getString("title");
                    if (StringUtils.isNotBlank(value)) {
                        // Blank titles are left unset.
                        value = URLDecoder.decode(value,
                                SdkConfig.getInstance().charset);
                        searchResult.setTitle(value);
                    }
                }

                if (true == jsonObject.isNull("apps")) {
                    // An absent apps member replaces the server's code with 101003.
                    searchResult.setCode("101003");
                    searchResult.setMessage("获取数据失败-数据列表为空");
                } else {

                    List<AppInfo> appList = new ArrayList<AppInfo>();

                    JSONArray apps = jsonObject.getJSONArray("apps");

                    for (int i = 0; i < apps.length(); i++) {

                        JSONObject appobj = apps.getJSONObject(i);

                        AppInfo adtInfo = parseApp(appobj);
                        if (adtInfo != null) {
                            appList.add(adtInfo);
                        }
                    }

                    if (appList.size() > 0) {
                        searchResult.setAppList(appList);
                    } else {
                        searchResult.setCode("101003");
                        searchResult.setMessage("获取数据失败-数据列表为空");
                    }

                }

            } catch (Exception e) {
                // Any exception, including decode errors, ends as 101001 with a parse-error
                // message.
                searchResult.setCode("101001");
                searchResult.setMessage("获取数据失败-数据解析错误");
            }
        } else {
            searchResult.setCode("201001");
            searchResult.setMessage("获取数据失败，网络连接不稳定或服务器未启动。");
        }

        return searchResult;
    }

    /**
     * Parses a gift list reply: code, msg and datasize, then, when code is "100", each p_peck
     * element as a GiftInfo. Content and name are decoded when not blank, and the remaining fields
     * are stored raw. The list is set even when empty, and no 101003 code is ever set here.
     */
    public final PagedListResult getGiftList(final Context context,
                                         final String jsonStr) {

        Log.w(logTag, "----jzmob_getGiftList jsonStr---->" + jsonStr);

        PagedListResult listResults = new PagedListResult();

        List<GiftInfo> giftList = new ArrayList<GiftInfo>();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                String newStr = jsonStr;
                // Same newline removal as the other parsers when AppUtil.getOsvSdk returns "7".
                if (AppUtil.getOsvSdk(context).equals("7")) {
                    newStr = jsonStr.replaceAll("\n", "");
                }
                JSONObject jsonResult = new JSONObject(newStr);

                String code = "";

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    code = jsonResult.getString("code");
                    listResults.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    listResults.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is kept as a string for paging.
                    listResults.setTotalCount(value);
                }

                // 取礼包列表
                if (code.equals("100")) {

                    // Read only for a "100" reply; otherwise the result has no list.
                    if (true == jsonResult.isNull("p_peck")) {
                    } else {

                        JSONArray jsonGift = jsonResult.getJSONArray("p_peck");

                        for (int k = 0; k < jsonGift.length(); k++) {
                            JSONObject gift = jsonGift.getJSONObject(k);

                            GiftInfo itemTag = new GiftInfo();

                            // 取礼包内容
                            if (true == gift.isNull("content")) {
                            } else {
                                String value = gift.getString("content");

                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);
                                }

                                itemTag.setContent(value);
                            }

                            // 取礼包id
                            if (true == gift.isNull("giftid")) {
                            } else {
                                String value = gift.getString("giftid");
                                itemTag.setGiftId(value);
                            }

                            // 取gameid
                            if (true == gift.isNull("gameid")) {
                            } else {
                                // gameid fills the gift's ad id here, the same field getAdDetail
                                // fills from adid.
                                String gameid = gift.getString("gameid");
                                itemTag.setAdId(gameid);
                            }

                            // 取开始时间
                            if (true == gift.isNull("starttime")) {
                            } else {
                                String starttime = gift.getString("starttime");
                                itemTag.setStartTime(starttime);
                            }

                            // 取结束时间
                            if (true == gift.isNull("endtime")) {
                            } else {
                                String endtime = gift.getString("endtime");
                                itemTag.setEndTime(endtime);
                            }

                            // 取appicon
                            if (true == gift.isNull("appicon")) {
                            } else {
                                String appicon = gift.getString("appicon");
                                itemTag.setAppIcon(appicon);
                            }

                            // 取名称
                            if (true == gift.isNull("name")) {
                            } else {
                                String value = gift.getString("name");
                                if (StringUtils.isNotBlank(value)) {
                                    value = URLDecoder.decode(value,
                                            SdkConfig.getInstance().charset);
                                }

                                itemTag.setName(value);
                            }

                            // 取礼包激活码
                            if (true == gift.isNull("activcode")) {
                            } else {
                                String value = gift.getString("activcode");

                                // Activation codes, cues and remaining counts are stored raw.
                                itemTag.setActivationCode(value);
                            }

                            // 取刷新提示
                            if (true == gift.isNull("cue")) {
                            } else {
                                String value = gift.getString("cue");

                                itemTag.setCue(value);
                            }

                            // 取礼包剩余数量
                            if (true == gift.isNull("surplus")) {
                            } else {
                                String value = gift.getString("surplus");

                                itemTag.setSurplus(value);
                            }

                            // 取上报标识
                            if (true == gift.isNull("rptkey")) {
                            } else {
                                String value = gift.getString("rptkey");

                                // Only this gift parser reads rptkey, storing it as the gift's
                                // report key.
                                itemTag.setReportKey(value);
                            }

                            giftList.add(itemTag);
                        }

                        // Set even when the array was empty.
                        listResults.setList(giftList);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                listResults.setCode("101001");
                // Both caught exception types end as 101001 with the same message.
                listResults.setMessage("活动列表数据-读取失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                listResults.setCode("101001");
                listResults.setMessage("活动列表数据-读取失败");
            }
        } else {
            listResults.setCode("201001");
            listResults.setMessage("获取活动列表数据失败，网络连接不稳定或服务器未启动。");
        }

        return listResults;
    }

    /**
     * Parses the online page into up to four single entries, act, gift, game and advert, each an
     * ItemNode with id, decoded title, image and theme type, plus an app list. The advert entry
     * also carries its mark type as click type, its wap_link as click result and a report key. An
     * absent apps member or one with no accepted apps gives 101003.
     */
    public final GroupedResult getOnline(final String jsonStr) {

        Log.w(logTag, "----getOnline jsonStr---->" + jsonStr);

        GroupedResult groupResult = new GroupedResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String value = jsonResult.getString("code");
                    groupResult.setCode(value);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    groupResult.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is kept in the label field as a string.
                    groupResult.setLabel(value);
                }

                // 取活动
                if (true == jsonResult.isNull("act")) {
                } else {

                    // Each entry is built with a reference to the result and only when its member
                    // is present, so absent members leave that slot unset.
                    ItemNode item = new ItemNode(groupResult);

                    JSONObject jsonObj = jsonResult.getJSONObject("act");

                    // 取活动id
                    if (true == jsonObj.isNull("id")) {
                    } else {
                        String value = jsonObj.getString("id");
                        item.setListId(value);
                    }
                    // 取活动名称
                    if (true == jsonObj.isNull("title")) {
                    } else {
                        String value = jsonObj.getString("title");
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            item.setTitle(value);
                        }
                    }
                    // 取活动图片
                    if (true == jsonObj.isNull("img")) {
                    } else {
                        String value = jsonObj.getString("img");
                        item.setImageUrl(value);
                    }
                    // 取活动入口类型
                    if (true == jsonObj.isNull("themetype")) {
                    } else {
                        String value = jsonObj.getString("themetype");
                        // themeType is written straight to the public field, while the other
                        // values go through setters.
                        item.themeType = value;
                    }

                    groupResult.setAct(item);

                }

                // 取礼包
                if (true == jsonResult.isNull("gift")) {
                } else {

                    ItemNode item = new ItemNode(groupResult);

                    JSONObject jsonObj = jsonResult.getJSONObject("gift");

                    // 取礼包id
                    if (true == jsonObj.isNull("id")) {
                    } else {
                        String value = jsonObj.getString("id");
                        item.setListId(value);
                    }
                    // 取礼包名称
                    if (true == jsonObj.isNull("title")) {
                    } else {
                        String value = jsonObj.getString("title");
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            item.setTitle(value);
                        }
                    }
                    // 取礼包图片
                    if (true == jsonObj.isNull("img")) {
                    } else {
                        String value = jsonObj.getString("img");
                        item.setImageUrl(value);
                    }
                    // 取礼包入口类型
                    if (true == jsonObj.isNull("themetype")) {
                    } else {
                        String value = jsonObj.getString("themetype");
                        item.themeType = value;
                    }

                    groupResult.setGift(item);

                }

                // 取游戏
                if (true == jsonResult.isNull("game")) {
                } else {

                    ItemNode item = new ItemNode(groupResult);

                    JSONObject jsonObj = jsonResult.getJSONObject("game");

                    // 取游戏id
                    if (true == jsonObj.isNull("id")) {
                    } else {
                        String value = jsonObj.getString("id");
                        item.setListId(value);
                    }
                    // 取游戏名称
                    if (true == jsonObj.isNull("title")) {
                    } else {
                        String value = jsonObj.getString("title");
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            item.setTitle(value);
                        }
                    }
                    // 取游戏图片
                    if (true == jsonObj.isNull("img")) {
                    } else {
                        String value = jsonObj.getString("img");
                        item.setImageUrl(value);
                    }
                    // 取游戏入口类型
                    if (true == jsonObj.isNull("themetype")) {
                    } else {
                        String value = jsonObj.getString("themetype");
                        item.themeType = value;
                    }

                    groupResult.setGame(item);

                }

                // 取广告
                if (true == jsonResult.isNull("advert")) {
                } else {

                    ItemNode item = new ItemNode(groupResult);

                    JSONObject jsonObj = jsonResult.getJSONObject("advert");

                    // 取推广id
                    if (true == jsonObj.isNull("id")) {
                    } else {
                        String value = jsonObj.getString("id");
                        item.setListId(value);
                    }
                    // 取推广名称
                    if (true == jsonObj.isNull("title")) {
                    } else {
                        String value = jsonObj.getString("title");
                        if (StringUtils.isNotBlank(value)) {
                            value = URLDecoder.decode(value,
                                    SdkConfig.getInstance().charset);
                            item.setTitle(value);
                        }
                    }
                    // 取推广图片
                    if (true == jsonObj.isNull("img")) {
                    } else {
                        String value = jsonObj.getString("img");
                        item.setImageUrl(value);
                    }

                    // 取活动标签类型
                    if (true == jsonObj.isNull("marktype")) {
                    } else {
                        // For the advert, marktype is stored as the click type and wap_link as the
                        // click result, so the caller handles it like a banner click.
                        String value = jsonObj.getString("marktype");
                        item.setClickType(value);
                    }
                    // 取推广入口类型
                    if (true == jsonObj.isNull("themetype")) {
                    } else {
                        String value = jsonObj.getString("themetype");
                        item.themeType = value;
                    }
                    // 取推广WAP地址
                    if (true == jsonObj.isNull("wap_link")) {
                    } else {
                        String value = jsonObj.getString("wap_link");
                        item.setClickResult(value);
                    }
                    // 取推广上报标记
                    if (true == jsonObj.isNull("rptkey")) {
                    } else {
                        String value = jsonObj.getString("rptkey");
                        item.setRptKey(value);
                    }

                    groupResult.setAdvert(item);

                }

                // 取推广列表
                if (true == jsonResult.isNull("apps")) {
                    // An absent apps member replaces the server's code, even when the four entries
                    // above were read.
                    groupResult.setCode("101003");
                    groupResult.setMessage("获取数据失败-数据列表为空");
                } else {

                    List<AppInfo> groupList = new ArrayList<AppInfo>();

                    JSONArray jsonList = jsonResult.getJSONArray("apps");

                    for (int i = 0; i < jsonList.length(); i++) {
                        JSONObject jsonObj = jsonList.getJSONObject(i);

                        // Each entry passes through parseApp once for the test and once for the
                        // stored copy; only accepted entries are added.
                        if (parseApp(jsonObj) != null) {
                            groupList.add(parseApp(jsonObj));
                        }
                    }

                    if (groupList.size() > 0) {
                        groupResult.setList(groupList);
                    } else {
                        groupResult.setCode("101003");
                        groupResult.setMessage("获取数据失败-数据列表为空");
                    }
                }

            } catch (Exception e) {
                // Any exception ends as 101001, but entries already attached to the result stay
                // attached.
                e.printStackTrace();
                groupResult.setCode("101001");
                groupResult.setMessage("获取数据失败-解析出错");
            }
        } else {
            groupResult.setCode("201001");
            groupResult.setMessage("获取数据失败，网络连接不稳定或服务器未启动。");
        }

        return groupResult;
    }

    /**
     * Parses activity information from the member spelled infomation into ActInfoItem entries with
     * raw id, type and link and decoded title and label. An absent member, or an empty array,
     * gives 101003. Exceptions end as 101001 without a stack trace.
     */
    public final ListResult getActInformation(final String jsonStr) {

        Log.w(logTag, "----getActInformation jsonStr---->" + jsonStr);

        ListResult groupResult = new ListResult();

        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String code = jsonResult.getString("code");
                    groupResult.setCode(code);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    groupResult.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is kept in the label field as a string.
                    groupResult.setLabel(value);
                }

                // 取活动列表
                if (true == jsonResult.isNull("infomation")) {
                    groupResult.setCode("101003");
                    groupResult.setMessage("获取数据失败-数据列表为空");
                } else {

                    List<ActInfoItem> groupList = null;

                    JSONArray jsonList = jsonResult.getJSONArray("infomation");
                    // The list is created only for a non-empty array, so an empty one leaves it
                    // null and the check below reports 101003.
                    if (jsonList.length() > 0) {
                        groupList = new ArrayList<ActInfoItem>();
                    }

                    for (int i = 0; i < jsonList.length(); i++) {

                        // Each item is built with a reference to the result, and every element is
                        // added even when its members are absent.
                        ActInfoItem item = new ActInfoItem(groupResult);

                        JSONObject jsonObj = jsonList.getJSONObject(i);

                        // 取活动ID
                        if (true == jsonObj.isNull("id")) {
                        } else {
                            String value = jsonObj.getString("id");
                            item.id = value;
                        }
                        // 取名称
                        if (true == jsonObj.isNull("name")) {
                        } else {
                            String value = jsonObj.getString("name");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                item.title = value;
                            }
                        }
                        // 取标签
                        if (true == jsonObj.isNull("markstr")) {
                        } else {
                            String value = jsonObj.getString("markstr");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                item.label = value;
                            }
                        }

                        // 取信息类型
                        if (true == jsonObj.isNull("clicktype")) {
                        } else {
                            String value = jsonObj.getString("clicktype");
                            // clicktype and clickresult are stored raw as the item's type and link
                            // for the caller to act on.
                            item.type = value;
                        }

                        // 取信息结果
                        if (true == jsonObj.isNull("clickresult")) {
                        } else {
                            String value = jsonObj.getString("clickresult");
                            item.link = value;
                        }

                        groupList.add(item);

                    }

                    if (groupList != null && groupList.size() > 0) {
                        groupResult.setItems(groupList);
                    } else {
                        groupResult.setCode("101003");
                        groupResult.setMessage("获取数据失败-数据列表为空");
                    }
                }

            } catch (Exception e) {
                groupResult.setCode("101001");
                groupResult.setMessage("获取数据失败-解析出错");
            }
        } else {
            groupResult.setCode("201001");
            groupResult.setMessage("获取数据失败，网络连接不稳定或服务器未启动。");
        }

        return groupResult;
    }

    /**
     * Parses area news entries from arealist into ResultBuilderB items with id, report key,
     * decoded name, date and content, an image URL, and the gameid member stored in appName.
     * Unlike most parsers here it guards with isNotBlank, so input of only spaces also gives
     * 201001. An absent or empty list gives 101003.
     */
    public final PagedListResult getNewAreas(final String jsonStr) {

        Log.w(logTag, "----getNewAreas jsonStr---->" + jsonStr);

        PagedListResult groupResult = new PagedListResult();

        if (StringUtils.isNotBlank(jsonStr)) {
            try {

                JSONObject jsonResult = new JSONObject(jsonStr);

                // 取code
                if (true == jsonResult.isNull("code")) {
                } else {
                    String value = jsonResult.getString("code");
                    groupResult.setCode(value);
                }

                // 取msg
                if (true == jsonResult.isNull("msg")) {
                } else {
                    String msg = jsonResult.getString("msg");
                    groupResult.setMessage(msg);
                }

                // 取数据总数
                if (true == jsonResult.isNull("datasize")) {
                } else {
                    String value = jsonResult.getString("datasize");
                    // The total is kept as a string for paging.
                    groupResult.setTotalCount(value);
                }

                // 取新闻
                if (true == jsonResult.isNull("arealist")) {
                    groupResult.setCode("101003");
                    groupResult.setMessage("获取数据失败-数据列表为空");
                } else {

                    List<ResultBuilderB> groupList = null;

                    JSONArray jsonList = jsonResult.getJSONArray("arealist");
                    if (jsonList.length() > 0) {
                        // Created only for a non-empty array; the final check treats null and
                        // empty alike.
                        groupList = new ArrayList<ResultBuilderB>();
                    }

                    for (int i = 0; i < jsonList.length(); i++) {
                        JSONObject jsonObj = jsonList.getJSONObject(i);

                        ResultBuilderB item = new ResultBuilderB(groupResult);

                        // 取ID
                        if (true == jsonObj.isNull("id")) {
                        } else {
                            String value = jsonObj.getString("id");
                            item.id = value;
                        }
                        // 取AppsID
                        if (true == jsonObj.isNull("gameid")) {
                        } else {
                            String value = jsonObj.getString("gameid");
                            // The gameid member is stored in item.appName as a raw string.
                            item.appName = value;
                        }
                        // 取上报标识
                        if (true == jsonObj.isNull("rptkey")) {
                        } else {
                            String value = jsonObj.getString("rptkey");
                            item.rptKey = value;
                        }
                        // 取Apps名称
                        if (true == jsonObj.isNull("name")) {
                        } else {
                            String value = jsonObj.getString("name");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                item.title = value;
                            }
                        }
                        // 取Apps图片
                        if (true == jsonObj.isNull("img")) {
                        } else {
                            String value = jsonObj.getString("img");

                            item.iconUrl = value;
                        }
                        // 取时间
                        if (true == jsonObj.isNull("date")) {
                        } else {
                            String value = jsonObj.getString("date");
                            if (StringUtils.isNotBlank(value)) {
                                // Unlike the other parsers, the date is URL-decoded too, since it
                                // may carry encoded separators.
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                item.date = value;
                            }
                        }
                        // 取内容
                        if (true == jsonObj.isNull("content")) {
                        } else {
                            String value = jsonObj.getString("content");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                item.content = value;
                            }
                        }

                        // Every element becomes an item, even one with no recognised members.
                        groupList.add(item);

                    }

                    if (groupList != null && groupList.size() > 0) {
                        groupResult.setList(groupList);
                    } else {
                        groupResult.setCode("101003");
                        groupResult.setMessage("获取数据失败-数据列表为空");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                groupResult.setCode("101001");
                groupResult.setMessage("获取数据失败-解析出错");
            }
        } else {
            groupResult.setCode("201001");
            groupResult.setMessage("获取数据失败，网络连接不稳定或服务器未启动。");
        }

        return groupResult;
    }

    /**
     * Parses personal info entries: code, msg, a non-blank date as the last request time, and each
     * personalinfos element as a PersonalInfo. Each entry gets a raw id, content, link and time, a
     * decoded name, and a fixed type "0". An absent or empty list gives 101003, and exceptions end
     * as 101001 without a stack trace.
     */
    public final PersonalInfoResult getPersonalInfos(final String jsonStr) {

        Log.w(logTag, "----getPersonalInfos jsonStr---->" + jsonStr);

        PersonalInfoResult listItemResult = new PersonalInfoResult();
        if (StringUtils.isNotEmpty(jsonStr)) {
            try {

                JSONObject jsonObject = new JSONObject(jsonStr);

                if (true == jsonObject.isNull("code")) {
                } else {
                    String code = jsonObject.getString("code");
                    listItemResult.setCode(code);
                }

                if (true == jsonObject.isNull("msg")) {
                } else {
                    String msg = jsonObject.getString("msg");
                    listItemResult.setMessage(msg);
                }

                if (true == jsonObject.isNull("date")) {
                } else {
                    String value = jsonObject.getString("date");
                    if (StringUtils.isNotBlank(value)) {
                        // A blank date leaves the last request time unset.
                        listItemResult.setLastReqTime(value);
                    }
                }

                if (true == jsonObject.isNull("personalinfos")) {
                    listItemResult.setCode("101003");
                    listItemResult.setMessage("获取数据失败-数据列表为空");
                } else {

                    List<PersonalInfo> switchList = null;

                    JSONArray appgroups = jsonObject
                            .getJSONArray("personalinfos");

                    if (appgroups.length() > 0) {
                        // Created only for a non-empty array, so the loop below never adds to a
                        // null list.
                        switchList = new ArrayList<PersonalInfo>();
                    }

                    for (int i = 0; i < appgroups.length(); i++) {
                        PersonalInfo switchWitch = new PersonalInfo();

                        JSONObject appobj = appgroups.getJSONObject(i);

                        if (true == appobj.isNull("id")) {
                        } else {
                            String value = appobj.getString("id");

                            switchWitch.setId(value);
                        }

                        if (true == appobj.isNull("name")) {
                        } else {
                            String value = appobj.getString("name");
                            if (StringUtils.isNotBlank(value)) {
                                value = URLDecoder.decode(value,
                                        SdkConfig.getInstance().charset);
                                // Blank names are left unset rather than decoded.
                                switchWitch.setName(value);
                            }
                        }

                        // 无标签类型时默认为 "3"
                        if (true == appobj.isNull("marktype")) {
                            switchWitch.setMarkType("3");
                        } else {
                            String value = appobj.getString("marktype");

                            switchWitch.setMarkType(value);
                        }

                        if (true == appobj.isNull("content")) {
                        } else {
                            String value = appobj.getString("content");

                            switchWitch.setContent(value);
                        }
                        if (true == appobj.isNull("clickresult")) {
                        } else {
                            String value = appobj.getString("clickresult");

                            // clickresult is stored as the entry's WAP link.
                            switchWitch.setWapLink(value);
                        }
                        if (true == appobj.isNull("time")) {
                        } else {
                            String value = appobj.getString("time");
                            if (StringUtils.isNotBlank(value)) {
                                // Blank times are left unset.
                                switchWitch.setTime(value);
                            }
                        }


                        // Every entry parsed here is typed "0"; entries from other sources can use
                        // other types.
                        switchWitch.setType("0");

                        switchList.add(switchWitch);
                    }

                    if (switchList != null && switchList.size() > 0) {
                        // Assigned straight to the public field, only when at least one entry
                        // exists.
                        listItemResult.personalInfos = switchList;
                    } else {
                        listItemResult.setCode("101003");
                        listItemResult.setMessage("获取数据失败-数据列表为空");
                    }

                }

            } catch (Exception e) {
                listItemResult.setCode("101001");
                listItemResult.setMessage("获取数据失败-解析出错");
            }
        } else {
            listItemResult.setCode("201001");
            listItemResult.setMessage("获取数据失败，网络连接不稳定或服务器未启动。");
        }

        return listItemResult;
    }

    /**
     * Logs the reply, then applies the shared status-only parsing used by the static parse*Result
     * wrappers.
     */
    public final ApiResult sendQuitChoose(final String jsonStr) {

        Log.w(logTag, "----sendQuitChoose jsonStr---->" + jsonStr);

        return parseResult(jsonStr);
    }

    /**
     * Same shared status-only parsing as sendQuitChoose; only the log label differs.
     */
    public final ApiResult clickOnlineAct(final String jsonStr) {

        Log.w(logTag, "----clickOnlineAct jsonStr---->" + jsonStr);

        return parseResult(jsonStr);
    }
}
