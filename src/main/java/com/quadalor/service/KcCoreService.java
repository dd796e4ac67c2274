package com.quadalor.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.IBinder;
import android.provider.CallLog;
import android.provider.Settings;

import com.quadalor.TextTables;
import com.quadalor.base.CustomLog;
import com.quadalor.base.GetContactStringAbstract;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.base.db.provider.KcCommonContactHistory;
import com.quadalor.item.CallLogGroup;
import com.quadalor.item.CallLogItem;
import com.quadalor.item.KcContactItem;
import com.quadalor.json.me.JSONObject;
import com.quadalor.net.ConnectionManager;
import com.quadalor.util.HashUtil;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 核心后台服务：维持TCP推送长连接（心跳、断线重连）
 */
public class KcCoreService extends Service {

	/** 心跳闹铃广播，由 HeartbeatActionReceiver 接收 */
	public static final String ACTION_TCP_ALARM = "com.kc.tcp.alarm";

	/** 心跳间隔（ConnectionManager 6分钟收不到应答即断开） */
	private static final long HEARTBEAT_INTERVAL = 3 * 60 * 1000;

	private static ConnectionManager connection = new ConnectionManager();

	/** 短信发送结果广播（MO注册短信），由 SmsSendResultReceiver 接收 */
	static final String ACTION_SMS_SENT = "com.kc.logic.sms_sent";

	/** 通讯录联系人、常用联系人 */
	public static ArrayList<KcContactItem> CONTACTLIST = new ArrayList<KcContactItem>();
	public static ArrayList<KcContactItem> COMMON_CONTACTLIST = new ArrayList<KcContactItem>();
	/** 按号码分组的通话记录，及按时间排序后供显示的列表 */
	public static ArrayList<CallLogGroup> callLogs = new ArrayList<CallLogGroup>();
	public static ArrayList<CallLogGroup> callLogViewList = new ArrayList<CallLogGroup>();
	/** SD卡上的应用目录（以 / 结尾），下载文件的保存目录 */
	public static String mWldhFilePath = Environment.getExternalStorageDirectory().getPath() + "/youhuidianhua/";
	public static String SavePath = mWldhFilePath;
	/** MO注册：流程进行中、短信已发出、开始时间；正在取手机号和注册方式；登录后停止自动注册 */
	public static boolean moThreading = false;
	public static boolean sendMsSucc = false;
	public static long StartMoTime = 0;
	public static boolean isGetPhoneThreading = false;
	public static boolean stopAutoRegister = false;
	/** 应用界面是否在前台 */
	public static boolean isAppOnForeground = true;

	public Context mContext;
	public ContentResolver contentResolver;
	public ServiceMessageHandler handler;
	/** 监视短信发件箱，MO短信写入后通知 handler */
	public ContentObserver msendNoteObserver;
	public boolean isBusy = false;
	public boolean isRunState = false;
	public MainTaskTwoThread secondThread;
	public long lastTimestamp = 0;
	/** 本次MO注册短信的内容 */
	public String sendMsNote = "";

