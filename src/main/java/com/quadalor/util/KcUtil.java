package com.quadalor.util;

import android.content.ActivityNotFoundException;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.InviteConfig;
import com.quadalor.TextTables;
import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.activity.recharge.KcRechargePayTypes;
import com.quadalor.activity.recommend.KcMakeMoneyActivity;
import com.quadalor.activity.service.KcAboutActivity;
import com.quadalor.activity.service.KcBakContactActivity;
import com.quadalor.activity.service.KcCallDisplayActivity;
import com.quadalor.activity.service.KcFavourableActivity;
import com.quadalor.activity.service.KcFindPwdActivity;
import com.quadalor.activity.service.KcLoginActivity;
import com.quadalor.activity.service.KcMtErrorActivity;
import com.quadalor.activity.service.KcNoticeMsgActivity;
import com.quadalor.activity.service.KcRebindActivity;
import com.quadalor.activity.service.KcRegisterActivity;
import com.quadalor.activity.service.KcSearchBalanceActivity;
import com.quadalor.activity.service.KcSigninFirstActivity;
import com.quadalor.activity.service.KcUpdatePwdActivity;
import com.quadalor.activity.service.KcUpgradeActivity;
import com.quadalor.activity.sildingscreen.KcWelcomeNewRegisterActivity;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcHttpsClient;
import com.quadalor.base.KcUserConfig;
import com.quadalor.base.db.provider.KcAction;
import com.quadalor.base.db.provider.KcCommonContactHistory;
import com.quadalor.item.KcContactItem;
import com.quadalor.item.NoticeItem;
import com.quadalor.json.me.JSONObject;
import com.quadalor.net.DeviceInfoPack;
import com.quadalor.net.LocalPushManager;
import com.quadalor.service.KcCoreService;
import com.net.appshop.views.JZADTabActivity;
import com.net.common.setup.AppSetup;
import com.ralrino.sdk.SdkLauncher;
import com.youhuidianhua.R;
import web.url.builder.TargetUrlBuilder;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Title: KcUtil.java
 * </p>
 * <p>
 * Description:工具类
 * </p>
 */
