/*
 * Turns raw JSON reply strings from the ad server into ApiResponse, AdItem, MenuGroup and
 * ConfigInfo objects for list, detail, comment, menu, favourites, search, category, version and
 * location screens. Most parsers follow one sequence. They log the reply through the shared
 * AdViewUtil helper and return the API-fail code when StringUtils rejects the string. They strip
 * newlines when the helper reports SDK version "7", copy the envelope fields code, msg, tid and
 * reqid onto the result, and build item lists only when the code equals "100". Envelope values are
 * stored before the item loops run, because each item copies tid and request id back from the
 * result. After parsing, empty-list checks may overwrite the server's code and message with
 * AdManager constants, and a caught JSONException or UnsupportedEncodingException becomes a fail
 * code or a null result. getAdList and getMenuList also write the tid and client settings into the
 * login SharedPreferences file.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的广告相关JSON数据
 */
public final class AdParser {

	/**
	 * Log tag passed to helper.debug at the start of each parser; it only labels log lines and has
	 * no effect on parsing.
	 */
	private String tag = "GetDataUtil";

	/**
	 * Shared AdViewUtil used for debug logging and for the SDK-version check that decides newline
	 * stripping; getMenuList also uses it to resolve a string resource id by name.
	 */
	private AdViewUtil helper;

	/**
	 * 构造
	 */
	public AdParser() {
		// Built eagerly so the helper field is already set before any parser method runs on this
		// instance.
		helper = new AdViewUtil();
	}

