/*
 * Runs one server request on whatever thread executes it, then passes the JSON reply to a handler
 * chosen by the action string. The handler stores fields in user config, preferences or the app
 * database, or else broadcasts the raw reply under that action. run builds the URL, sends by POST
 * or GET and, on a "403" result, asks checkSignIn whether to retry; a retry resubmits the request
 * through KcCoreService and ends this run without handling the reply. The signedTk field carries
 * the token read before sending into checkSignIn. Most handlers act only on a non-null reply whose
 * result is 0, and print stack traces instead of throwing.
 */
package com.quadalor.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.base.db.provider.KcAction;
import com.quadalor.base.db.provider.KcMoreApp;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.item.KcMoreAppItemList;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONException;
import com.quadalor.json.me.JSONObject;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

final class ActionRequestTask implements Runnable {
	/**
	 * Picks the transport, picks the reply handler, and is the intent action of the fallback
	 * broadcast.
	 */
	private final String action;
	private final Context context;
	/**
	 * Turned into the query or body by KcCoreService.returnParamStr, and passed unchanged when the
	 * request is resubmitted after a 403.
	 */
	private final Hashtable params;
	private final String serviceName;
	private final String extraParam;

	/**
	 * Only stores its arguments; nothing is sent until run is called.
	 */
	ActionRequestTask(Context context, String action, String serviceName,
			Hashtable params, String extraParam) {
		this.context = context;
		this.action = action;
		this.serviceName = serviceName;
		this.params = params;
		this.extraParam = extraParam;
	}