public final class KcUtil {
	public static int sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
	public static ArrayList<NoticeItem> cachedItems = new ArrayList<NoticeItem>();
	public static ArrayList<NoticeItem> sortedNotices = new ArrayList<NoticeItem>();
	public static ArrayList<NoticeItem> notices = new ArrayList<NoticeItem>();
	private static String digitRegex = "[0-9]*";
	/**
	 * 根据高亮显示模式，修改输入内容的搜索结果高亮显示
	 *
	 * @param orginalContact
	 *            ：原始字符串（用于取出匹配的字符）
	 * @param displayContactXML
	 *            ：需要显示的字符串（名称）
	 * @param userInput
	 *            ：用户输入
	 * @param orginalDisplayContact
	 *            ：用于定位用户输入位置的字符串
	 * @param validate_policy
	 *            ：高亮显示模式
	 * @return 带有高亮标签的显示内容，出错时返回null
	 */
	@SuppressWarnings("static-access")
	public static Spanned highlightMatch(String orginalContact, String displayContactXML,
										 String userInput, String orginalDisplayContact, int validate_policy) {
		int matched = 0;
		switch (validate_policy) {
			case 0:
			case 1:
				try {
					int start = orginalDisplayContact.indexOf(userInput);
					char[] matchChars = orginalContact.substring(start,
							userInput.length() + start).toCharArray();
					StringBuffer buffer = new StringBuffer();
					char[] displayChars = displayContactXML.toCharArray();
					for (int k = 0; k < displayContactXML.length(); k++) {
						if (matched < matchChars.length && displayChars[k] == matchChars[matched]) {
							matched++;
							buffer.append("<b><font color=#eb411c>" + displayChars[k] + "</font></b>");
						} else {
							buffer.append(displayChars[k]);
						}
					}
					return Html.fromHtml(buffer.toString());
				} catch (Exception e) {
					break;
				}
			case 2:
				try {
					StringBuffer buffer = new StringBuffer();
					try {
						// 按键数字转换为对应的字母集合
						for (int k = 0; k < userInput.length(); k++) {
							buffer.append("[" + TextTables.keyLetters[userInput.charAt(k) - 50] + "]");
						}
					} catch (Exception e) {
					}
					return Html.fromHtml(orginalContact.replaceFirst("(" + buffer + ")",
							"<b><font color=#eb411c>$1</font></b>"));
				} catch (Exception e) {
					break;
				}
			case 3:
				try {
					return Html.fromHtml(orginalContact.replaceFirst("(" + userInput + ")",
							"<font color=#eb411c>$1</font>"));
				} catch (Exception e) {
					break;
				}
			default:
				break;
		}
		return null;
	}
	/***
	 * 账号注册的方法
	 *
	 * @param context
	 *            调用方的上下文
	 * @param phoneNumer
	 *            注册的手机号码
	 */
	public static JSONObject registerAccount(Context context, String phoneNumer) {
		String device_id = KcCoreService.getMacAddress(context);
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("phone", phoneNumer);
		param.put("device_id", device_id);//获取手机唯一标识
		param.put("ptype", android.os.Build.MODEL);//获取手机型号
		JSONObject jsonInfo = KcCoreService.returnJson(context, "account/reg", param, "key");
		return jsonInfo;
	}
	/***
	 * 账号登录的方法
	 *
	 * @param account
	 *            登录的用户帐号
	 * @param password
	 *            登录的用户密码
	 * @param context
	 *            调用方的上下文
	 */
	public static JSONObject loginAccount(String account, String password, Context context) {
		String netmode = DeviceInfoPack.getNetworkName();
		// 参数传递
		Hashtable<String, String> paramsAllInfo = new Hashtable<String, String>();
		paramsAllInfo.put("account", account);
		paramsAllInfo.put("passwd", HashUtil.hash(password));
		paramsAllInfo.put("netmode", netmode);
		paramsAllInfo.put("ptype", android.os.Build.MODEL);
		JSONObject jsonInfo = KcHttpsClient.GetLoginHttps(context, paramsAllInfo);
		return jsonInfo;
	}
	/**
	 * 格式化时间(将时间按"今天 HH:mm","昨天 HH:mm","yyyy-MM-dd"格式显示)
	 */
	public static String formatTimestamp(Long timestamp) {
		String formatType;
		CustomLog.i("KcUtil", "timestamp=" + timestamp + "=");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 当前天时间格式化
		String curDate = df.format(cal.getTime());

		cal.add(Calendar.DATE, -1);
		SimpleDateFormat dfYes = new SimpleDateFormat("yyyy-MM-dd");
		String yesDate = dfYes.format(cal.getTime());

		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = df2.format(new Date(timestamp));

		if (strDate.equals(curDate)) {
			SimpleDateFormat df3 = new SimpleDateFormat("HH:mm");
			String temp = df3.format(new Date(timestamp));
			formatType = "今天 " + temp;
		} else if (strDate.equals(yesDate)) {
			SimpleDateFormat df5 = new SimpleDateFormat("HH:mm");
			String str = df5.format(new Date(timestamp));
			formatType = "昨天 " + str;
		} else {
			SimpleDateFormat df4 = new SimpleDateFormat("yyyy-MM-dd");
			formatType = df4.format(new Date(timestamp));
			if ('0' == formatType.charAt(3)) {
				formatType = formatType.substring(0, 3)
						+ formatType.substring(4);
			}
			if ('0' == formatType.charAt(0)) {
				formatType = formatType.substring(1);
			}
		}
		return formatType;
	}
	public static String checkPhoneType(String mobile) {
		// 格式化电话号码
		mobile = mobile.replace("-", "");
		mobile = mobile.replace("+", "");
		if (mobile.matches("^86.*")) {
			mobile = mobile.substring(2);
		}
		if (mobile.matches("^12593.*|17951.*|17909.*|17911.*")) {
			mobile = mobile.substring(5);
		}

		Pattern patternF = Pattern.compile("^(0){1}[0-9]*$");
		Matcher matcherF = patternF.matcher(mobile);
		String mRegularStr = null;
		if (matcherF.matches()) {
			// 固话验证
			Pattern pattern5 = Pattern.compile("[0-9]{8,12}");
			Matcher matcher5 = pattern5.matcher(mobile);
			if (matcher5.matches()) {
				mRegularStr = "is_phone_number";
				CustomLog.v("KcUtil", "isFixedPhone5");
			} else {
				boolean valid = PhoneValidator.isFixedPhone(mobile);
				if (valid) {
					mRegularStr = "is_phone_number";
				} else {
					mRegularStr = "invalid_phone_number";
					CustomLog.v("KcUtil", "isFixedPhone6");
				}
			}
		} else {
			CustomLog.v("KcUtil", "isFixedPhone7");
			// 手机号码
			if (mobile.length() >= 9) {
				mRegularStr = "is_mobile_phone_number";
			} else {
				mRegularStr = "invalid_phone_number";
			}
		}

		return mRegularStr;
	}
	public static void sortNotices() {
		ArrayList<NoticeItem> sorted = new ArrayList<NoticeItem>();
		sorted.addAll(notices);
		Collections.sort(sorted, new NoticeComparator());
		sortedNotices.clear();
		sortedNotices.addAll(sorted);
	}
	/**
	 * 删除全部通知消息
	 *
	 *
	 * @param mContext
	 */
	public static void clearNotices(Context mContext) {
		String uriString = "content://"
				+ mContext.getResources().getString(R.string.projectAUTHORITY)
				+ "/notice";
		Uri mUri = Uri.parse(uriString);
		if (null != mContext) {
			notices.clear();
			mContext.getContentResolver().delete(mUri, null, null);
			broadcastNoticeUpdate(mContext);
		}
	}
	public static void loadNotices(Context mContext, Uri mUri) {
		if (null != mContext) {
			notices.clear();
			Intent notice_intent = new Intent();
			notice_intent.setAction(mContext.getResources().getString(
					R.string.ACTION_LOAD_NOTICE));
			mContext.sendBroadcast(notice_intent);
			Cursor cursor = null;
			try {
				cursor = mContext.getContentResolver().query(mUri, null, null,
						null, "_id desc");
				if (null == cursor) {
					return;
				}
				Integer rowCount = cursor.getCount();
				cursor.moveToFirst();
				while (cursor.getPosition() != rowCount) {
					NoticeItem kcNoticeItem = new NoticeItem();
					kcNoticeItem.messageId = cursor.getString(cursor
							.getColumnIndex("messageid"));
					kcNoticeItem.body = cursor.getString(cursor
							.getColumnIndex("messagebody"));
					kcNoticeItem.type = cursor.getString(cursor
							.getColumnIndex("messagetype"));
					kcNoticeItem.buttonText = cursor.getString(cursor
							.getColumnIndex("messagebuttontext"));
					kcNoticeItem.link = cursor.getString(cursor
							.getColumnIndex("messagelink"));
					kcNoticeItem.linkType = cursor.getString(cursor
							.getColumnIndex("messagelinktype"));
					kcNoticeItem.title = cursor.getString(cursor
							.getColumnIndex("messagetitle"));
					kcNoticeItem.time = cursor.getString(cursor
							.getColumnIndex("messagetime"));
					kcNoticeItem.id = cursor.getString(cursor.getColumnIndex("_id"));
					notices.add(kcNoticeItem);
					cursor.moveToNext();
					CustomLog.i("KcUtil", "kcNoticeItem.messagetype = "
							+ kcNoticeItem.type);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
			sortNotices();
			broadcastNoticeUpdate(mContext);
		}
	}
	/**
	 * Adds a notice to the in-memory and persistent storage.
	 *
	 * @param item
	 */
	public static void addNotice(Context mContext, NoticeItem item) {
		String uriString = "content://"
				+ mContext.getResources().getString(R.string.projectAUTHORITY)
				+ "/notice";
		Uri mUri = Uri.parse(uriString);
		ContentValues values = new ContentValues();
		values.put("messageid", item.messageId);
		values.put("messagebody", item.body);
		values.put("messagetype", item.type);
		values.put("messagetitle", item.title);
		values.put("messagetime", item.time);
		values.put("messagelink", item.link);
		values.put("messagebuttontext", item.buttonText);
		values.put("messagelinktype", item.linkType);// 链接类型
		mContext.getContentResolver().insert(mUri, values);
		item.id = queryLatestNoticeId(mContext, mUri);
		notices.add(item);
		sortNotices();
		broadcastNoticeUpdate(mContext);
	}
	/**
	 * 弹出确认框，确认后创建桌面快捷方式。
	 *
	 * @param mContext
	 */
	public static void createShortcut(Context mContext, String mShortCutName,
									  String mLink, String mIconUri) {
		CustomLog.i("coder", "------createShortCut--------");
		showDialog(mContext.getResources().getString(R.string.product)
						+ mContext.getResources().getString(R.string.prompt),
				R.string.iscreate_contactshort, new ShortcutClickListener(
						mShortCutName, mContext, mIconUri, mLink), mContext);
	}
	private static void showDialog(String title, int contentImage,
								   DialogInterface.OnClickListener okListener, Context mContext) {
		KcDialogBuilder textLayoutBuilder = new KcDialogBuilder(mContext);
		textLayoutBuilder.setTitle(title);
		textLayoutBuilder.setMessage(contentImage);
		textLayoutBuilder.setPositiveButton("确定", okListener);
		textLayoutBuilder.setNegativeButton("取消", null);
		textLayoutBuilder.create().show();
	}
	/**
	 * 消息内容中含有的超链接处理，带有image_head前缀的链接按其参数解析处理
	 *
	 * @param mLink
	 * @param mContext
	 */
	public static void handleNoticeLink(String mLink, Context mContext) {
		try {
			if (mLink.indexOf(mContext.getResources().getString(
					R.string.image_head)) == -1) {
				// 若程序界面未启动，通过主界面打开
				if (KcApplication.getInstance().getActivitySize() == 0) {
					Intent intent = new Intent(mContext.getResources()
							.getString(R.string.goMainAction));
					intent.putExtra("messagelink", mLink);
					mContext.startActivity(intent);
				} else {
					openPage(mLink, mContext, null);
				}
			} else {
				String weburl = mLink.replace(mContext.getResources()
						.getString(R.string.image_head), "");
				weburl = java.net.URLDecoder.decode(weburl);
				if (!weburl.startsWith("inline")) {
					JSONObject jsonInfo = new JSONObject(weburl.replace(
							"sdk?param=", ""));
					Enumeration<?> enums_d = jsonInfo.keys();
					Intent intent = new Intent();
					while (enums_d.hasMoreElements()) {
						String key = (String) enums_d.nextElement();
						String value = jsonInfo.getString(key);
						if (key.equals("action")) {
							intent.setAction(value);
						} else {
							intent.putExtra(key, value);
						}
						CustomLog.i("GDK", "key=" + key + " value=" + value);
					}
					mContext.sendBroadcast(intent);
				} else {
					JSONObject jsonInfo = new JSONObject(weburl.replace(
							"inline?param=", ""));
					String link = jsonInfo.getString("page");
					openPage(link, mContext, jsonInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 处理超链接，并记录用户动作做统计用
	 *
	 * @param mLink
	 * @param mContext
	 */
	public static void handleLinkWithAction(String mLink, Context mContext,
											int action_type, String tag) {
		if (action_type != 0 && tag != null) {
			KcAction.insertAction(action_type, tag, String
					.valueOf(System.currentTimeMillis() / 1000L), "0",
					mContext);
		}
		try {
			String mUrl = java.net.URLDecoder.decode(mLink);
			CustomLog.i("DGK", "url = " + mUrl);
			if (mUrl.indexOf(mContext.getResources().getString(
					R.string.image_head)) == -1) {
				if (KcApplication.getInstance().getActivitySize() == 0) {
					Intent intent = new Intent(mContext.getResources()
							.getString(R.string.goMainAction));
					intent.putExtra("messagelink", mUrl);
					mContext.startActivity(intent);
				} else {
					openPage(mUrl, mContext, null);
				}
			} else {
				String weburl = mUrl.replace(mContext.getResources()
						.getString(R.string.image_head), "");
				weburl = java.net.URLDecoder.decode(weburl);
				if (weburl.startsWith("inline")) {
					JSONObject jsonInfo = new JSONObject(weburl.replace(
							"inline?param=", ""));
					String link = jsonInfo.getString("page");
					openPage(link, mContext, jsonInfo);
				} else if (weburl.startsWith("sdk")) {//SDK action
					new AppSetup(
							mContext,
							KcUserConfig.getDataString(mContext,
									"PREFS_ID_OF_KC"),
							mContext.getResources().getString(
									R.string.jzad_appid), InviteConfig.sdkParam)
							.writeConfig(mContext);
					JSONObject jsonInfo = new JSONObject(weburl.replace(
							"sdk?param=", ""));
					Enumeration<?> enums_d = jsonInfo.keys();
					// 参数传递
					Intent intent = new Intent();
					// params
					Bundle b = new Bundle();
					while (enums_d.hasMoreElements()) {
						String key = (String) enums_d.nextElement();
						String value = jsonInfo.getString(key);
						if (key.equals("action")) {
							intent.setAction(value);
						} else {
							b.putString(key, value);
						}
					}
					b
							.putString("packagename", mContext.getPackageName());
					intent.putExtras(b);
					mContext.sendBroadcast(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static void openPage(String link, Context mContext,
								JSONObject param) {
		CustomLog.i("123", "link123=" + link);

		if (link.equals("000") || link.equals("001") || link.equals("0000")
				|| link.equals("0001")) {
			mContext.startActivity(new Intent(mContext, KC2011.class));
			KC2011.selectTab(0);

		} else if (link.equals("100") || link.equals("1000")) {
			mContext.startActivity(new Intent(mContext, KC2011.class));
			KC2011.selectTab(1);
		} else if (link.equals("200") || link.equals("2000")) {
			mContext.startActivity(new Intent(mContext, KC2011.class));
			KC2011.selectTab(2);
		} else if (link.equals("300") || link.equals("3000")) {
			mContext.startActivity(new Intent(mContext, KC2011.class));
			KC2011.selectTab(3);
		} else if (link.equals("302") || link.equals("3006")) {
			KC2011.selectTab(3);
			if (checkLoginOrPrompt(R.string.sign_in_login_prompt, mContext)) {
				mContext.startActivity(new Intent(mContext,
						KcSigninFirstActivity.class));
			}
		} else if (link.equals("303") || link.equals("3002")) {
			KC2011.selectTab(3);
			mContext.startActivity(new Intent(mContext,
					KcMakeMoneyActivity.class));
		} else if (link.equals("400") || link.equals("3011")) {
			mContext.startActivity(new Intent(mContext, KC2011.class));
			KC2011.selectTab(4);
		} else if (link.equals("2001")) {
			// 不做处理
		} else if (link.equals("301") || link.equals("3001")) {
			mContext.startActivity(new Intent(mContext, KcFavourableActivity.class));
		} else if (link.equals("304") || link.equals("3008")) {
			mContext.startActivity(new Intent(mContext,
					KcBakContactActivity.class));
		} else if (link.equals("305") || link.equals("3004")) {
			new AppSetup(mContext, KcUserConfig.getDataString(mContext,
					"PREFS_ID_OF_KC"), mContext.getResources()
					.getString(R.string.jzad_appid), InviteConfig.sdkParam)
					.writeConfig(mContext);
			Intent intentJZ = new Intent();
			intentJZ.setClass(mContext, JZADTabActivity.class);
			mContext.startActivity(intentJZ);
		} else if (link.equals("3035")) {
			SdkLauncher.getInstance().start(mContext,
					KcUserConfig.getDataString(mContext,
							"PREFS_ID_OF_KC"),
					mContext.getResources().getString(R.string.u_gameid));
		}

		else if (link.equals("306") || link.equals("3010")) {
			mContext.startActivity(new Intent(mContext,
					KcNoticeMsgActivity.class));
		} else if (link.equals("308") || link.equals("3005")) {
			if (checkLoginOrPrompt(R.string.vip_login_hint, mContext)) {
				String vipCenterUrl = KcUserConfig.getDataString(mContext,
						"vip_center_url");
				Intent in = new Intent();
				String VipValidtime = KcUserConfig.getDataString(mContext,
						"VipValidtime");
				if (VipValidtime != null && VipValidtime.length() > 1) {
					in.putExtra("flag", "false");
				} else {
					in.putExtra("flag", "true");
				}
				in.putExtra("url", vipCenterUrl);
				in.putExtra("title", mContext.getResources().getString(
						R.string.vip_top_title));
				in.setClass(mContext, KcHtmlActivity.class);
				mContext.startActivity(in);
			}
		} else if (link.equals("401") || link.equals("3012")) {
			mContext.startActivity(new Intent(mContext, KcRegisterActivity.class));
		} else if (link.equals("402") || link.equals("3013")) {
			mContext.startActivity(new Intent(mContext, KcLoginActivity.class));
		} else if (link.equals("403") || link.equals("3014")) {
			if (checkLoginOrPrompt(R.string.login_bind_prompt, mContext)) {
				mContext.startActivity(new Intent(mContext, KcRebindActivity.class));
			}
		} else if (link.equals("405") || link.equals("3016")) {
			if (checkLoginOrPrompt(R.string.seach_balance_login_prompt,
					mContext)) {
				mContext.startActivity(new Intent(mContext, KcSearchBalanceActivity.class));
			}
		} else if (link.equals("404") || link.equals("3015")) {
			Intent servicePrice = new Intent();
			servicePrice.putExtra("flag", "true");
			servicePrice.putExtra("url", "file:///android_asset/price.html");
			servicePrice.putExtra("title", "资费说明");
			servicePrice.setClass(mContext, KcHtmlActivity.class);
			mContext.startActivity(servicePrice);
		} else if (link.equals("410") || link.equals("3021")) {
			String mBindType = KcUserConfig.getDataString(mContext,
					"reg_bind_type", "auto");
			Intent intent = new Intent();
			if (mBindType.equals("mo") || mBindType.equals("voice")) {
				intent.setClass(mContext, KcMtErrorActivity.class);
				intent.putExtra("link", "410");
			} else {
				intent.setClass(mContext, KcFindPwdActivity.class);
			}
			mContext.startActivity(intent);
		} else if (link.equals("411") || link.equals("3022")) {
			if (checkLoginOrPrompt(R.string.login_changepwd_prompt, mContext)) {
				String mBindType = KcUserConfig.getDataString(mContext,
						"reg_bind_type", "auto");
				Intent intent = new Intent();
				if (mBindType.equals("mo") || mBindType.equals("voice")) {
					intent.setClass(mContext, KcMtErrorActivity.class);
					intent.putExtra("link", "411");
				} else {
					intent.setClass(mContext, KcUpdatePwdActivity.class);
				}
				mContext.startActivity(intent);
			}
		} else if (link.equals("408") || link.equals("3019")) {
			Intent intent = new Intent();
			intent.putExtra("flag", "false");
			intent.putExtra("url", "file:///android_asset/help.html");
			intent.putExtra("title", "帮助中心");
			intent.setClass(mContext, KcHtmlActivity.class);
			mContext.startActivity(intent);
		} else if (link.equals("407") || link.equals("3018")) {
			mContext.startActivity(new Intent(mContext, KcAboutActivity.class));
		} else if (link.equals("406") || link.equals("3017")) {
			String mUserId = KcUserConfig.getDataString(mContext,
					"PREFS_ID_OF_KC");
			String password = HashUtil.hash(KcUserConfig.getDataString(
					mContext, "PREFS_PASSWORD_OF_KC"));
			String targetUrl = TargetUrlBuilder
					.build("index.php");
			String key = HashUtil.hash(mUserId + password + targetUrl);
			String urlTo = mContext.getResources().getString(R.string.WAPURI) + "" + "/index.php?autoLogin/index/userId/"
					+ mUserId + "/pwd/" + password + "/targetUrl/" + targetUrl
					+ "/key/" + key;
			Intent wap = new Intent();
			wap.putExtra("flag", "false");
			wap.putExtra("url", urlTo);
			wap.putExtra("title", mContext.getResources().getString(R.string.product) + "官网");
			wap.setClass(mContext, KcHtmlActivity.class);
			mContext.startActivity(wap);
		} else if (link.equals("414") || link.equals("3025")) {
			if (checkLoginOrPrompt(R.string.call_display_login_prompt, mContext)) {
				mContext.startActivity(new Intent(mContext, KcCallDisplayActivity.class));
			}
		} else if (link.equals("413") || link.equals("3024")) {
			if (checkLoginOrPrompt(R.string.seach_bill_login_prompt, mContext)) {
				CallUtils.showCallBills(mContext);
			}
		} else if (link.equals("412") || link.equals("3023")) {
			Intent rechargeExplain = new Intent();
			rechargeExplain.putExtra("flag", "true");
			rechargeExplain.putExtra("url",
					"file:///android_asset/recharge.html");
			rechargeExplain.putExtra("title", "充值说明");
			rechargeExplain.setClass(mContext, KcHtmlActivity.class);
			mContext.startActivity(rechargeExplain);
		} else if (link.equals("409") || link.equals("3020")) {
			mContext.startActivity(new Intent(mContext, KcUpgradeActivity.class));
		} else if (link.equals("a501") || link.equals("500")) {// 新用户登录
			Intent in_mt = new Intent(mContext, KcWelcomeNewRegisterActivity.class);
			in_mt.putExtra("mtRegister", true);
			mContext.startActivity(in_mt);
		} else if (link.equals("2002")) {
			Intent buyIntent = new Intent();
			buyIntent.putExtra("brandid", mContext.getResources().getString(R.string.brandid));
			buyIntent.putExtra("goodsid", param.getString("goodsId"));
			try {
				buyIntent.putExtra("mPrice", String.valueOf(Integer
						.parseInt(param.getString("goodsValue")) * 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
			buyIntent.putExtra("mPakDesc", param.getString("goodsName"));
			buyIntent.putExtra("mPromotion", param.getString("goodsDes"));
			buyIntent.setClass(mContext, KcRechargePayTypes.class);
			mContext.startActivity(buyIntent);
		}
	}
	private static boolean checkLoginOrPrompt(int promptLayout, Context mContext) {
		// 判断是否登录，若没登录提示登录
		boolean isLogin = false;
		if (!KcUserConfig.checkHasAccount(mContext)) {
			showDialog(mContext.getResources().getString(R.string.product)
							+ mContext.getResources().getString(R.string.prompt),
					promptLayout, new EmptyClickListener(), mContext);
		} else {
			isLogin = true;
		}
		return isLogin;
	}
	/**
	 * 删除联系人，每批最多100条
	 *
	 * @param mContext
	 * @param mHandler
	 * @param selected_contacts
	 * @return 全部删除成功返回true
	 */
	public static boolean deleteContacts(Context mContext, Handler mHandler,
										 ArrayList<KcContactItem> selected_contacts) {
		boolean result = true;
		int toatal_delete = 0, contactSize = selected_contacts.size();
		String contactId;
		KcContactItem mKcContactItem;
		for (int i = 0; i < contactSize;) {
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>(
					100);
			int j = 0;
			for (; j < 100 && i < contactSize; j++, i++) {
				mKcContactItem = selected_contacts.get(i);
				contactId = mKcContactItem.id;
				if (contactId != null && contactId.length() > 0) {
					KcCommonContactHistory.deleteContact(contactId, null,
							mContext);
					ContentProviderOperation.Builder builder = ContentProviderOperation
							.newDelete(ContactsContract.RawContacts.CONTENT_URI);
					builder.withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?",
							new String[] { contactId });
					operationList.add(builder.build());
				} else {
					continue;
				}
			}
			ContentProviderResult[] results = null;
			try {
				if (operationList.size() > 0) {

					results = mContext.getContentResolver().applyBatch(
							ContactsContract.AUTHORITY, operationList);
					if (results != null && results.length != 0) {
						// 统计删除失败的记录
						for (int k = 0; k < results.length; k++) {
							if (results[k] == null) {
								toatal_delete++;
							} else if (results[k].count.intValue() == 0) {
								toatal_delete++;
							}
						}
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}
		if (toatal_delete != 0) {
			result = false;
			mHandler.sendEmptyMessage(300);
		} else {
			mHandler.sendEmptyMessage(400);
		}
		return result;
	}
	private static String queryLatestNoticeId(Context mContext, Uri mUri) {
		String noticeId = "";
		if (mContext != null) {
			Cursor cursor = null;
			try {
				cursor = mContext.getContentResolver().query(mUri, null, null,
						null, "_id desc limit 1");
				if (cursor == null) {
					return "";
				} else {
					Integer rowCount = cursor.getCount();
					cursor.moveToFirst();
					while (cursor.getPosition() != rowCount) {
						noticeId = cursor.getString(cursor
								.getColumnIndex("_id"));
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return noticeId;
	}
	/**
	 * KcUtil.validatePhoneNumber
	 * 电话号码字符串是否合法，
	 * @param tempStt
	 * @return 合法时返回原字符串，否则返回null
	 */
	public static String validatePhoneNumber(String tempStt) {
		CustomLog.i("KcUtil",
				"Entering KcUtil.getValidPhoneNumber(Context context,String tempStr)...");
		boolean validNumber = false;
		if(!"".equals(tempStt) && tempStt.length() <= 24) {// 添加判断长度
			validNumber = tempStt.matches(digitRegex);//电话号码合法
        }
		return validNumber?tempStt:null;
	}

	/**
	 * 上传用户动作统计
	 *
	 */
	public static void uploadActions(Context mContext) {
		Hashtable<String, String> paramsAllInfo = new Hashtable<String, String>();
		String actlist = KcAction.selectActionList(mContext);
		if (actlist != null) {
			paramsAllInfo.put("act", actlist);
			KcCoreService.requstServiceMethod(mContext, "statistic/act_upload",
					paramsAllInfo, "com.kc.logic.countaction", "auto");
		}

	}
	public static void deleteNotice(Context mContext,String noticeId) {
		String uriString = "content://"
				+ mContext.getResources().getString(R.string.projectAUTHORITY)
				+ "/notice";
		Uri notice_uri = Uri.parse(uriString);
		if (null != mContext) {
			for (int i = 0; i < notices.size(); i++) {
				CustomLog.i("KcUtil", "notice_id = " + noticeId + ", notice_id = "
						+ notices.get(i).id);
				if (notices.get(i).id.equals(noticeId)) {
					notices.remove(i);
				}
			}
			mContext.getContentResolver().delete(notice_uri, "_id=?",
					new String[] { noticeId });
			broadcastNoticeUpdate(mContext);
		}
	}
	public static void removeFavourableInfo(Context mContext) {
		CustomLog.i("KcUtil", "Entering UserInfo.removeFavourableInfo()...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.FAVOURABLE_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("content");
		editor.commit();
	}
	/**
	 * 把通知的状态修改为已读消息'1'
	 */
	public static void markNoticeRead(Context mContext,String noticeId) {
		String uriString = "content://"
				+ mContext.getResources().getString(R.string.projectAUTHORITY)
				+ "/notice";
		Uri notice_uri = Uri.parse(uriString);
		if (null != mContext) {
			for (int i = 0; i < notices.size(); i++) {
				if (notices.get(i).id.equals(noticeId)) {
					notices.get(i).type = "1";
				}
			}
			ContentValues valuesnum = new ContentValues();
			String statuType = "1";
			valuesnum.put("messagetype", statuType);

			CustomLog.i("KcUtil","--------------------------------------");

			mContext.getContentResolver().update(notice_uri, valuesnum, "_id=?",
					new String[] { noticeId });
			broadcastNoticeUpdate(mContext);
		}
	}
	public static String getFavourableInfo(Context mContext) {
		CustomLog.i("KcUtil",
				"Entering KcUtil.getFavourableInfo(Context context)...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.FAVOURABLE_PREFS, Context.MODE_PRIVATE);
		String content = settings.getString("content", "");
		return content;
	}
	public static void insertContact(Context mContext, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_INSERT);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	public static void removePayInfo(Context mContext) {
		CustomLog.i("KcUtil",
				"Entering KcUtil.removePayInfo(Context mContext)...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.PAY_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("content");
		editor.commit();
	}
	public static void insertOrEditContact(Context mContext, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.setType("vnd.android.cursor.item/person");
		intent.setType("vnd.android.cursor.item/contact");
		intent.setType("vnd.android.cursor.item/raw_contact");
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	public static String getPayInfo(Context mContext) {
		CustomLog.i("KcUtil",
				"Entering KcUtil.getFavourableInfo(Context context)...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.PAY_PREFS, Context.MODE_PRIVATE);
		String content = settings.getString("content", "");
		return content;
	}
	public static void updateContact(Context mContext, String id) {
		if (id == null) {
			CustomLog.i("Error", "updateContact id is null");
		} else {
			Uri uri = Uri.parse("content://com.android.contacts/contacts/" + id);
			final Intent intent = new Intent(Intent.ACTION_EDIT, uri);
			mContext.startActivity(intent);
		}
	}
	/**
	 * 开启异步线程执行加载任务
	 */
	public static void startLoadingInfo(Context mContext) {
		Thread thrd = new Thread(new LoadingTask(mContext));
		thrd.start();
	}
	public static void saveFavourableInfo(Context mContext, String content) {
		CustomLog
				.i("KcUtil",
						"Entering UserInfo.saveFavourableInfo(Context context, String content)...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.FAVOURABLE_PREFS, Context.MODE_PRIVATE);
		settings.edit().putString("content", content).commit();
	}
	/**
	 * 开启异步线程执行配置加载任务
	 *
	 * @param mContext
	 */
	public static void startConfigLoad(Context mContext) {
		Thread thrd = new Thread(new StartupConfigTask(mContext));
		thrd.start();
	}
	public static void savePayInfo(Context mContext, String result) {
		CustomLog.i("KcUtil",
				"Entering UserInfo.savePayInfo(Context mContext, String string)...");
		SharedPreferences settings = mContext.getSharedPreferences(
				AppInfo.PAY_PREFS, Context.MODE_PRIVATE);
		settings.edit().putString("content", result).commit();
	}
	/**
	 * 上报活跃用户数
	 */
	public static void reportActiveDay(Context mContext) {
		String LastReportDay = KcUserConfig.getDataString(mContext, "report_on_active_day");
		Date nowTime = new Date();
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dataFormat.format(nowTime);
		if (LastReportDay.length() == 0 || !LastReportDay.equals(today)) {
			Hashtable<String, String> paramsAllInfo = new Hashtable<String, String>();
			paramsAllInfo.put("ptype", android.os.Build.MODEL);
			paramsAllInfo.put("netmode", DeviceInfoPack.getNetworkName());
			KcCoreService.requstServiceMethod(mContext,
					"statistic/heartbeat", paramsAllInfo,
					"com.kc_reportactive", "auto");
		}
	}
	public static String[][] splitDefaultPackages(Context mContext,
												  String separator) {
		String[] tempArray = mContext.getResources().getStringArray(
				R.array.defaultPackage);
		String[][] packageArray = null;
		String[] arrayItem;
		for (int i = 0; i < tempArray.length; i++) {
			arrayItem = tempArray[i].split(separator);
			if (packageArray == null) {
				packageArray = (String[][]) Array.newInstance(String.class,
						tempArray.length, arrayItem.length);
			}
			for (int j = 0; j < arrayItem.length; j++) {
				System.out.println("arrayItem[j]=" + arrayItem[j]);
				packageArray[i][j] = arrayItem[j];
			}
		}
		return packageArray;
	}
	/**
	 * 请求更多应用数据
	 */
	public static void requestMoreAppConfig(final Context mContext) {
		// 参数传递
		Hashtable<String, String> paramsAllInfo = new Hashtable<String, String>();
		paramsAllInfo
				.put("flag", KcUserConfig.getDataString(mContext, "APPSERVER_MORECONFIG_FLAG"));
		KcCoreService.requstServiceMethod(mContext, "config/more",
				paramsAllInfo, "com.eliao.action.moreappinfo", "uid");
		// 模板广告图片配置信息

		Hashtable<String, String> paramsAllInfoTemplate = new Hashtable<String, String>();
		paramsAllInfoTemplate
				.put("flag", KcUserConfig.getDataString(mContext, "APPSERVER_TEMPLATE_CONFIG"));
		paramsAllInfoTemplate.put("pwd", HashUtil.hash(KcUserConfig.getDataString(mContext, "PREFS_PASSWORD_OF_KC")));
		KcCoreService.requstServiceMethod(mContext, "config/tpl",
				paramsAllInfoTemplate, "com.eliao.action.appserver_template_config", "uid");
	}
	public static void requestRegisterGift(final Context mContext) {
		// 判断是否领取过注册用户礼包
		boolean regAwardSwitch = KcUserConfig.getDataBoolean(mContext, "RegAwardSwitch", true);
		if (regAwardSwitch) {
			KcCoreService.requstServiceMethod(mContext,
					"user/giftpkg_leftime", null,
					"com.kc.getregistergiftinfo", "uid");
		}
	}
	/**
	 * 告知主界面加载本地通话记录
	 *
	 * @param mContext
	 *            请求方上下文对象
	 */
	public static void loadCallLog(Context mContext) {
		Intent intent = new Intent(mContext, KcCoreService.class);
		Bundle b = new Bundle();
		b.putString("action", "com.kc.logic.loadcalllog");
		intent.putExtras(b);
		mContext.startService(intent);
	}
	/**
	 * 从本地获取客户端版本信息
	 *
	 * @param mContext
	 *            请求调用方的上下文
	 */
	public static String getVersionName(Context mContext) {
		String versionName = "";
		try {
			PackageInfo packageInfo = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0);
			if (packageInfo != null && packageInfo.versionName != null
					&& packageInfo.versionName.length() > 0) {
				versionName = packageInfo.versionName;
			}
		} catch (Exception e) {
			CustomLog.e("VersionInfo", "Exception", e);
			versionName = "";
		}
		return versionName;
	}
	/**
	 * 记录用户首次启动时间
	 *
	 * @param mContext
	 */
	public static void recordInstallTime(Context mContext) {
		String InstallTime = KcUserConfig.getDataString(mContext,
				"InstallTime");
		if (InstallTime == null || InstallTime.equals("")) {
			Date date = new Date(System.currentTimeMillis());
			SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
			InstallTime = df2.format(date);
			KcUserConfig.setData(mContext, "InstallTime", InstallTime);
			// 首次启动：排定第一次本地推送（未注册用户）
			LocalPushManager.getInstance(mContext).scheduleByState(0, mContext);
		}
	}
	/**
	 * 登录后立即同步：更多应用与模板配置、注册礼包
	 */
	public static void syncAfterLogin(Context mContext) {
		requestMoreAppConfig(mContext);
		requestRegisterGift(mContext);
	}
	/**
	 * 通知后台服务加载通知消息
	 */
	static void requestLoadNotice(Context mContext) {
		Intent intent = new Intent(mContext, KcCoreService.class);
		Bundle b = new Bundle();
		b.putString("action", "com.kc.logic.loadnotice");
		intent.putExtras(b);
		mContext.startService(intent);
	}
	/**
	 * 通知UI显示通知
	 */
	private static void broadcastNoticeUpdate(Context mContext) {
		// 通知界面更新列表
		Intent intent = new Intent();
		intent.setAction(mContext.getResources().getString(
				R.string.ACTION_SHOW_NOTICE));
		mContext.sendBroadcast(intent);
		// 通知未读消息提示.
		Intent numintent = new Intent();
		numintent.setAction(mContext.getResources().getString(
				R.string.ACTION_UPDATENOTICENUM));
		mContext.sendBroadcast(numintent);
		// 通知更多应用配置更新
		Intent AppConfigIntent = new Intent("com.eliao.action.moreappinfo");
		KcApplication.getContext().sendBroadcast(AppConfigIntent);
	}
}