	/**
	 * 获取首页list列表数据的解析，包括banner列表
	 * @param context 应用上下文
	 * @param category 列表栏目分类
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getAdList(Context context, String category, String jsonStr) {

		// The reply is URL-decoded only for the log line. Any exception from that step, such as a
		// NullPointerException for a null jsonStr or an IllegalArgumentException for a malformed %
		// escape, is printed and ignored. Parsing below still works on the undecoded string.
		try
		{
			helper.debug(tag, "----getADList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The result is created up front, so each path of this method, including the failure
		// branches, returns a non-null ApiResponse with a code and a message set.
		ApiResponse mAdApiReslut = new ApiResponse();
		// Holds the server's code as a string. It stays "" when the reply has no code field, which
		// makes the "100" test below fail and leaves every list empty.
		String code = "";
		// Collects the main "p" list. Its size alone decides whether the final list-empty code is
		// applied.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		// Placeholder only: it is replaced by a fresh list for each p_recom group below.
		List<AdItem> recomlist = new ArrayList<AdItem>();
		// When StringUtils rejects the reply, nothing is parsed and the else branch returns the
		// API-fail code with the network message.
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Newlines are removed only when helper.getSdkVersion returns exactly the string
				// "7"; on any other value the reply is parsed as received. replaceAll treats its
				// first argument as a regex, here a plain newline.
				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				// Malformed JSON throws JSONException here and jumps to the read-failure branch
				// with RETUEN_CODE_FAIL.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// isNull is true both for a missing key and for a JSON null value, so either
					// case leaves code as "".
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}
				// 返回了tid时，若本地还没有保存tid，则保存用户信息
				if (!jsonObject.isNull("tid") && StringUtils.isNonNullString(jsonObject.getString("tid")))
				{
					// tid is taken only when present and non-empty according to StringUtils. It is
					// the tid copied onto each item built below, so it must be set before the
					// loops.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
					// Opens the app-private preferences file whose name AdManager supplies for the
					// logged-in user.
					SharedPreferences login = context.getSharedPreferences(AdManager.getInstance().PREFERENCE_USER_LOGIN_KEY, Context.MODE_PRIVATE);
					// The profile is written only when no tid is saved yet, so the first tid
					// received is kept and later replies leave it untouched. getMenuList, by
					// contrast, overwrites the saved tid on every non-empty value.
					if (!StringUtils.isNonNullString(login.getString(AdManager.getInstance().PREFERENCE_USER_TID_KEY, "")))
					{
						// The tid is staged together with the username, mode, channel id and app
						// id held in AppConfig, so the saved profile reflects those static values
						// at the moment of this reply.
						SharedPreferences.Editor editor = login.edit();
						editor.putString(AdManager.getInstance().PREFERENCE_USER_TID_KEY, jsonObject.getString("tid"));
						editor.putString(AdManager.getInstance().PREFERENCE_USER_NICKNAME_KEY, AppConfig.username);
						editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_KEY, AppConfig.mode);
						editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_CHANNELID_KEY, AppConfig.channelId);
						editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_APPID_KEY, AppConfig.appId);
						// commit writes synchronously on the calling thread; its boolean result is
						// not checked.
						editor.commit();
					}
				}
				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					// The request id is stored before the item loops because each item copies it
					// from the result.
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}
				if (AdManager.getInstance().isTest)
				{
				}

				// Lists are assembled only when the code is the string "100". Any other code, or a
				// missing one, skips to the empty-list checks, which then replace the server's
				// code.
				if (code.equals("100"))
				{
					// 组装banner数据列表
					if (!jsonObject.isNull("p_recom"))
					{
						// p_recom is an array of groups. Each group carries header fields (image,
						// type, image count, time) and a p_recom_content array of ads.
						JSONArray jsonArray = jsonObject.getJSONArray("p_recom");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							// A fresh list per group keeps each group's items separate. The list
							// is handed to the result only after that group's content loop
							// finishes.
							recomlist = new ArrayList<AdItem>();

							// Header values default to "" when their keys are missing or null, and
							// those defaults are copied onto each of the group's items.
							String recom_img = "";
							String recom_type_origin = "";
							String recom_nums = "";
							String recom_time = "";
							// getJSONObject throws JSONException when an element is not an object,
							// which fails the whole reply rather than skipping the element.
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							if (!jsobjinfo.isNull("p_recom_img"))
							{
								recom_img = jsobjinfo.getString("p_recom_img");
							}
							if (!jsobjinfo.isNull("p_recom_type"))
							{
								recom_type_origin = jsobjinfo.getString("p_recom_type");
							}
							if (!jsobjinfo.isNull("p_recom_nums"))
							{
								recom_nums = jsobjinfo.getString("p_recom_nums");
							}
							if (!jsobjinfo.isNull("p_recom_time"))
							{
								recom_time = jsobjinfo.getString("p_recom_time");
							}
							if (!jsobjinfo.isNull("p_recom_content"))
							{
								// A group without p_recom_content builds no items and is never
								// passed to the result, whatever its type.
								JSONArray jsonArray2 = jsobjinfo.getJSONArray("p_recom_content");
								for (int j = 0; j < jsonArray2.length(); j++)
								{
									AdItem item = new AdItem();
									JSONObject jsobjinfo2 = jsonArray2.getJSONObject(j);

									// Each content item copies the envelope tid and request id
									// plus the group's image, time and image count, so items of
									// one group share those header values.
									item.setTid(mAdApiReslut.getTid());
									item.setReqId(mAdApiReslut.getRequestId());
									item.setRecomIcon(recom_img);
									item.setRecomTime(recom_time);
									item.setRecomImageNum(recom_nums);
									if (!jsobjinfo2.isNull("adclicktype"))
									{
										// The click type is stored as the raw string; this parser
										// does not interpret it.
										item.setAdClickType(jsobjinfo2.getString("adclicktype"));
									}
									if (!jsobjinfo2.isNull("adid"))
									{
										item.setAdId(jsobjinfo2.getString("adid"));
									}

									if (!jsobjinfo2.isNull("admodtime"))
									{
										item.setAdModTime(jsobjinfo2.getString("admodtime"));
									}

									if (!jsobjinfo2.isNull("appicon"))
									{
										item.setAppIcon(jsobjinfo2.getString("appicon"));
									}

									if (!jsobjinfo2.isNull("appname"))
									{
										String appName = jsobjinfo2.getString("appname");
										if (StringUtils.isNonNullString(appName))
										{
											// appname is URL-decoded with the AppSession encoding
											// only when it is non-empty. An unsupported encoding
											// name throws UnsupportedEncodingException and sends
											// the whole reply to the read-failure branch.
											appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
										}
										item.setAppName(appName);
									}
									if (!jsobjinfo2.isNull("appversion"))
									{
										item.setAppVersion(jsobjinfo2.getString("appversion"));
									}

									if (!jsobjinfo2.isNull("apppackagename"))
									{
										item.setAppPackageName(jsobjinfo2.getString("apppackagename"));
									}
									if (!jsobjinfo2.isNull("appcode"))
									{
										// An empty appcode string stores 0. A non-empty value goes
										// through getLong, which accepts numeric strings and
										// throws JSONException for anything else. Example: "123"
										// gives 123, "" gives 0, and "abc" fails the whole reply
										// with RETUEN_CODE_FAIL.
										if (StringUtils.isNonNullString(jsobjinfo2.getString("appcode")))
										{
											item.setAppCode(jsobjinfo2.getLong("appcode"));
										}
										else
										{
											item.setAppCode(0);
										}

									}

									if (!jsobjinfo2.isNull("applink"))
									{
										item.setAppLink(jsobjinfo2.getString("applink"));
									}
									if (!jsobjinfo2.isNull("appsize"))
									{
										item.setAppSize(jsobjinfo2.getString("appsize"));
									}
									if (!jsobjinfo2.isNull("appstar"))
									{
										item.setAppStar(jsobjinfo2.getString("appstar"));
									}

									if (!jsobjinfo2.isNull("appdownloadnum"))
									{
										item.setAppDownloadNum(jsobjinfo2.getString("appdownloadnum"));
									}

									if (!jsobjinfo2.isNull("sharenum"))
									{
										item.setShareNum(jsobjinfo2.getString("sharenum"));
									}
									if (!jsobjinfo2.isNull("comnum"))
									{
										item.setCommentNum(jsobjinfo2.getString("comnum"));
									}
									if (!jsobjinfo2.isNull("favnum"))
									{
										item.setFavNum(jsobjinfo2.getString("favnum"));
									}
									// 获取该广告是接口哪个推荐的
									if (!jsobjinfo2.isNull("p_recomid"))
									{
										// The parent recommendation id comes from the ad itself
										// here, unlike getSortList, where it comes from the
										// caller.
										item.setParentRecomId(jsobjinfo2.getString("p_recomid"));
									}
									// 获取该广告是哪个关键字的
									if (!jsobjinfo2.isNull("keyid"))
									{
										item.setKeyId(jsobjinfo2.getString("keyid"));
									}
									// 获取该广告属于哪个分类的
									item.setMenuId(category);
									// Each item's menu id is set to the caller's category argument
									// just before it is added.
									recomlist.add(item);
								}

								// The group type is compared with two AdManager constants: the
								// banner type goes to the banner list and the app type to the
								// recommend list. A group with any other type, or with no type
								// (""), has its items discarded. Each matching group passes its
								// own separate list to the setter.
								if (recom_type_origin.equals(AdManager.getInstance().REFLECT_ACTION_TYPE_BANNER))
								{
									mAdApiReslut.setBannerList(recomlist);
								}else if (recom_type_origin.equals(AdManager.getInstance().REFLECT_ACTION_TYPE_APP))
								{
									mAdApiReslut.setRecommendList(recomlist);
								}
							}
						}
					}
					// 组装广告列表数据
					if (!jsonObject.isNull("p"))
					{
						// The main list is a flat array of ad objects, one AdItem per element,
						// kept in reply order.
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());

							if (!jsobjinfo.isNull("score"))
							{
								// score is URL-decoded like appname, so a score sent as text with
								// % escapes is stored decoded.
								String score = jsobjinfo.getString("score");
								if (StringUtils.isNonNullString(score))
								{
									score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
								}
								adItem.setScore(score);
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									// An empty slogan is stored as "" without decoding; a JSON
									// null leaves the slogan unset.
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId(category);
							// Items keep the caller's category as menu id, set on the line above.
							itemlist.add(adItem);
						}
						// The item list is set only when "p" is present. Otherwise getItemList
						// returns whatever a new ApiResponse holds, which the null test below
						// allows for.
						mAdApiReslut.setItemList(itemlist);
					}

				}

				if (mAdApiReslut.getItemList() == null || mAdApiReslut.getItemList().size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_NULL;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无推荐位数据记录");
				}
				if (mAdApiReslut.getItemList() == null || mAdApiReslut.getItemList().size() == 0)
				{
					code = "300";
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无推荐位数据记录");
				}
				// These three checks run in order and each one overwrites code and message. When
				// itemlist is empty, this last check always fires, so the caller receives
				// RETUEN_CODE_FAIL_NULL_LIST with its message even if the server sent "100".
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无列表数据记录");
				}

			}
			catch (JSONException e)
			{
				// On a JSON failure the code and message are replaced, but fields already set on
				// the result, such as tid or a banner list, stay on it.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				// A decoding failure on any URL-encoded text field is reported with the same code
				// and message as a JSON failure.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}

		}
		else
		{
			// Reached only when StringUtils rejected the reply string; the message blames the
			// network or the server.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");

		}

		// Returns the result object that was filled in place; callers distinguish outcomes only by
		// its code.
		return mAdApiReslut;

	}


	/**
	 * 获取广告详情页面数据的解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getAdDetail(Context context, AdItem item, String jsonStr) {
		try
		{
			// Same log-only decode as in getAdList: any exception is printed and parsing continues
			// with the raw string.
			helper.debug(tag, "----getADDetail jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// The first list, for p_recom items; the local variable recomlist is later reassigned for
		// the concern and comment sections.
		List<AdItem> recomlist = new ArrayList<AdItem>();
		// Keeps a reference to the first list even after recomlist is reassigned, so the
		// recommend-empty check near the end looks only at p_recom items.
		List<AdItem> recommendlist = recomlist;
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Same SDK "7" newline stripping as the other parsers, applied before the
				// JSONObject is built.
				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					// Unlike getAdList, tid is copied here from any non-null value without an
					// emptiness check, and nothing is written to preferences.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				if (!jsonObject.isNull("reqid"))
				{
					// Request id is stored before the loops so each detail sub-item can copy it.
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}
				if (AdManager.getInstance().isTest)
				{
				}

				// Detail sections are built only for code "100"; otherwise both closing checks
				// fire and the selected-ad check sets the final code.
				if (code.equals("100"))
				{
					// 组装详情底部推荐位数据列表
					if (!jsonObject.isNull("p_recom"))
					{
						// Here p_recom is a flat array of ad objects, not the grouped form
						// getAdList reads.
						JSONArray jsonArray = jsonObject.getJSONArray("p_recom");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item2 = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							item2.setTid(mAdApiReslut.getTid());
							// Each recommend item carries the reply's tid and request id, used
							// when the item is later reported.
							item2.setReqId(mAdApiReslut.getRequestId());
							// 存储进入详情的id
							item2.setMenuId(item.getMenuId());
							if (!jsobjinfo.isNull("adid"))
							{
								item2.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								item2.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								item2.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								// An empty appname is stored as "" rather than decoded; a missing
								// one leaves the name unset.
								item2.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								item2.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								item2.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									// Same appcode rule as above: numeric text becomes a long,
									// empty text gives 0, and other text fails the whole reply.
									item2.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									item2.setAppCode(0);
								}

							}

							if (!jsobjinfo.isNull("applink"))
							{
								item2.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								item2.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								item2.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								item2.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								item2.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								item2.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								item2.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								item2.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								item2.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							item2.setMenuId("0");
							recomlist.add(item2);
						}
						// This list is the one recommendlist still points to, so it decides the
						// recommend-empty check.
						mAdApiReslut.setRecommendList(recomlist);
					}
					// 组装详情底部猜你喜欢数据列表
					if (!jsonObject.isNull("p_concern"))
					{
						// A fresh list keeps concern items out of the recommend list;
						// recommendlist still refers to the earlier list.
						recomlist = new ArrayList<AdItem>();

						JSONArray jsonArray = jsonObject.getJSONArray("p_concern");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item2 = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							item2.setTid(mAdApiReslut.getTid());
							item2.setReqId(mAdApiReslut.getRequestId());
							// 存储进入详情的id
							item2.setMenuId(item.getMenuId());
							if (!jsobjinfo.isNull("adid"))
							{
								// Concern items are read with the same keys and rules as the
								// recommend items above.
								item2.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								item2.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								item2.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								item2.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								item2.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								item2.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									item2.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									item2.setAppCode(0);
								}

							}

							if (!jsobjinfo.isNull("applink"))
							{
								item2.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								item2.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								item2.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								item2.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								item2.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								item2.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								item2.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								item2.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								item2.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							item2.setMenuId("0");
							recomlist.add(item2);
						}
						// Concern items are passed through their own setter and do not affect the
						// closing checks.
						mAdApiReslut.setConcernList(recomlist);
					}
					// 组装详情底部评论数据列表
					if (!jsonObject.isNull("p_comment"))
					{
						// Another fresh list, this time for comments, which are stored under the
						// result's item list.
						recomlist = new ArrayList<AdItem>();

						JSONArray jsonArray = jsonObject.getJSONArray("p_comment");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item2 = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							item2.setTid(mAdApiReslut.getTid());
							item2.setReqId(mAdApiReslut.getRequestId());
							// 存储进入详情的id
							item2.setMenuId(item.getMenuId());
							String cName = "";
							if (!jsobjinfo.isNull("name"))
							{
								String tmpName = jsobjinfo.getString("name");
								if (StringUtils.isNonNullString(tmpName))
								{
									// A non-empty name is URL-decoded; an empty one is stored as
									// received, so the stored name is "" rather than unset.
									cName = java.net.URLDecoder.decode(tmpName, AppSession.getInstance().encoding);
								}
								else
								{
									cName = tmpName;
								}
								item2.setName(cName);
							}
							String cTime = "";
							if (!jsobjinfo.isNull("time"))
							{
								String tmpTime = jsobjinfo.getString("time");
								cTime = tmpTime;
								// Time, star and isshow are stored exactly as the server sends
								// them, with no decoding or validation.
								item2.setCommentTime(cTime);
							}
							String cStar = "";
							if (!jsobjinfo.isNull("star"))
							{
								String tmpStar = jsobjinfo.getString("star");
								cStar = tmpStar;
								item2.setStar(cStar);
							}
							String cIsShow = "";
							if (!jsobjinfo.isNull("isshow"))
							{
								String tmpIsShow = jsobjinfo.getString("isshow");
								cIsShow = tmpIsShow;
								item2.setIsShow(cIsShow);
							}

							String cContent = "";
							if (!jsobjinfo.isNull("content"))
							{
								String tmpContent = jsobjinfo.getString("content");
								if (StringUtils.isNonNullString(tmpContent))
								{
									// Comment text is decoded the same way as the name: decoded
									// when non-empty, stored as received when empty.
									cContent = java.net.URLDecoder.decode(tmpContent, AppSession.getInstance().encoding);
								}
								else
								{
									cContent = tmpContent;
								}
								item2.setContent(cContent);
							}
							// No "0" assignment follows here, so comment items keep the entry
							// item's menu id copied above.
							recomlist.add(item2);
						}
						// Comments fill the result's item list; this method has no separate
						// comment-list field.
						mAdApiReslut.setItemList(recomlist);
					}
					// 组装App应用信息，详细数据
					if (!jsonObject.isNull("p"))
					{
						// Here "p" is a single object rather than an array; get returns it as
						// Object and it is cast to JSONObject.
						JSONObject jsobjinfo = (JSONObject)jsonObject.get("p");

						// String.valueOf turns the object into its JSON text, which is then
						// checked with StringUtils.isValidString before the selected ad is built.
						if (StringUtils.isValidString(String.valueOf(jsobjinfo)))
						{
							AdItem adItem = new AdItem();

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							// Set from the entry item but replaced by "0" a few lines below, so
							// the selected ad ends with menu id "0".
							adItem.setMenuId(item.getMenuId());

							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId("0");

							// App详情详细简介
							if (!jsobjinfo.isNull("content"))
							{
								String appDetailContent = jsobjinfo.getString("content");
								if (StringUtils.isNonNullString(appDetailContent))
								{
									// The long description is decoded only when non-empty, like
									// the other text fields.
									appDetailContent = java.net.URLDecoder.decode(appDetailContent, AppSession.getInstance().encoding);
								}
								adItem.setContent(appDetailContent);
							}
							// App详情屏幕截图
							if (!jsobjinfo.isNull("imageurl"))
							{
								// The screenshot URL is stored as one raw string; it is not split
								// here even if it holds several addresses.
								adItem.setImageUrl(jsobjinfo.getString("imageurl"));
							}
							// App详情开发者信息
							if (!jsobjinfo.isNull("appdevelop"))
							{
								adItem.setDeveloper(jsobjinfo.getString("appdevelop"));
							}
							// App详情分享信息
							if (!jsobjinfo.isNull("appshare"))
							{
								String appShare = jsobjinfo.getString("appshare");
								if (StringUtils.isNonNullString(appShare))
								{
									appShare = java.net.URLDecoder.decode(appShare, AppSession.getInstance().encoding);
								}
								// Share text is decoded like the description before it is stored.
								adItem.setAppShare(appShare);
							}
							// The selected ad is set only when "p" exists and passes the text
							// check; otherwise the check below applies.
							mAdApiReslut.setSelectedAd(adItem);
						}

					}

				}

				// Tests the p_recom list through the saved reference; an empty or absent p_recom
				// sets RETUEN_CODE_NULL.
				if (recommendlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_NULL;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无详情推荐位数据记录");
				}
				// Runs after the recommend check, so when both fire the caller receives
				// RETUEN_CODE_FAIL_NULL_MSG. Example: code "100" with only p_concern present
				// leaves no recommend items and no selected ad, and the final code is the
				// missing-detail one.
				if (mAdApiReslut.getSelectedAd() == null)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_MSG;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无详情数据记录");
				}


			}
			catch (JSONException e)
			{
				// Sections parsed before the failure stay on the result; only code and message are
				// replaced.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告详情数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告详情数据-读取失败");
			}

		}
		else
		{
			// Returned when the reply string was rejected before any parsing.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取广告详情数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 提交广告评论数据的解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse submitAdComment(Context context, String jsonStr) {
		// The reply is logged as received, without URL decoding.
		helper.debug(tag, "----submitADComment jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		// A rejected reply gets the API-fail code without any parsing.
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// The only reply-only parser that strips newlines, because it is the only one of
				// them that receives a Context.
				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are read from the reply; any other field in it is ignored.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				// Only JSONException can occur here, since this method does no URL decoding.
				e.printStackTrace();
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("提交评论数据-读取失败");
			}

		}
		else
		{
			// The result carries the API-fail code with a submit-specific message.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("提交广告评论数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取广告评论列表数据的解析
	 * @param context 应用上下文
	 * @param item 评论所属的广告
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getAdCommentList(Context context, AdItem item, String jsonStr) {
		try
		{
			// Log-only decode; failures are printed and ignored.
			helper.debug(tag, "----getADCommentList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Collects the comment items; its size alone decides the final empty check.
		List<AdItem> recomlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				//返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					// datasize is stored on the result and also copied onto each comment as its
					// total.
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				//返回list列表单页数据的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}
				// 组装顶部评论打分数据
				if (!jsonObject.isNull("averstar"))
				{
					// Star summary values are stored on the result before the loop, because each
					// comment item copies them.
					mAdApiReslut.setAverStar(jsonObject.getString("averstar"));
				}
				if (!jsonObject.isNull("fivestarnum"))
				{
					mAdApiReslut.setFiveStarCount(jsonObject.getString("fivestarnum"));
				}
				if (!jsonObject.isNull("fourstarnum"))
				{
					mAdApiReslut.setFourStarCount(jsonObject.getString("fourstarnum"));
				}
				if (!jsonObject.isNull("threestarnum"))
				{
					mAdApiReslut.setThreeStarCount(jsonObject.getString("threestarnum"));
				}
				if (!jsonObject.isNull("twostarnum"))
				{
					mAdApiReslut.setTwoStarCount(jsonObject.getString("twostarnum"));
				}
				if (!jsonObject.isNull("onestarnum"))
				{
					// The five star counts are kept as raw strings and not summed or checked
					// against datasize.
					mAdApiReslut.setOneStarCount(jsonObject.getString("onestarnum"));
				}
				if (AdManager.getInstance().isTest)
				{
				}

				// Comments are built only when the code is "100"; otherwise the empty check below
				// replaces the server's code.
				if (code.equals("100"))
				{
					// 组装评论数据列表
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item2 = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							item2.setAverageStar(mAdApiReslut.getAverStar());
							item2.setFiveStarNum(mAdApiReslut.getFiveStarCount());
							item2.setFourStarNum(mAdApiReslut.getFourStarCount());
							item2.setThreeStarNum(mAdApiReslut.getThreeStarCount());
							item2.setTwoStarNum(mAdApiReslut.getTwoStarCount());
							item2.setOneStarNum(mAdApiReslut.getOneStarCount());
							// datasize is reused as each comment's total count. When the reply
							// lacks datasize, each item gets whatever the result's getter returns.
							item2.setCommentTotal(mAdApiReslut.getDataSize());
							// 存储评论所属广告的adid
							item2.setAdId(item.getAdId());
							String cName = "";
							if (!jsobjinfo.isNull("name"))
							{
								String tmpName = jsobjinfo.getString("name");
								if (StringUtils.isNonNullString(tmpName))
								{
									// A non-empty commenter name is URL-decoded; an empty one is
									// stored unchanged as "".
									cName = java.net.URLDecoder.decode(tmpName, AppSession.getInstance().encoding);
								}
								else
								{
									cName = tmpName;
								}
								item2.setName(cName);
							}
							String cTime = "";
							if (!jsobjinfo.isNull("time"))
							{
								String tmpTime = jsobjinfo.getString("time");
								cTime = tmpTime;
								// Time is stored raw; the intermediate variables only hold the
								// string.
								item2.setCommentTime(cTime);
							}
							String cStar = "";
							if (!jsobjinfo.isNull("star"))
							{
								String tmpStar = jsobjinfo.getString("star");
								cStar = tmpStar;
								// The star rating stays a string and is not range-checked.
								item2.setStar(cStar);
							}
							String cIsShow = "";
							if (!jsobjinfo.isNull("isshow"))
							{
								String tmpIsShow = jsobjinfo.getString("isshow");
								cIsShow = tmpIsShow;
								item2.setIsShow(cIsShow);
							}

							String cContent = "";
							if (!jsobjinfo.isNull("content"))
							{
								String tmpContent = jsobjinfo.getString("content");
								if (StringUtils.isNonNullString(tmpContent))
								{
									// Comment text follows the same decode-if-non-empty rule as
									// the name.
									cContent = java.net.URLDecoder.decode(tmpContent, AppSession.getInstance().encoding);
								}
								else
								{
									cContent = tmpContent;
								}
								item2.setContent(cContent);
							}
							// Each comment item carries the ad id of the caller's item, set just
							// above, so comments stay tied to the ad they were requested for.
							recomlist.add(item2);
						}
						// Set only when "p" is present; the empty check below reads the local
						// list, not this field.
						mAdApiReslut.setItemList(recomlist);
					}

				}

				// An empty comment list replaces the code with RETUEN_CODE_FAIL_NULL, even when
				// the server reported "100" with an empty "p" array.
				if (recomlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无评论数据记录");
				}


			}
			catch (JSONException e)
			{
				// Star summaries read before the failure remain on the result.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告评论数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告评论数据-读取失败");
			}

		}
		else
		{
			// A rejected reply string gets the API-fail code and a comment-specific message.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取广告评论数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 广告列表点击量上报数据的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse reportAdClick(String jsonStr) {
		// Logged raw; this method takes no Context and never strips newlines.
		helper.debug(tag, "----reportADClick jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// A malformed reply becomes the read-failure code below instead of an exception.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are copied; the caller decides success from the code.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// The fail constant from AdManager replaces any server code.
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("点击广告上报数据-读取失败");
			}

		}
		else
		{
			// Used when StringUtils rejects the reply string.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("点击广告上报数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 广告列表有效展示后上报数据的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse reportAdValidShow(String jsonStr) {
		// Logged raw, without decoding.
		helper.debug(tag, "----reportADValidShow jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Parsed as received; newlines are never stripped here.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are taken from the reply.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// Parse failures are reported with the shared fail code.
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("广告有效展示后上报数据-读取失败");
			}

		}
		else
		{
			// Rejected replies get the API-fail code.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("广告有效展示后上报数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取菜单数据和首页list列表数据的解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getMenuList(Context context, String jsonStr, String category) {

		try
		{
			// Log-only decode; exceptions are printed and ignored.
			helper.debug(tag, "----getMenuList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Three lists: main items, a flat menu list and a per-group banner or recommend list.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		List<AdItem> menulist = new ArrayList<AdItem>();
		// Replaced by a fresh list for each p_recom group below.
		List<AdItem> recomlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Same SDK "7" newline stripping as the other parsers.
				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					// datasize and pagesize are stored as raw strings for paging.
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}
				// The editor is opened before any fields are read. Values staged on it are written
				// together by the single commit further down.
				SharedPreferences login = context.getSharedPreferences(AdManager.getInstance().PREFERENCE_USER_LOGIN_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = login.edit();
				// 每次返回数据都会有个tid，用户名
				if (!jsonObject.isNull("tid") && StringUtils.isNonNullString(jsonObject.getString("tid")))
				{
					// Unlike getAdList, the tid is staged whenever it is non-empty, replacing any
					// saved tid along with the AppConfig profile values.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
					editor.putString(AdManager.getInstance().PREFERENCE_USER_TID_KEY, jsonObject.getString("tid"));
					editor.putString(AdManager.getInstance().PREFERENCE_USER_NICKNAME_KEY, AppConfig.username);
					editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_KEY, AppConfig.mode);
					editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_CHANNELID_KEY, AppConfig.channelId);
					editor.putString(AdManager.getInstance().PREFERENCE_USER_PHONE_APPID_KEY, AppConfig.appId);


				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					// Request id is stored before the menu and item loops, which copy it.
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}
				// Default splash time "2000" is kept only when the key is missing or null. A
				// present but empty value replaces it with "", because the assignment happens even
				// though decoding is skipped.
				String strSplash_time = "2000";
				// 获取开屏广告的显示时间
				if (!jsonObject.isNull("splash_time"))
				{
					strSplash_time = jsonObject.getString("splash_time");
					if (StringUtils.isNonNullString(strSplash_time))
					{
						strSplash_time = java.net.URLDecoder.decode(strSplash_time, AppSession.getInstance().encoding);
					}
				}
				String strSugghint_time = "";
				// 获取反馈提示
				if (!jsonObject.isNull("sugghint"))
				{
					// Hint text defaults to "" and is decoded only when non-empty.
					strSugghint_time = jsonObject.getString("sugghint");
					if (StringUtils.isNonNullString(strSugghint_time))
					{
						strSugghint_time = java.net.URLDecoder.decode(strSugghint_time, AppSession.getInstance().encoding);
					}
				}
				String strLinkhint_time = "";
				// 获取链接提示
				if (!jsonObject.isNull("linkhint"))
				{
					// Same rule as the previous hint: missing leaves "", empty stays "", non-empty
					// is decoded.
					strLinkhint_time = jsonObject.getString("linkhint");
					if (StringUtils.isNonNullString(strLinkhint_time))
					{
						strLinkhint_time = java.net.URLDecoder.decode(strLinkhint_time, AppSession.getInstance().encoding);
					}
				}
				//提示资源标识获取
				int jzad_30_download_tips = 0;
				// The default download tip comes from the string resource with this name, resolved
				// to an id by the helper.
				String rName = "jzad_30_download_tips";
				jzad_30_download_tips = helper.getResId(context, rName);
				// A server download_tips value replaces the resource text, including an empty
				// value, which clears it.
				String strDownload_tips = context.getString(jzad_30_download_tips);
				// 获取后台是否配置了二次下载提示语
				if (!jsonObject.isNull("download_tips"))
				{
					strDownload_tips = jsonObject.getString("download_tips");
					if (StringUtils.isNonNullString(strDownload_tips))
					{
						strDownload_tips = java.net.URLDecoder.decode(strDownload_tips, AppSession.getInstance().encoding);
					}
				}
				// 获取评论之前的备注语
				String strFeedback_remark = "";
				if (!jsonObject.isNull("remark"))
				{
					// The remark is decoded like the hints; a missing key leaves "".
					strFeedback_remark = jsonObject.getString("remark");
					if (StringUtils.isNonNullString(strFeedback_remark))
					{
						strFeedback_remark = java.net.URLDecoder.decode(strFeedback_remark, AppSession.getInstance().encoding);
					}
				}
				// 获取跳转到评论列表按钮自定义文字
				String strComment_button_text = "";
				if (!jsonObject.isNull("comment_button_text"))
				{
					// The button text follows the same decode-if-non-empty rule.
					strComment_button_text = jsonObject.getString("comment_button_text");
					if (StringUtils.isNonNullString(strComment_button_text))
					{
						strComment_button_text = java.net.URLDecoder.decode(strComment_button_text, AppSession.getInstance().encoding);
					}
				}
				//获取开屏页图片的url地址
				String strSplash_url = "";
				if (!jsonObject.isNull("splash"))
				{
					// The splash image URL is stored raw, without decoding.
					strSplash_url = jsonObject.getString("splash");
				}
				// All seven settings are staged, using their defaults when the reply lacks them,
				// so a reply without these keys resets them to "" or the defaults.
				editor.putString(AdManager.getInstance().PREFERENCE_SPLASH_TIME_KEY, strSplash_time);
				editor.putString(AdManager.getInstance().PREFERENCE_FEEDBACK_SUGGHINT_KEY, strSugghint_time);
				editor.putString(AdManager.getInstance().PREFERENCE_FEEDBACK_LINKHINT_KEY, strLinkhint_time);
				editor.putString(AdManager.getInstance().PREFERENCE_DOWNLOAD_TIPS_KEY, strDownload_tips);
				editor.putString(AdManager.getInstance().PREFERENCE_FEEDBACK_REMARK_KEY, strFeedback_remark);
				editor.putString(AdManager.getInstance().PREFERENCE_COMMENT_BUTTON_KEY, strComment_button_text);
				editor.putString(AdManager.getInstance().PREFERENCE_SPLASH_URL_KEY, strSplash_url);

				// The single commit persists the staged tid and settings. It runs before the code
				// check, so settings are saved even when the code is not "100" and no lists are
				// built.
				editor.commit();
				if (AdManager.getInstance().isTest)
				{
				}

				// Menus, banners and items are assembled only for code "100".
				if (code.equals("100"))
				{
					// 组装菜单数据列表
					if (!jsonObject.isNull("p_menu"))
					{
						// p_menu holds root menu entries, each optionally with a p_submenu array.
						JSONArray jsonArray = jsonObject.getJSONArray("p_menu");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							item.setTid(mAdApiReslut.getTid());
							// Menu entries also carry the envelope tid and request id.
							item.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("id"))
							{
								item.setMenuId(jsobjinfo.getString("id"));
							}
							if (!jsobjinfo.isNull("icon"))
							{
								item.setMenuIcon(jsobjinfo.getString("icon"));
							}
							if (!jsobjinfo.isNull("icon_down"))
							{
								item.setMenuIconDown(jsobjinfo.getString("icon_down"));
							}

							if (!jsobjinfo.isNull("type_new"))
							{
								// Root menus read their type from "type_new", whereas
								// getSortDefaultKeys reads "type".
								item.setMenuType(jsobjinfo.getString("type_new"));
							}
							if (!jsobjinfo.isNull("name"))
							{
								String appName = jsobjinfo.getString("name");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								// Menu names are URL-decoded when non-empty.
								item.setName(appName);
							}
							// 获取入口列表的url
							if (!jsobjinfo.isNull("url"))
							{
								item.setMenuUrl(jsobjinfo.getString("url"));
							}
							// 标示菜单根列表
							item.setMenuParentId("0");

							// Root entries, which have parent id "0" set just above, get their
							// array index as order number.
							item.setMenuOrderNo(i);
							// The root is added before its sub-menus, so the flat list holds each
							// parent directly followed by its children.
							menulist.add(item);

							if (!jsobjinfo.isNull("p_submenu"))
							{
								// Sub-menus are flattened into the same list instead of being
								// nested under the root item.
								JSONArray jsonArray2 = jsobjinfo.getJSONArray("p_submenu");
								for (int j = 0; j < jsonArray2.length(); j++)
								{
									AdItem item2 = new AdItem();
									JSONObject jsobjinfo2 = jsonArray2.getJSONObject(j);
									item2.setTid(mAdApiReslut.getTid());
									item2.setReqId(mAdApiReslut.getRequestId());
									if (!jsobjinfo2.isNull("id"))
									{
										item2.setMenuId(jsobjinfo2.getString("id"));
									}
									if (!jsobjinfo2.isNull("icon"))
									{
										item2.setMenuIcon(jsobjinfo2.getString("icon"));
									}
									if (!jsobjinfo2.isNull("icon_down"))
									{
										item2.setMenuIconDown(jsobjinfo2.getString("icon_down"));
									}
									if (!jsobjinfo2.isNull("name"))
									{
										String appName = jsobjinfo2.getString("name");
										if (StringUtils.isNonNullString(appName))
										{
											appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
										}
										item2.setName(appName);
									}
									// 获取入口列表的url
									if (!jsobjinfo2.isNull("url"))
									{
										item2.setMenuUrl(jsobjinfo2.getString("url"));
									}
									// 获取菜单列表跳转类型
									if (!jsobjinfo2.isNull("type_new"))
									{
										item2.setMenuType(jsobjinfo2.getString("type_new"));
									}
									// 标示所属的父菜单
									item2.setMenuParentId(item.getMenuId());

									// A sub-menu's order is the root index plus its own index.
									// Example: root at index 2 with three sub-menus gives them
									// orders 2, 3 and 4, while the root itself also has order 2.
									item2.setMenuOrderNo(i + j);
									// Sub-menus carry their root's menu id as parent id, set on
									// the line above; a root without an id passes on whatever its
									// getter returns.
									menulist.add(item2);
								}
							}

						}
					}
					// Called whenever the code is "100", even without p_menu, in which case an
					// empty list is set.
					mAdApiReslut.setMenuList(menulist);
					// 组装banner数据列表
					if (!jsonObject.isNull("p_recom"))
					{
						// Same grouped banner parsing as getAdList: one fresh list per group,
						// routed by type.
						JSONArray jsonArray = jsonObject.getJSONArray("p_recom");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							recomlist = new ArrayList<AdItem>();

							String recom_img = "";
							String recom_type_origin = "";
							String recom_time = "";
							String recom_nums = "";
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							if (!jsobjinfo.isNull("p_recom_img"))
							{
								recom_img = jsobjinfo.getString("p_recom_img");
							}
							if (!jsobjinfo.isNull("p_recom_type"))
							{
								recom_type_origin = jsobjinfo.getString("p_recom_type");
							}
							if (!jsobjinfo.isNull("p_recom_time"))
							{
								recom_time = jsobjinfo.getString("p_recom_time");
							}
							if (!jsobjinfo.isNull("p_recom_nums"))
							{
								recom_nums = jsobjinfo.getString("p_recom_nums");
							}
							if (!jsobjinfo.isNull("p_recom_content"))
							{
								JSONArray jsonArray2 = jsobjinfo.getJSONArray("p_recom_content");
								for (int j = 0; j < jsonArray2.length(); j++)
								{
									// Each content item copies the envelope ids and the group's
									// image, time and image count.
									AdItem item = new AdItem();
									JSONObject jsobjinfo2 = jsonArray2.getJSONObject(j);

									item.setTid(mAdApiReslut.getTid());
									item.setReqId(mAdApiReslut.getRequestId());
									item.setRecomIcon(recom_img);
									item.setRecomTime(recom_time);
									item.setRecomImageNum(recom_nums);
									if (!jsobjinfo2.isNull("adclicktype"))
									{
										item.setAdClickType(jsobjinfo2.getString("adclicktype"));
									}
									if (!jsobjinfo2.isNull("adid"))
									{
										item.setAdId(jsobjinfo2.getString("adid"));
									}

									if (!jsobjinfo2.isNull("admodtime"))
									{
										item.setAdModTime(jsobjinfo2.getString("admodtime"));
									}

									if (!jsobjinfo2.isNull("appicon"))
									{
										item.setAppIcon(jsobjinfo2.getString("appicon"));
									}

									if (!jsobjinfo2.isNull("appname"))
									{
										String appName = jsobjinfo2.getString("appname");
										if (StringUtils.isNonNullString(appName))
										{
											appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
										}
										item.setAppName(appName);
									}
									if (!jsobjinfo2.isNull("appversion"))
									{
										item.setAppVersion(jsobjinfo2.getString("appversion"));
									}

									if (!jsobjinfo2.isNull("apppackagename"))
									{
										item.setAppPackageName(jsobjinfo2.getString("apppackagename"));
									}
									if (!jsobjinfo2.isNull("appcode"))
									{
										if (StringUtils.isNonNullString(jsobjinfo2.getString("appcode")))
										{
											// Same appcode rule: numeric text is stored as a long,
											// empty text as 0, and other text fails the reply.
											item.setAppCode(jsobjinfo2.getLong("appcode"));
										}
										else
										{
											item.setAppCode(0);
										}

									}

									if (!jsobjinfo2.isNull("applink"))
									{
										item.setAppLink(jsobjinfo2.getString("applink"));
									}
									if (!jsobjinfo2.isNull("appsize"))
									{
										item.setAppSize(jsobjinfo2.getString("appsize"));
									}
									if (!jsobjinfo2.isNull("appstar"))
									{
										item.setAppStar(jsobjinfo2.getString("appstar"));
									}

									if (!jsobjinfo2.isNull("appdownloadnum"))
									{
										item.setAppDownloadNum(jsobjinfo2.getString("appdownloadnum"));
									}

									if (!jsobjinfo2.isNull("sharenum"))
									{
										item.setShareNum(jsobjinfo2.getString("sharenum"));
									}
									if (!jsobjinfo2.isNull("comnum"))
									{
										item.setCommentNum(jsobjinfo2.getString("comnum"));
									}
									if (!jsobjinfo2.isNull("favnum"))
									{
										item.setFavNum(jsobjinfo2.getString("favnum"));
									}
									// 获取该广告是接口哪个推荐的
									if (!jsobjinfo2.isNull("p_recomid"))
									{
										item.setParentRecomId(jsobjinfo2.getString("p_recomid"));
									}
									// 获取该广告是哪个关键字的
									if (!jsobjinfo2.isNull("keyid"))
									{
										item.setKeyId(jsobjinfo2.getString("keyid"));
									}
									// 获取该广告属于哪个分类的
									item.setMenuId(category);
									recomlist.add(item);
								}

								// Groups whose type matches neither AdManager constant are
								// dropped.
								if (recom_type_origin.equals(AdManager.getInstance().REFLECT_ACTION_TYPE_BANNER))
								{
									mAdApiReslut.setBannerList(recomlist);
								}else if (recom_type_origin.equals(AdManager.getInstance().REFLECT_ACTION_TYPE_APP))
								{
									mAdApiReslut.setRecommendList(recomlist);
								}
							}
						}
					}
					// 组装广告列表数据
					if (!jsonObject.isNull("p"))
					{
						// The main list is parsed exactly as in getAdList, with the caller's
						// category as each item's menu id.
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());

							if (!jsobjinfo.isNull("score"))
							{
								String score = jsobjinfo.getString("score");
								if (StringUtils.isNonNullString(score))
								{
									score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
								}
								adItem.setScore(score);
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId(category);
							itemlist.add(adItem);
						}
						// Set only when "p" is present.
						mAdApiReslut.setItemList(itemlist);
					}

				}

				if (mAdApiReslut.getItemList() == null || mAdApiReslut.getItemList().size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_NULL;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无推荐位数据记录");
				}
				if (mAdApiReslut.getItemList() == null || mAdApiReslut.getItemList().size() == 0)
				{
					code = "300";
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无推荐位数据记录");
				}
				// When itemlist is empty this check overrides the two before it.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无列表数据记录");
				}
				// Checked last, so an empty menu list decides the final code. Example: code "100"
				// with items but no p_menu returns RETUEN_CODE_FAIL_NULL_MENU, even though items
				// were parsed.
				if (menulist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_MENU;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无菜单数据记录");
				}

			}
			catch (JSONException e)
			{
				// Settings committed before the failure stay saved; the result still carries
				// anything already set on it.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply reuses getAdList's message text.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取收藏列表的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getStoreList(Context context, String jsonStr) {
		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----getStoreList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Holds favourite items; its size decides the final empty check.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}

				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					// tid is copied from any non-null value and is not saved to preferences.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Favourite items are built only for code "100".
				if (code.equals("100"))
				{
					// 组装列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							// 应用收藏时间
							if (!jsobjinfo.isNull("storetime"))
							{
								// The store time is kept as the raw string the server sends.
								adItem.setStoreTime(jsobjinfo.getString("storetime"));
							}
							// app应用描述
							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									// Slogans are decoded when non-empty.
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									// Same appcode rule as the other item parsers.
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId("0");
							// Each favourite gets menu id "0", set on the line above, instead of a
							// caller category.
							itemlist.add(adItem);
						}
						mAdApiReslut.setItemList(itemlist);
					}

				}

				// An empty favourites list replaces the code with RETUEN_CODE_FAIL_NULL_LIST.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无收藏列表数据记录");
				}

			}
			catch (JSONException e)
			{
				// Parse failures report the shared fail code with a favourites-specific message.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("收藏列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("收藏列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取收藏列表数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取兴趣组数据的解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getInterestGroups(Context context, String jsonStr) {

		try
		{
			// Log-only decode; any exception is printed and ignored.
			helper.debug(tag, "----getInterest jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				// The reply is parsed after any newline stripping.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}

				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					// tid and request id are stored on the result but not copied onto the group
					// items below.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Groups are built only for code "100".
				if (code.equals("100"))
				{
					// 组装数据列表
					if (!jsonObject.isNull("p_menu"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p_menu");
						// The array length is read once, before the loop.
						int len = jsonArray.length();
						// This list holds MenuGroup objects rather than AdItem.
						List<MenuGroup> recomlist = new ArrayList<MenuGroup>();
						for (int i = 0; i < len; i++)
						{
							JSONObject json = jsonArray.getJSONObject(i);
							MenuGroup group = new MenuGroup();
							if (!json.isNull("id"))
							{
								// A group keeps its id and style as raw strings.
								group.setId(json.getString("id"));
							}
							if (!json.isNull("style"))
							{
								group.setStyle(json.getString("style"));
							}
							if (!json.isNull("p_submenu"))
							{
								JSONArray jsonArray2 = json.getJSONArray("p_submenu");
								int len2 = jsonArray2.length();
								// A fresh list per group holds that group's sub-menu items.
								List<AdItem> list = new ArrayList<AdItem>();
								for (int j = 0; j < len2; j++)
								{
									AdItem item = new AdItem();
									JSONObject jsobjinfo = jsonArray2.getJSONObject(j);
									// The parent id is the group's position as a string, not its
									// id. Example: items of the second group get parent id "1".
									item.setMenuParentId(String.valueOf(i));
									// Order restarts at 0 within each group.
									item.setMenuOrderNo(j);
									if (!jsobjinfo.isNull("id"))
									{
										item.setMenuId(jsobjinfo.getString("id"));
									}
									if (!jsobjinfo.isNull("icon"))
									{
										item.setMenuIcon(jsobjinfo.getString("icon"));
									}
									if (!jsobjinfo.isNull("name"))
									{
										// The name is stored as received, without the URL decoding
										// the other menu parsers apply.
										item.setName(jsobjinfo.getString("name"));
									}
									if (!jsobjinfo.isNull("url"))
									{
										item.setMenuUrl(jsobjinfo.getString("url"));
									}
									list.add(item);

								}
								// Sub-menus are set only when p_submenu exists.
								group.setSubMenus(list);
							}
							// A group is added even when it has no sub-menus.
							recomlist.add(group);
						}
						// Here the result's menu list is filled with MenuGroup objects rather than
						// AdItem entries.
						mAdApiReslut.setMenuList(recomlist);
					}


				}


			}
			catch (JSONException e)
			{
				// Only JSONException is caught, since no decoding is done. There is no empty
				// check, so the server's code stays when no groups arrive.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("兴趣组数据获取失败-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取兴趣组数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 收藏上报数据的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse reportFavorite(String jsonStr) {
		// Logged raw, without decoding.
		helper.debug(tag, "----reportFavorite jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Parsed as received, with no newline stripping.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are copied.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A JSON failure gives the fail code with a favourite-specific message.
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("收藏上报-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("收藏上报失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 分享上报数据的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse reportShare(String jsonStr) {
		// Logged raw.
		helper.debug(tag, "----reportShare jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Parsed as received.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are copied.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A JSON failure gives the fail code.
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("分享数据上报-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("分享数据上报失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 反馈上报数据的解析
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse reportFeedback(String jsonStr) {
		// Logged raw.
		helper.debug(tag, "----reportFeedback jsonStr---->" + jsonStr);

		ApiResponse mAdApiReslut = new ApiResponse();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				// Parsed as received.
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					// Only code and msg are copied.
					mAdApiReslut.setCode(jsonObject.getString("code"));
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A JSON failure gives the fail code.
				mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_FAIL);
				mAdApiReslut.setMessage("反馈上报-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			mAdApiReslut.setCode(AdManager.getInstance().RETUEN_CODE_API_FAIL);
			mAdApiReslut.setMessage("反馈上报失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 从关键字查询列表的解析
	 * @param jsonStr
	 * @return
	 */
	public final ApiResponse getSearchList(Context context, String jsonStr) {
		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----getSearchList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Collects search results; its size decides the final empty check.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}

				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					// tid is taken from any non-null value and copied onto each result item.
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Results are built only for code "100".
				if (code.equals("100"))
				{
					// 组装列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("score"))
							{
								String score = jsobjinfo.getString("score");
								if (StringUtils.isNonNullString(score))
								{
									// score is decoded when non-empty.
									score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
								}
								adItem.setScore(score);
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									// Same appcode rule as the other item parsers.
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId("0");
							// Search results get menu id "0", set on the line above.
							itemlist.add(adItem);
						}
						mAdApiReslut.setItemList(itemlist);
					}

				}

				// An empty result list replaces the code with RETUEN_CODE_FAIL_NULL_LIST and a
				// search-specific message.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无关键字查询到的列表数据记录");
				}

			}
			catch (JSONException e)
			{
				// Parse failures report the fail code.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("关键字查询到的列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("关键字查询到的列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取关键字查询到的列表数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 从分类查询到的列表的接口
	 * @param jsonStr
	 * @return
	 */
	public final ApiResponse getSortList(Context context, String keyId, String pRecomid, String category, String jsonStr) {
		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----getSortList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Collects category items; its size decides the final empty check.
		List<AdItem> recomlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}

				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				// 分类名称
				if (!jsonObject.isNull("name"))
				{
					// The category name, image URL and description are stored on the result raw,
					// without decoding.
					mAdApiReslut.setTitle(jsonObject.getString("name"));
				}

				// 分类图片
				if (!jsonObject.isNull("imageurl"))
				{
					mAdApiReslut.setImageUrl(jsonObject.getString("imageurl"));
				}

				// 分类描述
				if (!jsonObject.isNull("descriptions"))
				{
					mAdApiReslut.setDescriptions(jsonObject.getString("descriptions"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Items are built only for code "100".
				if (code.equals("100"))
				{
					// 组装列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("score"))
							{
								String score = jsobjinfo.getString("score");
								if (StringUtils.isNonNullString(score))
								{
									// Scores are decoded when non-empty.
									score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
								}
								adItem.setScore(score);
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									// Same appcode rule: numeric text, empty as 0, other text
									// fails the reply.
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}

							// 获取该广告是哪个分类列表的
							adItem.setParentRecomId(pRecomid);
							// 获取该广告是哪个关键字的
							adItem.setKeyId(keyId);
							// 获取该广告属于哪个分类的
							adItem.setMenuId(category);
							// Parent recommendation id, key id and menu id, set just above, come
							// from the caller's arguments rather than the JSON, so items in one
							// reply share them.
							recomlist.add(adItem);
						}
						mAdApiReslut.setItemList(recomlist);
					}

				}

				// An empty list sets RETUEN_CODE_FAIL_NULL here, not the FAIL_NULL_LIST constant
				// used by the search and favourites parsers.
				if (recomlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无分类查询到的列表数据记录");
				}

			}
			catch (JSONException e)
			{
				// Category fields read before the failure stay on the result.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("分类查询到的列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("分类查询到的列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取分类查询到的列表数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取默认关键字的接口
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getSearchDefaultKeys(Context context, String jsonStr) {

		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----getSearchDFKeys jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Holds the default keywords; its size decides the final empty check.
		List<AdItem> itemlist = new ArrayList<AdItem>();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}
				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Keywords are built only for code "100".
				if (code.equals("100"))
				{
					// 组装列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("key"))
							{
								String key = jsobjinfo.getString("key");
								if (StringUtils.isNonNullString(key))
								{
									// The keyword text is URL-decoded when non-empty.
									key = java.net.URLDecoder.decode(key, AppSession.getInstance().encoding);
								}
								adItem.setKeyword(key);
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							// These items carry only tid, request id, keyword, icon and slogan,
							// with no ad id or menu id.
							itemlist.add(adItem);
						}
						mAdApiReslut.setItemList(itemlist);
					}

				}

				// An empty keyword list replaces the code with RETUEN_CODE_FAIL_NULL_LIST.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无默认关键字数据记录");
				}

			}
			catch (JSONException e)
			{
				// Parse failures report the fail code.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("默认关键字列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("默认关键字列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取默认关键字数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取默认分类的接口
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getSortDefaultKeys(Context context, String jsonStr) {
		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----getSortDFKeys jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// The default tag items; only this list is checked at the end.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		// The category menu entries, passed to the result's menu list.
		List<AdItem> categorylist = new ArrayList<AdItem>();

		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}
				// 每次返回数据都会有个tid
				if (!jsonObject.isNull("tid"))
				{
					mAdApiReslut.setTid(jsonObject.getString("tid"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Both lists are built only for code "100".
				if (code.equals("100"))
				{
					// 组装菜单分类数据
					if (!jsonObject.isNull("p_menu"))
					{

						JSONArray jsonArray = jsonObject.getJSONArray("p_menu");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem item = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);
							// Category menu entries carry no tid or request id, unlike the tag
							// items below.
							if (!jsobjinfo.isNull("id"))
							{
								item.setMenuId(jsobjinfo.getString("id"));
							}
							if (!jsobjinfo.isNull("icon"))
							{
								item.setMenuIcon(jsobjinfo.getString("icon"));
							}
							if (!jsobjinfo.isNull("icon_down"))
							{
								item.setMenuIconDown(jsobjinfo.getString("icon_down"));
							}
							if (!jsobjinfo.isNull("name"))
							{
								String appName = jsobjinfo.getString("name");
								if (StringUtils.isNonNullString(appName))
								{
									// Names are decoded when non-empty.
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								item.setName(appName);
							}
							// 获取入口列表的url
							if (!jsobjinfo.isNull("url"))
							{
								item.setMenuUrl(jsobjinfo.getString("url"));
							}
							// 获取入口列表的类型
							if (!jsobjinfo.isNull("type"))
							{
								// The menu type is read from "type", whereas getMenuList reads
								// "type_new".
								item.setMenuType(jsobjinfo.getString("type"));
							}
							categorylist.add(item);
						}
						// Set only when p_menu is present.
						mAdApiReslut.setMenuList(categorylist);
					}
					// 组装默认分类标签列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("keyid"))
							{
								// The key id is taken from the JSON here, and the keyword is
								// decoded below.
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							if (!jsobjinfo.isNull("key"))
							{
								String key = jsobjinfo.getString("key");
								if (StringUtils.isNonNullString(key))
								{
									key = java.net.URLDecoder.decode(key, AppSession.getInstance().encoding);
								}
								adItem.setKeyword(key);
							}
							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							// Tag items hold key id, keyword, icon and slogan plus the envelope
							// ids.
							itemlist.add(adItem);
						}
						mAdApiReslut.setItemList(itemlist);
					}

				}

				// Only the tag list is checked, so an empty category menu leaves the code
				// unchanged.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无默认分类数据记录");
				}
			}
			catch (JSONException e)
			{
				// Parse failures report the fail code.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("默认分类列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("默认分类列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取默认分类数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取版本信息的接口
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据，数据无效或解析失败时返回null
	 */
	public final ConfigInfo getVersionInfo(Context context, String jsonStr) {
		// Logged raw, without decoding.
		helper.debug(tag, "----getVersionInfo jsonStr---->" + jsonStr);
		// Stays null when the reply is rejected, so callers must null-check the return value.
		ConfigInfo mAdApiReslut = null;

		if (StringUtils.isValidString(jsonStr))
		{

			try
			{
				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				// Created before parsing, so a JSON failure must reset it to null below. Valid
				// JSON with none of the keys returns a ConfigInfo with no fields set.
				mAdApiReslut = new ConfigInfo();
				JSONObject jsonObject = new JSONObject(jsonStr);
				if (!jsonObject.isNull("vname"))
				{
					// The version fields are kept as raw strings; no comparison with the installed
					// version happens here.
					mAdApiReslut.setVersionName(jsonObject.getString("vname"));
				}

				if (!jsonObject.isNull("apkurl"))
				{
					mAdApiReslut.setDownloadUrl(jsonObject.getString("apkurl"));
				}

				if (!jsonObject.isNull("des"))
				{
					mAdApiReslut.setUpdateContent(jsonObject.getString("des"));
				}

				if (!jsonObject.isNull("capacity"))
				{
					mAdApiReslut.setCapacity(jsonObject.getString("capacity"));
				}

				if (!jsonObject.isNull("iscompel"))
				{
					// iscompel is stored as the force-update string without conversion to a
					// boolean.
					mAdApiReslut.setForceUpdate(jsonObject.getString("iscompel"));
				}
				if (!jsonObject.isNull("showtype"))
				{
					// showtype is stored as the check-interval value, as a raw string.
					mAdApiReslut.setCheckInterval(jsonObject.getString("showtype"));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// Any partly filled object is discarded on a parse failure.
				mAdApiReslut = null;
			}

		}

		// Returns null for a rejected reply or a JSON failure, otherwise the filled object.
		return mAdApiReslut;

	}


	/**
	 * 获取应用数据解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据
	 */
	public final ApiResponse getTodayRecommendList(Context context, String jsonStr) {


		try
		{
			// Log-only decode; any exception is printed and ignored.
			helper.debug(tag, "----今日主推 getTodayRecommendList jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// Collects the recommended items; its size decides the final empty check.
		List<AdItem> itemlist = new ArrayList<AdItem>();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				JSONObject jsonObject = new JSONObject(jsonStr);
				// 设置返回手机分配的code编码值
				if (!jsonObject.isNull("code"))
				{
					code = jsonObject.getString("code");
					mAdApiReslut.setCode(code);
				}
				// 设置返回结果说明
				if (!jsonObject.isNull("msg"))
				{
					mAdApiReslut.setMessage(jsonObject.getString("msg"));
				}
				// 设置返回list列表数据的数据量
				if (!jsonObject.isNull("datasize"))
				{
					mAdApiReslut.setDataSize(jsonObject.getString("datasize"));
				}
				// 设置返回list列表分页的数据量
				if (!jsonObject.isNull("pagesize"))
				{
					mAdApiReslut.setPageSize(jsonObject.getString("pagesize"));
				}

				// 每次返回数据都会有个reqid
				if (!jsonObject.isNull("reqid"))
				{
					// tid is never read from this reply, only the request id.
					mAdApiReslut.setRequestId(jsonObject.getString("reqid"));
				}

				if (AdManager.getInstance().isTest)
				{
				}

				// Items are built only for code "100".
				if (code.equals("100"))
				{
					// 组装列表数据
					if (!jsonObject.isNull("p"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("p");
						for (int i = 0; i < jsonArray.length(); i++)
						{
							AdItem adItem = new AdItem();
							JSONObject jsobjinfo = jsonArray.getJSONObject(i);

							// Since tid is not parsed here, items copy whatever tid the new result
							// holds.
							adItem.setTid(mAdApiReslut.getTid());
							adItem.setReqId(mAdApiReslut.getRequestId());
							if (!jsobjinfo.isNull("score"))
							{
								String score = jsobjinfo.getString("score");
								if (StringUtils.isNonNullString(score))
								{
									score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
								}
								adItem.setScore(score);
							}

							if (!jsobjinfo.isNull("slogan"))
							{
								String slogan = jsobjinfo.getString("slogan");
								if (StringUtils.isNonNullString(slogan))
								{
									slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
								}
								adItem.setSlogan(slogan);
							}
							if (!jsobjinfo.isNull("adid"))
							{
								adItem.setAdId(jsobjinfo.getString("adid"));
							}

							if (!jsobjinfo.isNull("admodtime"))
							{
								adItem.setAdModTime(jsobjinfo.getString("admodtime"));
							}

							if (!jsobjinfo.isNull("appicon"))
							{
								adItem.setAppIcon(jsobjinfo.getString("appicon"));
							}
							// 推荐大图
							if (!jsobjinfo.isNull("bigpictrue"))
							{
								// The big picture URL is read from the key spelled "bigpictrue"
								// and stored raw.
								adItem.setBigPicture(jsobjinfo.getString("bigpictrue"));
							}

							if (!jsobjinfo.isNull("appname"))
							{
								String appName = jsobjinfo.getString("appname");
								if (StringUtils.isNonNullString(appName))
								{
									appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
								}
								adItem.setAppName(appName);
							}
							if (!jsobjinfo.isNull("appversion"))
							{
								adItem.setAppVersion(jsobjinfo.getString("appversion"));
							}

							if (!jsobjinfo.isNull("apppackagename"))
							{
								adItem.setAppPackageName(jsobjinfo.getString("apppackagename"));
							}
							if (!jsobjinfo.isNull("appcode"))
							{
								if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
								{
									// Same appcode rule as the other item parsers.
									adItem.setAppCode(jsobjinfo.getLong("appcode"));
								}
								else
								{
									adItem.setAppCode(0);
								}

							}
							if (!jsobjinfo.isNull("applink"))
							{
								adItem.setAppLink(jsobjinfo.getString("applink"));
							}
							if (!jsobjinfo.isNull("appsize"))
							{
								adItem.setAppSize(jsobjinfo.getString("appsize"));
							}
							if (!jsobjinfo.isNull("appstar"))
							{
								adItem.setAppStar(jsobjinfo.getString("appstar"));
							}

							if (!jsobjinfo.isNull("appdownloadnum"))
							{
								adItem.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
							}

							if (!jsobjinfo.isNull("sharenum"))
							{
								adItem.setShareNum(jsobjinfo.getString("sharenum"));
							}
							if (!jsobjinfo.isNull("comnum"))
							{
								adItem.setCommentNum(jsobjinfo.getString("comnum"));
							}
							if (!jsobjinfo.isNull("favnum"))
							{
								adItem.setFavNum(jsobjinfo.getString("favnum"));
							}
							// 获取该广告是接口哪个推荐的
							if (!jsobjinfo.isNull("p_recomid"))
							{
								adItem.setParentRecomId(jsobjinfo.getString("p_recomid"));
							}
							// 获取该广告是哪个关键字的
							if (!jsobjinfo.isNull("keyid"))
							{
								adItem.setKeyId(jsobjinfo.getString("keyid"));
							}
							// 获取该广告属于哪个分类的
							adItem.setMenuId("0");
							// Items get menu id "0", set on the line above.
							itemlist.add(adItem);
						}
						mAdApiReslut.setItemList(itemlist);
					}

				}

				// An empty list replaces the code with RETUEN_CODE_FAIL_NULL_LIST.
				if (itemlist.size() == 0)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_LIST;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无列表数据记录");
				}

			}
			catch (JSONException e)
			{
				// Parse failures reuse the list-read failure message.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("广告列表数据-读取失败");
			}

		}
		else
		{
			// A rejected reply gets the API-fail code.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取广告列表数据失败，网络连接不稳定或服务器未启动。");

		}

		return mAdApiReslut;

	}

	/**
	 * 获取应用数据解析
	 * @param context 应用上下文
	 * @param jsonStr 数据
	 * @return 返回数据，数据无效或解析失败时返回null
	 */
	public final AdItem getWebviewDownloadAd(Context context, String jsonStr) {


		try
		{
			// Log-only decode; failures are ignored.
			helper.debug(tag, "----webview中直接下载的广告信息 getWebviewDownloadAd jsonStr---->" + URLDecoder.decode(jsonStr, AppSession.getInstance().encoding));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Created first and replaced by null on a rejected reply or a parse failure, so callers
		// receive either a filled item or null.
		AdItem mAdApiReslut = new AdItem();
		if (StringUtils.isValidString(jsonStr))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonStr = jsonStr.replaceAll("\n", "");
				}

				// The reply is a single ad object with no code, msg or envelope, so no status is
				// checked.
				JSONObject jsobjinfo = new JSONObject(jsonStr);
				// 组装数据
				if (!jsobjinfo.isNull("score"))
				{
					String score = jsobjinfo.getString("score");
					if (StringUtils.isNonNullString(score))
					{
						// score is decoded when non-empty, as in the list parsers.
						score = java.net.URLDecoder.decode(score, AppSession.getInstance().encoding);
					}
					mAdApiReslut.setScore(score);
				}

				if (!jsobjinfo.isNull("slogan"))
				{
					String slogan = jsobjinfo.getString("slogan");
					if (StringUtils.isNonNullString(slogan))
					{
						slogan = java.net.URLDecoder.decode(slogan, AppSession.getInstance().encoding);
					}
					mAdApiReslut.setSlogan(slogan);
				}
				if (!jsobjinfo.isNull("adid"))
				{
					mAdApiReslut.setAdId(jsobjinfo.getString("adid"));
				}

				if (!jsobjinfo.isNull("admodtime"))
				{
					mAdApiReslut.setAdModTime(jsobjinfo.getString("admodtime"));
				}

				if (!jsobjinfo.isNull("appicon"))
				{
					mAdApiReslut.setAppIcon(jsobjinfo.getString("appicon"));
				}
				// 推荐大图
				if (!jsobjinfo.isNull("bigpictrue"))
				{
					// The big picture key is read with the same spelling as in
					// getTodayRecommendList.
					mAdApiReslut.setBigPicture(jsobjinfo.getString("bigpictrue"));
				}

				if (!jsobjinfo.isNull("appname"))
				{
					String appName = jsobjinfo.getString("appname");
					if (StringUtils.isNonNullString(appName))
					{
						appName = java.net.URLDecoder.decode(appName, AppSession.getInstance().encoding);
					}
					mAdApiReslut.setAppName(appName);
				}
				if (!jsobjinfo.isNull("appversion"))
				{
					mAdApiReslut.setAppVersion(jsobjinfo.getString("appversion"));
				}

				if (!jsobjinfo.isNull("apppackagename"))
				{
					mAdApiReslut.setAppPackageName(jsobjinfo.getString("apppackagename"));
				}
				if (!jsobjinfo.isNull("appcode"))
				{
					if (StringUtils.isNonNullString(jsobjinfo.getString("appcode")))
					{
						// Same appcode rule; a non-numeric value sends control to the catch and a
						// null result.
						mAdApiReslut.setAppCode(jsobjinfo.getLong("appcode"));
					}
					else
					{
						mAdApiReslut.setAppCode(0);
					}

				}
				if (!jsobjinfo.isNull("applink"))
				{
					mAdApiReslut.setAppLink(jsobjinfo.getString("applink"));
				}
				if (!jsobjinfo.isNull("appsize"))
				{
					mAdApiReslut.setAppSize(jsobjinfo.getString("appsize"));
				}
				if (!jsobjinfo.isNull("appstar"))
				{
					mAdApiReslut.setAppStar(jsobjinfo.getString("appstar"));
				}

				if (!jsobjinfo.isNull("appdownloadnum"))
				{
					mAdApiReslut.setAppDownloadNum(jsobjinfo.getString("appdownloadnum"));
				}

				if (!jsobjinfo.isNull("sharenum"))
				{
					mAdApiReslut.setShareNum(jsobjinfo.getString("sharenum"));
				}
				if (!jsobjinfo.isNull("comnum"))
				{
					mAdApiReslut.setCommentNum(jsobjinfo.getString("comnum"));
				}
				if (!jsobjinfo.isNull("favnum"))
				{
					mAdApiReslut.setFavNum(jsobjinfo.getString("favnum"));
				}
				// 获取该广告是接口哪个推荐的
				if (!jsobjinfo.isNull("p_recomid"))
				{
					mAdApiReslut.setParentRecomId(jsobjinfo.getString("p_recomid"));
				}
				// 获取该广告是哪个关键字的
				if (!jsobjinfo.isNull("keyid"))
				{
					// No tid, request id or menu id is set on this item.
					mAdApiReslut.setKeyId(jsobjinfo.getString("keyid"));
				}


			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A JSON failure discards the partly filled item.
				mAdApiReslut = null;
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				// A decoding failure also returns null.
				mAdApiReslut = null;
			}

		}
		else
		{
			// A rejected reply string gives null instead of an empty item.
			mAdApiReslut = null;
		}


		return mAdApiReslut;

	}

	/**
	 * 根据经纬度获取返回数据信息解析
	 *
	 * @param context   应用上下文
	 * @param jsonInfo  数据
	 * @param latitude  纬度
	 * @param longitude 经度
	 * @return 返回数据
	 */
	public final ApiResponse getAddressByLocation(Context context, String jsonInfo, double latitude, double longitude) {
		// Logged raw; the reply is a geocoding result, not an ad-server envelope.
		helper.debug(tag, "----根据经纬度获取返回数据信息解析 getAddressByLocation---->" + jsonInfo);
		ApiResponse mAdApiReslut = new ApiResponse();
		String code = "";
		// The success code and message are preset, and only the rejected-reply or JSON-failure
		// branches change them.
		code = AdManager.getInstance().RETUEN_CODE_SUCCESS;
		mAdApiReslut.setCode(code);
		mAdApiReslut.setMessage("成功");
		// Starts as an item holding only the coordinates, so even without a matching result the
		// selected item carries latitude and longitude.
		AdItem address = new AdItem();
		address.setLatitude(latitude);
		address.setLongitude(longitude);


		if (StringUtils.isValidString(jsonInfo))
		{
			try
			{

				if (helper.getSdkVersion(context).equals("7"))
				{
					// 去掉json中的回车
					jsonInfo = jsonInfo.replaceAll("\n", "");
				}

				JSONObject jsonobj = new JSONObject(jsonInfo);

				// status stays "" when absent, which fails the "ok" test and stores the
				// coordinate-only item.
				String status = "";
				if (!jsonobj.isNull("status"))
				{
					status = jsonobj.getString("status");
				}


				// The status is compared case-insensitively with "ok", and the results array must
				// be present.
				if (status.equalsIgnoreCase("ok") && !jsonobj.isNull("results"))
				{


					JSONArray jSONArray = jsonobj.getJSONArray("results");

					// type and subtype are declared outside the loop, so a result whose types
					// array does not have exactly two entries is judged by the previous result's
					// values.
					String type = "";
					String subtype = "";

					// The length is read once, before the loop over results.
					int length = jSONArray.length(); // 得到json数据长度
					for (int i = 0; i < length; i++)
					{
						// A fresh item for each result. When no result matches, the item from the
						// last result, holding only coordinates, is what gets stored.
						address = new AdItem();
						address.setLatitude(latitude);
						address.setLongitude(longitude);
						JSONObject json = jSONArray.getJSONObject(i); // 循环每个数据
						//先拿types过滤拿数据
						if (!json.isNull("types"))
						{
							JSONArray jsonAge = json.getJSONArray("types");
							// Only a two-entry types array updates type and subtype.
							if (jsonAge != null && jsonAge.length() == 2)
							{
								// The two entries are cast to String; their order does not matter,
								// since the tests below accept both orders.
								type = (String)jsonAge.get(0);
								subtype = (String)jsonAge.get(1);
							}
						}
						// A result matches when its types are sublocality and political in either
						// order. Example: results with types ["route"] and then
						// ["sublocality","political"] skip the first, since type stays "", and use
						// the second.
						if ((type.equalsIgnoreCase("sublocality") && subtype.equalsIgnoreCase("political")) || (type.equalsIgnoreCase("political") && subtype.equalsIgnoreCase("sublocality")))
						{


							if (!json.isNull("address_components"))
							{
								// Address components are scanned to fill province, city and
								// district on the matching result.
								JSONArray jsonSex = json.getJSONArray("address_components");
								if (jsonSex != null)
								{
									int len = jsonSex.length();

									for (int n = 0; n < len; n++)
									{
										JSONObject json2 = jsonSex.getJSONObject(n);
										if (json2 != null)
										{
											if (!json2.isNull("types"))
											{
												JSONArray jsonAge2 = json2.getJSONArray("types");
												// A component's two-entry types array overwrites the
												// shared type and subtype; other lengths keep the
												// previous values.
												if (jsonAge2.length() == 2)
												{

													type = (String)jsonAge2.get(0);
													subtype = (String)jsonAge2.get(1);

												}

												// administrative_area_level_1 with political fills
												// the province from short_name.
												if ((type.equalsIgnoreCase("administrative_area_level_1") && subtype.equalsIgnoreCase("political")) || (type.equalsIgnoreCase("political") && subtype.equalsIgnoreCase("administrative_area_level_1")))
												{
													if (json2 != null)
													{
														if (!json2.isNull("short_name"))
														{
															address.setProvince(json2.getString("short_name"));

														}
													}
												}
												else if ((type.equalsIgnoreCase("locality") && subtype.equalsIgnoreCase("political")) || (type.equalsIgnoreCase("political") && subtype.equalsIgnoreCase("locality")))
												{
													if (json2 != null)
													{
														if (!json2.isNull("short_name"))
														{
															// locality with political fills the city from
															// short_name.
															address.setCity(json2.getString("short_name"));
														}
													}
												}
												else if ((type.equalsIgnoreCase("sublocality") && subtype.equalsIgnoreCase("political")) || (type.equalsIgnoreCase("political") && subtype.equalsIgnoreCase("sublocality")))
												{
													if (json2 != null)
													{
														if (!json2.isNull("short_name"))
														{
															// sublocality with political fills the district from
															// short_name.
															address.setDistrict(json2.getString("short_name"));
														}
													}
												}


											}
										}
									}

								}

							}
							if (!json.isNull("formatted_address"))
							{
								// The full formatted address from the matching result is stored as
								// well.
								address.setFormattedAddress(json.getString("formatted_address"));
							}

							// Stops at the first matching result, so later results are never read.
							break;
						}
					}

				}
				// The selected item is set on each path through the try block, so it holds at
				// least the coordinates.
				mAdApiReslut.setSelectedAd(address);


				if (mAdApiReslut.getSelectedAd() == null)
				{
					code = AdManager.getInstance().RETUEN_CODE_FAIL_NULL_MSG;
					mAdApiReslut.setCode(code);
					mAdApiReslut.setMessage("无数据记录");
				}
			}
			catch (JSONException e)
			{
				// A JSON failure keeps the selected item already set, if any, and replaces the
				// code and message.
				e.printStackTrace();
				code = AdManager.getInstance().RETUEN_CODE_FAIL;
				mAdApiReslut.setCode(code);
				mAdApiReslut.setMessage("获取横幅banner列表数据-读取失败");

			}

		}
		else
		{
			// A rejected reply string gets the API-fail code; no address item is attached on this
			// path.
			code = AdManager.getInstance().RETUEN_CODE_API_FAIL;
			mAdApiReslut.setCode(code);
			mAdApiReslut.setMessage("获取横幅banner列表数据失败，网络连接不稳定或服务器未启动。");

		}


		// Returns the response with the address item, if set, as its selected ad.
		return mAdApiReslut;
	}
}