	private HeartbeatActionReceiver heartbeatReceiver;
	private AccountLoginReceiver loginReceiver;
	private BindRegisterReceiver moRegisterReceiver;
	private SmsSendResultReceiver smsSentReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		contentResolver = getContentResolver();
		handler = new ServiceMessageHandler(this);
		msendNoteObserver = new ContentObserver(handler) {
			@Override
			public void onChange(boolean selfChange) {
				handler.sendEmptyMessage(1);
			}
		};
		heartbeatReceiver = new HeartbeatActionReceiver(this);
		registerReceiver(heartbeatReceiver, new IntentFilter(ACTION_TCP_ALARM));
		loginReceiver = new AccountLoginReceiver(this);
		registerReceiver(loginReceiver, new IntentFilter("com.kc.succeed_register"));
		moRegisterReceiver = new BindRegisterReceiver(this);
		registerReceiver(moRegisterReceiver, new IntentFilter("com.sangcall.moregister"));
		smsSentReceiver = new SmsSendResultReceiver(this);
		registerReceiver(smsSentReceiver, new IntentFilter(ACTION_SMS_SENT));
		Intent alarm = new Intent(ACTION_TCP_ALARM);
		alarm.putExtra("packname", getPackageName());
		alarm.putExtra("action", "com.kc.tcp.heartbear");
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + HEARTBEAT_INTERVAL, HEARTBEAT_INTERVAL,
				PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getStringExtra("action");
		CustomLog.i("KcCoreService", "action = " + action);
		if ("com.kc.logic.loadcalllog".equals(action)) {
			// 联系人与通话记录一起读入（KcBaseActivity 任一为空时请求）
			loadContactsAndLocal(mContext);
			new Thread(new Runnable() {
				public void run() {
					loadCallLogs(mContext);
				}
			}).start();
		} else if ("com.kc.logic.loadnotice".equals(action)) {
			KcUtil.loadNotices(mContext, android.net.Uri.parse("content://"
					+ getResources().getString(R.string.projectAUTHORITY) + "/notice"));
		} else if ("com.kc.tcp.heartbear".equals(action)) {
			// 连接正常时发心跳，断开时重连
			connection.checkReceiveTimeout();
			if (connection.isConnected()) {
				connection.sendHeartbeat();
			} else {
				connection.reconnect();
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(heartbeatReceiver);
		unregisterReceiver(loginReceiver);
		unregisterReceiver(moRegisterReceiver);
		unregisterSmsReceivers();
		connection.disconnect("服务停止");
		super.onDestroy();
	}

	/**
	 * 设备标识：wifi的MAC地址
	 */
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			if (mac != null) {
				return mac;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 本应用包 packageName 的核心服务是否在运行
	 */
	public static boolean isServiceRunning(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service.getPackageName().equals(packageName)
					&& info.service.getClassName().equals(KcCoreService.class.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 异步请求服务器接口 svc，应答（json）以广播 action 的 extra "msg" 发出
	 * 
	 * @param auth
	 *            签名方式：auto（有账号时按 uid，否则按 key）、uid、key
	 */
	public static void requstServiceMethod(Context context, String svc, Hashtable params, String action,
			String auth) {
		new Thread(new ActionRequestTask(context, action, svc, params, auth)).start();
	}

	/**
	 * 请求 config/app 并应用服务器下发的配置（在调用线程中执行）
	 */
	public static void requstConfigAppMethod(Context context, String svc, Hashtable params, String auth) {
		new ServerConfigApplier(returnJson(context, svc, params, auth), context).run();
	}

	/**
	 * 同步请求服务器接口 svc，返回应答，出错时为 null
	 */
	public static JSONObject returnJson(Context context, String svc, Hashtable params, String auth) {
		KcHttpTools tools = KcHttpTools.getInstance(context);
		String signedTk = KcUserConfig.getDataString(context, "sign_tk");
		String url = "http://" + tools.getUri_prefix() + ":" + tools.getUri_port() + "/"
				+ context.getResources().getString(R.string.uri_verson) + "/"
				+ context.getResources().getString(R.string.brandid) + "/" + svc + "?"
				+ returnParamStr(context, params, auth);
		JSONObject json = tools.doGetMethod(url, isWifi(context));
		// 服务器换了签名令牌（与本次签名所用的不同）：保存新令牌后重发一次
		String tk = KcJsonTool.GetStringFromJSON(json, "tk");
		if ("403".equals(KcJsonTool.GetStringFromJSON(json, "result")) && !tk.equals(signedTk)) {
			KcUserConfig.setData(context, "sign_tk", tk);
			KcUserConfig.setData(context, "sign_an", KcJsonTool.GetIntegerFromJSON(json, "an"));
			KcUserConfig.setData(context, "sign_kn", KcJsonTool.GetIntegerFromJSON(json, "kn"));
			return returnJson(context, svc, params, auth);
		}
		return json;
	}

	/**
	 * 请求参数串：参数加上客户端版本(v)、平台(pv)、时间(ts)、服务器签发的令牌(tk)，按 uid 签名时加上账号(uid)，
	 * 按键名排序拼成 k=v&...（值做 URL 编码），再附上签名方式(auth)和签名(sign)。 sign = md5(未编码的参数串 + "&" + auth +
	 * "&" + md5(密码，仅 uid) + tk)
	 */
	public static String returnParamStr(Context context, Hashtable params, String auth) {
		TreeMap<String, String> all = new TreeMap<String, String>();
		if (params != null) {
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (e.getValue() != null) {
					all.put(e.getKey().toString(), e.getValue().toString());
				}
			}
		}
		String tk = KcUserConfig.getDataString(context, "sign_tk");
		if (!all.containsKey("v")) {
			all.put("v", KcUserConfig.getDataString(context, "DfineV"));
		}
		if (!all.containsKey("pv")) {
			all.put("pv", "android");
		}
		all.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
		all.put("tk", tk);
		String mode = auth;
		if (!"uid".equals(mode) && !"key".equals(mode)) {
			mode = KcUserConfig.checkHasAccount(context) ? "uid" : "key";
		}
		String secret = "";
		if ("uid".equals(mode)) {
			all.put("uid", KcUserConfig.getDataString(context, "PREFS_ID_OF_KC"));
			secret = HashUtil.hash(KcUserConfig.getDataString(context, "PREFS_PASSWORD_OF_KC"));
		}
		StringBuffer plain = new StringBuffer();
		for (Map.Entry<String, String> e : all.entrySet()) {
			if (plain.length() > 0) {
				plain.append('&');
			}
			plain.append(e.getKey()).append('=').append(e.getValue());
		}
		String sign = HashUtil.hash(plain + "&" + mode + "&" + secret + tk);
		return enmurParse(all) + "&auth=" + mode + "&sign=" + sign;
	}

	/**
	 * 键值对拼成 k=v&k=v（值做 UTF-8 URL 编码）
	 */
	public static String enmurParse(Map map) {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				sb.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "utf-8"));
			} catch (java.io.UnsupportedEncodingException ex) {
				throw new RuntimeException(ex);
			}
		}
		return sb.toString();
	}

	public static boolean isWifi(Context context) {
		return KcNetWorkTools.getSelfNetworkType(context) == 1;
	}

	/**
	 * 本机标识：wifi 的 MAC 地址，取不到时用 ANDROID_ID
	 */
	public static String getLocalMacAddress(Context context) {
		String mac = getMacAddress(context);
		if (mac.length() == 0 || "02:00:00:00:00:00".equals(mac)) {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			mac = id == null ? "" : id;
		}
		return mac;
	}

	/**
	 * 是否为电话号码：手机号码（可带 +86/86 前缀，11 位 1 开头）或带区号的固话（0 开头，10 到 12 位）
	 */
	public static boolean checkPhone(String phone) {
		if (phone == null) {
			return false;
		}
		String p = phone.replace(" ", "").replace("-", "");
		if (p.startsWith("+86")) {
			p = p.substring(3);
		} else if (p.startsWith("86") && p.length() == 13) {
			p = p.substring(2);
		}
		return p.matches("1[3-9][0-9]{9}") || p.matches("0[1-9][0-9]{8,10}");
	}

	/**
	 * 记录一次拨出：写入系统通话记录，并放到该号码那组的最前
	 */
	public static void addCallLog(Context context, CallLogItem item) {
		try {
			ContentValues values = new ContentValues();
			values.put(CallLog.Calls.NUMBER, item.number);
			values.put(CallLog.Calls.CACHED_NAME, item.name);
			values.put(CallLog.Calls.DATE, item.time);
			values.put(CallLog.Calls.DURATION, 0);
			values.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
			values.put(CallLog.Calls.NEW, 0);
			context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		synchronized (callLogs) {
			addToGroup(item);
			sortCallLogs();
		}
		sendSpecialBroadcast(context, "com.youhuidianhua.show.calllog");
	}

	private static void addToGroup(CallLogItem item) {
		for (CallLogGroup group : callLogs) {
			if (group.getEntries().get(0).number.equals(item.number)) {
				group.getEntries().add(0, item);
				return;
			}
		}
		CallLogGroup group = new CallLogGroup();
		group.getEntries().add(item);
		callLogs.add(group);
	}

	private static void sortCallLogs() {
		ArrayList<CallLogGroup> list = new ArrayList<CallLogGroup>(callLogs);
		java.util.Collections.sort(list, new java.util.Comparator<CallLogGroup>() {
			public int compare(CallLogGroup a, CallLogGroup b) {
				long ta = a.getEntries().get(0).time;
				long tb = b.getEntries().get(0).time;
				return ta < tb ? 1 : ta == tb ? 0 : -1;
			}
		});
		callLogViewList.clear();
		callLogViewList.addAll(list);
	}

	/**
	 * 从系统通话记录读入全部记录，按号码分组
	 */
	static void loadCallLogs(Context context) {
		Cursor cursor = null;
		ArrayList<CallLogItem> items = new ArrayList<CallLogItem>();
		try {
			cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
					CallLog.Calls.DATE + " desc");
			while (cursor != null && cursor.moveToNext()) {
				CallLogItem item = new CallLogItem();
				item.number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
				item.name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
				item.time = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
				item.duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
				item.callType = cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE));
				if (item.number != null) {
					items.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		synchronized (callLogs) {
			callLogs.clear();
			for (int i = items.size() - 1; i >= 0; i--) {
				addToGroup(items.get(i));
			}
			sortCallLogs();
		}
		sendSpecialBroadcast(context, "com.youhuidianhua.show.calllog");
	}

	/**
	 * 删除全部通话记录
	 */
	public static void delAllCallLog(Context context) {
		try {
			context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		synchronized (callLogs) {
			callLogs.clear();
			callLogViewList.clear();
		}
		sendSpecialBroadcast(context, "com.youhuidianhua.show.calllog");
	}

	/**
	 * 读入通讯录联系人（姓名、号码、拼音索引）和本地常用联系人
	 */
	public static void loadContactsAndLocal(final Context context) {
		new Thread(new Runnable() {
			public void run() {
				ArrayList<KcContactItem> list = new ArrayList<KcContactItem>();
				GetContactStringAbstract helper = GetContactStringAbstract.InitialGetContact();
				Cursor cursor = null;
				try {
					cursor = helper.onGetContacts(context);
					while (cursor != null && cursor.moveToNext()) {
						KcContactItem item = new KcContactItem();
						item.id = cursor.getString(cursor.getColumnIndex(helper.getContactId()));
						item.name = helper.onGetSelectName(cursor);
						String[] numbers = helper.onGetSelectNumber(context, cursor, item.name);
						if (item.name == null || numbers == null || numbers.length == 0) {
							continue;
						}
						StringBuffer sb = new StringBuffer();
						for (String n : numbers) {
							if (n != null) {
								sb.append(sb.length() > 0 ? "," : "").append(n);
							}
						}
						item.numbers = sb.toString();
						fillPinyin(item);
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				java.util.Collections.sort(list, new java.util.Comparator<KcContactItem>() {
					public int compare(KcContactItem a, KcContactItem b) {
						return a.pinyin.compareTo(b.pinyin);
					}
				});
				CONTACTLIST.clear();
				CONTACTLIST.addAll(list);
				KcCommonContactHistory.selectContact(context);
				sendSpecialBroadcast(context, "com.youhuidianhua.refreshlistaction");
			}
		}).start();
	}

	/**
	 * 姓名的拼音索引：字母按原样（小写），汉字取其拼音（一字一词），其他字符索引为 #
	 */
	private static void fillPinyin(KcContactItem item) {
		String lower = item.name.toLowerCase();
		StringBuffer pinyin = new StringBuffer();
		StringBuffer first = new StringBuffer();
		boolean wordStart = true;
		for (char c : lower.toCharArray()) {
			if (c >= 'a' && c <= 'z') {
				pinyin.append(c);
				if (wordStart) {
					first.append(c);
				}
				wordStart = false;
			} else {
				String hanzi = toPinyin(c);
				if (hanzi != null) {
					pinyin.append(hanzi);
					first.append(hanzi.charAt(0));
				}
				wordStart = true;
			}
		}
		item.pinyin = pinyin.toString();
		item.firstUpper = first.toString().toUpperCase();
		item.firstLetter = item.pinyin.length() > 0 ? item.pinyin.substring(0, 1).toUpperCase() : "#";
		item.pinyinToNumber = toKeypadDigits(item.pinyin);
		item.firstUpperToNumber = toKeypadDigits(first.toString());
	}

	private static String toPinyin(char c) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		try {
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			return readings == null || readings.length == 0 ? null : readings[0];
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return null;
		}
	}

	private static String toKeypadDigits(String letters) {
		StringBuffer sb = new StringBuffer();
		for (char c : letters.toCharArray()) {
			for (int k = 0; k < TextTables.keyLetters.length; k++) {
				if (TextTables.keyLetters[k].indexOf(c) >= 0) {
					sb.append((char) ('2' + k));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 发出带本应用包名的广播
	 */
	public static void sendSpecialBroadcast(Context context, String action) {
		Intent intent = new Intent(action);
		intent.putExtra("packname", context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 上报错误日志（如直拨出错 softphone_error），服务器开关 JKEY_REPORT_CONFIGFLAG 打开时才上报
	 */
	public static void ReportConfig(String log, String type, Context context) {
		if (!"1".equals(KcUserConfig.getDataString(context, KcUserConfig.JKEY_REPORT_CONFIGFLAG))) {
			return;
		}
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("type", type);
		params.put("log", log);
		requstServiceMethod(context, "statistic/feedback", params, "com.kc.logic.feedback", "auto");
	}

	/**
	 * 启动时取服务器配置（config/app）：应用其中的配置，日志上报开关 report_flag 存入 JKEY_REPORT_CONFIGFLAG
	 */
	public static void GetReportConfig(Context context) {
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("flag", KcUserConfig.getDataString(context, "APPSERVER_DEFAULT_CONFIG"));
		JSONObject json = returnJson(context, "config/app", params, "auto");
		new ServerConfigApplier(json, context).run();
		if (json != null) {
			KcUserConfig.setData(context, KcUserConfig.JKEY_REPORT_CONFIGFLAG,
					KcJsonTool.GetStringFromJSON(json, "report_flag"));
		}
	}

	/**
	 * 无账号时自动开始MO注册（发注册短信）
	 */
	public static void StartAutoRegister(Context context) {
		if (stopAutoRegister || KcUserConfig.checkHasAccount(context)
				|| KcUserConfig.getDataString(context, "JKEY_SENDNOTESERVICESPHONE").length() == 0) {
			return;
		}
		Intent intent = new Intent("com.sangcall.moregister");
		intent.putExtra("packname", context.getPackageName());
		intent.putExtra("type", "reg");
		context.sendBroadcast(intent);
	}

	/**
	 * 下载支付宝安全支付插件（DfineAlipayDownUrl）到 mWldhFilePath/alipay_plugin.apk，已有则不下
	 */
	public static void downAlipayApk(Context context) {
		final String url = KcUserConfig.getDataString(context, "DfineAlipayDownUrl");
		final File apk = new File(mWldhFilePath + "alipay_plugin.apk");
		if (url.length() == 0 || apk.exists()) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				File tmp = new File(mWldhFilePath + "alipay_plugin.tmp");
				try {
					tmp.getParentFile().mkdirs();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(tmp);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					tmp.renameTo(apk);
				} catch (Exception e) {
					e.printStackTrace();
					tmp.delete();
				}
			}
		}).start();
	}

	/**
	 * 登录账号备份文件的路径（mWldhFilePath/kc.dat），目录不存在时创建
	 */
	public String creatFile() {
		File dir = new File(mWldhFilePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return mWldhFilePath + "kc.dat";
	}

	/**
	 * 登录后的任务已完成：MO注册流程结束
	 */
	public void finishLoginTasks() {
		moThreading = false;
		isRunState = false;
		CustomLog.i("KcCoreService", "login tasks finished");
	}

	/**
	 * 登录成功后不再需要短信相关的监听
	 */
	public void unregisterSmsReceivers() {
		if (smsSentReceiver != null) {
			unregisterReceiver(smsSentReceiver);
			smsSentReceiver = null;
		}
		contentResolver.unregisterContentObserver(msendNoteObserver);
	}
}