	/**
	 * Returns "n" when target matches any name in KcMoreApp.userAppList (case ignored), or when
	 * userTargetList has an entry whose key equals target and whose value equals pkgVersion
	 * exactly; otherwise "y". For example, target "abc" with version "2" against the single entry
	 * abc→"1" gives "y".
	 */
	private static String resolveAppFlag(String target, String pkgVersion) {
		String iconFlag = "y";
		for (String n : KcMoreApp.userAppList) {
			if (target.equalsIgnoreCase(n)) {
				iconFlag = "n";
				return iconFlag;
			}
		}
		Iterator it = KcMoreApp.userTargetList.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry userTarget = (Map.Entry) it.next();
			Object v_target = userTarget.getKey();
			Object v_pkgVersion = userTarget.getValue();
			if (v_target.equals(target) && v_pkgVersion.equals(pkgVersion)) {
				iconFlag = "n";
				break;
			}
		}
		return iconFlag;
	}

	/**
	 * Set by run just before the request is built and read only by checkSignIn, so a 403 is judged
	 * against the token this task itself sent.
	 */
	private String signedTk;

	@Override
	public final void run() {
		JSONObject jobj = null;
		// Starts as the defaultResult resource so a broadcast still carries a message when the
		// request throws or returns null.
		String json=context.getResources().getString(R.string.defaultResult);
		boolean repeated = false;// 重新登录后重发了请求：这次的 403 应答不再广播
		try {
			String httpHeader = "http://" + KcHttpTools.getInstance(context).getUri_prefix() + ":" 
					+ KcHttpTools.getInstance(context).getUri_port() + "/"
					+ context.getResources().getString(R.string.uri_verson) + "/"
					+ context.getResources().getString(R.string.brandid) + "/" + serviceName;
			signedTk = KcUserConfig.getDataString(context, "sign_tk");
			String httpPostParm = KcCoreService.returnParamStr(context,
					params, extraParam);
			// These two actions send the parameters as a UTF-8 POST body; every other action
			// appends them to the URL after "?".
			if (action.equals("com.kc.logic.backup_conacts")||action.equals("com.kc.logic.countaction")) {
				jobj = KcHttpTools.getInstance(context).sendPostRequest(
						httpHeader, httpPostParm, "utf-8",
						KcCoreService.isWifi(context));
			} else {
				jobj = KcHttpTools.getInstance(context).doGetMethod(
						httpHeader + "?" + httpPostParm,
						KcCoreService.isWifi(context));
			}
			CustomLog.i("DGK", "SendRequestUrl=" + httpHeader + "?" + httpPostParm);
			if(action.equals("com.eliao.action.moreappinfo"))
				CustomLog.i("DGK", "root=" + jobj);
			if (jobj != null) {
				json = jobj.toString();
			}
			String result = KcJsonTool.GetStringFromJSON(jobj, "result");
			if (result.equals("403")) {
				// checkSignIn returns {Boolean retry, String message}; the message can replace the
				// reply text with a login result code that is later broadcast as "msg".
				Object[] o = checkSignIn(context, jobj, json);
				boolean reget = (Boolean) o[0];
				json = (String) o[1];
				if (reget) {
					// Resubmits the same service, params, action and extraParam. The repeated flag
					// makes the finally block skip both handler and broadcast, so listeners never
					// see the 403 that triggered the retry.
					KcCoreService.requstServiceMethod(context, serviceName, params, action,
							extraParam);
					repeated = true;
					return;
				}
			}
			CustomLog.i("DGK", "action = " + action + ", json=" + json);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (repeated) {
				return;
			}
			// The feedback action is neither handled nor broadcast; any action not listed here is
			// broadcast with the reply under "msg".
			if (action.equals("com.quadalor.action.upgrade")) {
				saveUpgradeInfo(jobj);
			} else if (action.equals("com.quadalor.action.sas_cpcactive")) {
				handleCpcActive(jobj);
			} else if (action.equals("com.kc.logic.recordinstall")) {
				clearInstallRecord(jobj);
			} else if (!action.equals("com.kc.logic.feedback")) {
				if (action
						.equals("com.kc.getregistergiftinfo")) {
					handleRegAward(jobj);
				} else if (action
						.equals("com.eliao.action.appserver_template_config")) {
					saveTemplateUrls(jobj);
				} else if (action.equals("com.eliao.action.moreappinfo")) {
					saveMoreAppList(context, jobj);
				} else if (action
						.equals("com.eliao.action.term_conf_goods_cfg")) {
					saveGoodsConfig(jobj);
				} else if (action.equals("com.kc.logic.countaction")) {
					deleteActionsOnSuccess(jobj);
				} else if (action.equals("com.kc.postsendnote.number")) {
					checkPostResult(jobj);
				} else if (action.equals("com.kc_reportactive")) {
					saveReportActiveDay(context, jobj);
				} else if (action.equals("com.kc.logic.check_contacts")) {
					saveContactBackupInfo(context, jobj);
				} else if (action.equals("com.eliao.action.ad_config")) {
					saveAdConfig(jobj);
				} else {
					// The action string doubles as the intent action, so receivers register for
					// the same name that started the request.
					Intent it = new Intent();
					it.setAction(action);
					it.putExtra("msg", json);
					context.sendBroadcast(it);
				}
			}
		}
	}
	
	/**
	 * On result "0" stores the current local date formatted yyyy-MM-dd; any other result leaves
	 * the stored day unchanged.
	 */
	private static void saveReportActiveDay(Context context,
			JSONObject root) {
		try {
			if (root != null) {
				String result = root.getString("result");
				if (result.equals("0")) {
					String datestr = new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date());
					KcUserConfig.setData(context, "report_on_active_day",
							datestr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private static void checkPostResult(JSONObject root) {
		try {
			if (root != null) {
				String result = root.getString("result");
				if (result.equals("0")) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If the reply's tk, an and kn all equal the values this request was signed with, the server
	 * rejected current credentials. It then logs in again with the stored id and password, but
	 * only while is_need_validate_login holds (default true). Login result "0" clears that flag
	 * and asks for a retry; a failed login returns no retry with the login result as message. If
	 * any of the three values differ, they are stored as the new sign state and a retry is
	 * requested. Example: stored an 3, reply an 4 stores 4 and retries.
	 */
	private Object[] checkSignIn(Context context, JSONObject root, String json) {
		Object[] o = new Object[2];
		// 与本次签名所用的令牌比较：同时发出的请求可能已保存了服务器的新令牌
		String tk0 = signedTk;
		String tk1 = KcJsonTool.GetStringFromJSON(root, "tk");
		int anCnt0 = KcUserConfig.getDataInt(this.context, "sign_an");
		int anCnt1 = KcJsonTool.GetIntegerFromJSON(root, "an");
		int knCnt0 = KcUserConfig.getDataInt(this.context, "sign_kn");
		int knCnt1 = KcJsonTool.GetIntegerFromJSON(root, "kn");
		if (tk0.equals(tk1) && anCnt0 == anCnt1 && knCnt0 == knCnt1) {
			boolean isNeedValidate = KcUserConfig.getDataBoolean(context,
					"is_need_validate_login", true);
			if (isNeedValidate) {
				JSONObject temp=KcUtil.loginAccount(
						KcUserConfig.getDataString(context, "PREFS_ID_OF_KC"),
						KcUserConfig.getDataString(context, "PREFS_PASSWORD_OF_KC"),
						this.context);
				String result = KcJsonTool.GetStringFromJSON(temp,"result");
				if (result.equals("0")) {
					KcUserConfig.setData(context,
							"is_need_validate_login", false);
					o[0] = true;
					o[1] = json;
				} else {
					o[0] = false;
					o[1] = result;
				}
			} else {
				o[0] = false;
				o[1] = json;
			}

		} else {
			KcUserConfig.setData(this.context, "sign_tk", tk1);
			KcUserConfig.setData(this.context, "sign_an", anCnt1);
			KcUserConfig.setData(this.context, "sign_kn", knCnt1);
			o[0] = true;
			o[1] = json;
		}
		return o;
	}
	
	/**
	 * On result "0" stores contactnum as an int after trimming, so " 12 " becomes 12. A
	 * non-numeric count throws NumberFormatException, which is caught and skips both dates below.
	 */
	private static void saveContactBackupInfo(Context context,
			JSONObject root) {
		try {
			if (root != null) {
				String result = root.getString("result");
				if ("0".equals(result)) {
					String contactnum = root.getString("contactnum");
					KcUserConfig.setData(context, "ContactServerNum",
							Integer.parseInt(contactnum.trim()));
					String lastBackup = null;
					String datestr = null;
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// Date-only output pattern with Chinese unit characters and a trailing space;
					// the time from the server value is dropped.
					datestr = "yyyy年MM月dd日 ";
					SimpleDateFormat sdf2 = new SimpleDateFormat(datestr);
					// Each date sits in its own try, so a missing or malformed lastbackup does not
					// stop lastrenew from being stored.
					try {
						lastBackup = KcJsonTool.GetStringFromJSON(root,
								"lastbackup");
						KcUserConfig.setData(context, "ContactBakTime",
								sdf2.format(sdf.parse(lastBackup)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						String lastRenew = KcJsonTool.GetStringFromJSON(root,
								"lastrenew");
						KcUserConfig.setData(context, "ContactRenewBakTime",
								sdf2.format(sdf.parse(lastRenew)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the locally recorded actions only when the countaction POST returns result 0;
	 * otherwise they are left in place.
	 */
	private void deleteActionsOnSuccess(JSONObject root) {
		CustomLog.i("KcCoreService", "root=" + root);
		try {
			if (root != null) {
				int result = root.getInt("result");
				if (result == 0) {
					KcAction.deleteActionInfo(context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On result 0 stores the flag and the raw data_list, then builds one group per data_list
	 * entry, each holding its app_list, and inserts them through KcMoreApp. Any bad field in any
	 * item aborts the whole insert, yet the check-in texts below are still updated. A missing
	 * checkin object throws JSONException, which is caught after the app list is already saved.
	 */
	private static void saveMoreAppList(Context context,
			JSONObject root) {
		try {
			if (root != null) {
				int result = root.getInt("result");
				if (result == 0) {
					try {
						KcUserConfig.setData(context,
								"APPSERVER_MORECONFIG_FLAG",
								root.getString("flag"));
					} catch (Exception es) {
						es.printStackTrace();
					}
					try {
						// Runs before the loop, which reads KcMoreApp's static lists through
						// resolveAppFlag.
						KcMoreApp.getUserTarget(context);
						KcUserConfig.setData(context, "JKey_MoreDataList",
								root.getJSONArray("data_list").toString());
						JSONArray jArray = root.getJSONArray("data_list");
						ArrayList<KcMoreAppItemList> allList = new ArrayList<KcMoreAppItemList>();
						if (jArray != null) {
							int jCount = jArray.length();
							for (int j = 0; j < jCount; j++) {
								JSONObject jsonObj = jArray.getJSONObject(j);
								KcMoreAppItemList oListItem = new KcMoreAppItemList();
								oListItem.setId(jsonObj.getInt("id"));
								oListItem.setImage(jsonObj.getString("img"));
								oListItem.setName(jsonObj.getString("name"));
								// Only the first group starts selected, so a non-empty list always
								// has exactly one selected group.
								if (j == 0) {
									oListItem.setSelected("y");
								} else {
									oListItem.setSelected("n");
								}
								JSONArray cArray = jsonObj
										.getJSONArray("app_list");
								ArrayList<KcMoreAppItem> list = new ArrayList<KcMoreAppItem>();
								int cCount = cArray.length();
								for (int i = 0; i < cCount; i++) {
									JSONObject cObj = cArray
											.getJSONObject(i);
									String target = cObj.getString("target");
									String pkgVersion = cObj
											.getString("pkg_version");
									KcMoreAppItem oItem = new KcMoreAppItem(
											cObj.getString("name"), cObj
													.getString("icon"), cObj
													.getString("type"),
											target, cObj
													.getString("down_url"),
											pkgVersion,
											cObj.getString("des"),
											cObj.getString("tips"),
											resolveAppFlag(target, pkgVersion), target.equalsIgnoreCase("3034")?"2":"1");
									list.add(oItem);
								}
								oListItem.setAppList(list);
								allList.add(oListItem);
							}
						}
						KcMoreApp.insertMoreApp(allList, context);
					} catch (Exception ew) {
						ew.printStackTrace();
					}
					// 刷新签到信息
					JSONObject checkInfo = root.getJSONObject("checkin");
					KcUserConfig.setData(context, "sign_explain",
							checkInfo.getString("tips"));
					KcUserConfig.setData(context, "sign_header",
							checkInfo.getString("title"));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads showtcdate from config.properties in the assets, defaulting to "yes". If the file
	 * cannot be read the value stays "", which is not "yes", so the award is treated as off. With
	 * result 0, the reply's switch on and showtcdate "yes", the info and surplus are stored and a
	 * broadcast is sent; otherwise RegAwardSwitch is stored false.
	 */
	private void handleRegAward(JSONObject root) {
		Properties props = new Properties();
		String showtcdate = "";
		try {
			props.load(KcApplication.getContext().getAssets().open("config.properties"));
			showtcdate = props.getProperty("showtcdate", "yes").trim();
			props.clear();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			if (root != null && root.getInt("result") == 0) {
				JSONObject RegAwardTip = root
						.getJSONObject("reg_award_tip");
				boolean isShowTc = RegAwardTip
						.getBoolean("reg_award_switch");
				// 注册有礼只针对"showtcdate"渠道有效
				if (!showtcdate.equals("yes")) {
					isShowTc = false;
				}

				if (isShowTc) {
					KcUserConfig.setData(context, "RegAwardTip",
							RegAwardTip.getString("info"));
					KcUserConfig.setData(context, "RegSurplus",
							RegAwardTip.getString("surplus"));
					context.sendBroadcast(new Intent("com.youhuidianhua.regsendmoeny"));
				} else {
					KcUserConfig.setData(context,
							"RegAwardSwitch", false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On result 0 stores WAP URLs, share texts and share images in independent try blocks. A
	 * missing wap_target_url skips all four stores in the first block, including the template
	 * flag, because that store sits inside the block. The recommend and image sections still run.
	 */
	private void saveTemplateUrls(JSONObject root) {
		if (root != null) {
			try {
				int result = root.getInt("result");
				if (result == 0) {
					try {
						JSONObject root_json = root
								.getJSONObject("wap_target_url");
						try {
							JSONObject obj = root_json
									.getJSONObject("wap_account_details");
							KcUserConfig.setData(context,
									"account_details",
									obj.getString("url"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						// 保存模板配置标志
						try {
							KcUserConfig.setData(context,
									"APPSERVER_TEMPLATE_CONFIG",
									root.getString("flag"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							JSONObject obj = root_json
									.getJSONObject("wap_call_log");
							KcUserConfig.setData(context,
									"call_log", obj.getString("url"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							JSONObject obj = root_json
									.getJSONObject("wap_vip_center");
							KcUserConfig.setData(context,
									"vip_center_url", obj.getString("url"));
							KcUserConfig.setData(context,
									"vip_center_info", obj.getString("info"));
							KcUserConfig.setData(context,
									"vip_center_desc", obj.getString("desc"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// 后去邀请好友推荐人内容
					try {
						JSONObject inviteInfo = root
								.getJSONObject("recommend_url");
						// 保存发送给好友的推荐信息
						KcUserConfig.setData(context,
								"friend_invite",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"sms"));
						// 保存短信分享推荐内容
						KcUserConfig
								.setData(
										context,
										"JKEY_REDPACKETSHARE_SENDCONTENT",
										KcJsonTool.GetStringFromJSON(inviteInfo,
												"share_sms"));
						// 保存微薄分享推荐内容
						KcUserConfig.setData(context,
								"weibo_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"weibo"));
						// 保存微信朋友圈分享推荐内容
						KcUserConfig.setData(
								context,
								"weixinquan_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"weixinquan"));
						// 保存人人网分享推荐内容
						KcUserConfig.setData(context,
								"renren_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"renren"));
						// 保存微信分享推荐内容
						KcUserConfig.setData(context,
								"weixin_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"weixin"));
						// 保存intent分享腾讯微博推荐内容
						KcUserConfig.setData(context,
								"tqq_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"tqq"));
						// 保存腾讯qq等分享内容
						KcUserConfig.setData(
								context,
								"qqdx_share_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"qqshare"));
						// 保存邀请通信录好友推荐内容
						KcUserConfig.setData(context,
								"contacts_share",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"txl"));
						KcUserConfig.setData(context,
								"getshareqzone_content",
								KcJsonTool.GetStringFromJSON(inviteInfo,
										"qzone"));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// 获取腾讯分享图片地址
					try {
						JSONObject imgInfo = root
								.getJSONObject("recommend_img");
						KcUserConfig.setData(
								context,
								"qqdx_share_image_local_url",
								KcJsonTool.GetStringFromJSON(imgInfo,
										"qqshare"));
						KcUserConfig.setData(
								context,
								"WEIXIN_SHARE_IMAGE_LOCAL_URL",
								KcJsonTool.GetStringFromJSON(imgInfo,
										"weixin"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clears the recordinstall flag only on result "0"; any other reply leaves it set.
	 */
	private void clearInstallRecord(JSONObject root) {
		try {
			if (root != null) {
				String result = root.getString("result");
				if (result.equals("0")) {
					KcUserConfig.setData(context, "recordinstall", false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * On result 0 clears recordinstall and records the inviter. invitedflag "1" stores way "ad"
	 * with channelid as inviter; any other value copies invitedby and invitedway from the reply.
	 * Auto-registration starts for any non-null reply, even when result is non-zero or parsing
	 * failed; a null reply skips it.
	 */
	private void handleCpcActive(JSONObject root) {
		if(root != null){
			try {
				if(root.getInt("result")==0){
					KcUserConfig.setData(context, "recordinstall", false);
					if(root.getString("invitedflag").equals("1")){
						KcUserConfig.setData(context, "invitedway", "ad");
						KcUserConfig.setData(context, "invited", root.getString("channelid"));
					}else{
						KcUserConfig.setData(context, "invited", root.getString("invitedby"));
						KcUserConfig.setData(context, "invitedway", root.getString("invitedway"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 开启自动注册
			KcCoreService.StartAutoRegister(context);
		}
	}

	/**
	 * Copies five upgrade fields as strings without checking result, so each call overwrites the
	 * stored upgrade values with those of the latest reply.
	 */
	private void saveUpgradeInfo(JSONObject root) {
		try {
			KcUserConfig
					.setData(context, "JKey_UpgradeUrl", KcJsonTool
							.GetStringFromJSON(root, "update_addr"));
			KcUserConfig
					.setData(context, "JKey_UpgradeInfo", KcJsonTool
							.GetStringFromJSON(root, "update_info"));
			KcUserConfig
					.setData(context, "JKey_new_version",
							KcJsonTool.GetStringFromJSON(root, "new_version"));
			KcUserConfig
					.setData(context, "JKey_UpgradeMandatory", KcJsonTool
							.GetStringFromJSON(root, "mandatory"));
			KcUserConfig.setData(context, "jkey_upgradetipsnumber",
					KcJsonTool.GetStringFromJSON(root, "tips_number"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On result 0 writes ten ad ids from the data object into the PREFS_KC2011 preferences as
	 * JKEY_AD_CONFIG_ plus the id, through one editor committed once. A missing data object throws
	 * before the editor is made, so nothing is written.
	 */
	private void saveAdConfig(JSONObject root) {
		try {
			if (root != null) {
				int result = root.getInt("result");
				if (result == 0) {
					try {
						KcUserConfig
								.setData(context,
										"APPSERVER_AD_CONFIG_FLAG",
										root.getString("flag"));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// 保存广告配置服务器返回的AD_ID
					JSONObject adList = root.getJSONObject("data");
					// 保存广告配置服务器返回的配置信息
					SharedPreferences.Editor editor = context
							.getSharedPreferences("PREFS_KC2011", Context.MODE_PRIVATE)
							.edit();
					editor.putString(
							"JKEY_AD_CONFIG_000001",
							KcJsonTool.GetStringFromJSON(adList,
									"000001"));
					editor.putString(
							"JKEY_AD_CONFIG_100001",
							KcJsonTool.GetStringFromJSON(adList,
									"100001"));
					editor.putString(
							"JKEY_AD_CONFIG_300001",
							KcJsonTool.GetStringFromJSON(adList,
									"300001"));
					editor.putString(
							"JKEY_AD_CONFIG_300201",
							KcJsonTool.GetStringFromJSON(adList,
									"300201"));
					editor.putString(
							"JKEY_AD_CONFIG_300601",
							KcJsonTool.GetStringFromJSON(adList,
									"300601"));
					editor.putString(
							"JKEY_AD_CONFIG_301101",
							KcJsonTool.GetStringFromJSON(adList,
									"301101"));
					editor.putString(
							"JKEY_AD_CONFIG_301601",
							KcJsonTool.GetStringFromJSON(adList,
									"301601"));
					editor.putString(
							"JKEY_AD_CONFIG_303401",
							KcJsonTool.GetStringFromJSON(adList,
									"303401"));
					editor.putString(
							"JKEY_AD_CONFIG_303801",
							KcJsonTool.GetStringFromJSON(adList,
									"303801"));

					editor.putString("JKEY_AD_CONFIG_303701",
							KcJsonTool.GetStringFromJSON(adList,
									"303701"));
					editor.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On result 0 stores the flag and raw goods_list, broadcasts rechage_package after storing so
	 * receivers read the new list, then updates the banner from the first adver_list entry. An
	 * empty adver_list throws JSONException at index 0, which is caught after the broadcast.
	 */
	private void saveGoodsConfig(JSONObject root) {
		try {
			if (root != null) {
				int result = root.getInt("result");
				if (result == 0) {
					try {
						KcUserConfig
								.setData(context,
										"APPSERVER_GOODS_CONFIG_FLAG",
										root.getString("flag"));
					} catch (Exception es) {
						es.printStackTrace();
					}

					JSONArray jArray3 = root.getJSONArray("goods_list");
					KcUserConfig.setData(context,
							"RechargeGoodsInfo",
							jArray3.toString());

					JSONArray jArray2 = root.getJSONArray("adver_list");
					Intent intent = new Intent("rechage_package");
					context.sendBroadcast(intent);

					if (jArray2 != null) {
						JSONObject jsonObj = jArray2.getJSONObject(0);
						String oldImageUrl = KcUserConfig.getDataString(context,
								"bannerimageurl");
						String newImageUrl = jsonObj.getString("image");
						// Banner keys are rewritten only when the image changes: stored "a.png"
						// with new "a.png" writes nothing, while new "b.png" writes all three
						// keys.
						if (oldImageUrl.equals("")
								|| !oldImageUrl.equals(newImageUrl)) {
							KcUserConfig.setData(context,
									"bannerimageurl", newImageUrl);
							KcUserConfig.setData(context,
									"bannerweburl",
									jsonObj.getString("url"));
							KcUserConfig.setData(context,
									"bannername",
									jsonObj.getString("name"));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
