/*
 * Shows a recharge screen that lists pay types and takes an order through the server to a payment
 * plugin or a web page. onCreate reads the package from the launching Intent, builds payTypeItems
 * from stored JSON or from defaults, and shows at most six of them, with a toggle for the rest. A
 * submit method registers a receiver for its command action and sends an "order/pay" request.
 * handleKcBroadcast turns the reply into a message code on mBaseHandler, and handleBaseMessage
 * then starts the secure-pay plugin, the card plugin or a web view. Fields such as orderId,
 * notifyUrl and the merchant values are written by the broadcast handler and read later by the
 * message handler, so the reply must arrive first.
 */
package com.quadalor.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pay.plugin.PayOrderInfo;
import com.pay.plugin.PluginPayer;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.KcBaseLibActivity.KcBroadcastReceiver;
import com.quadalor.activity.aplpay.BaseHelper;
import com.quadalor.activity.aplpay.MobileSecurePayHelper;
import com.quadalor.activity.aplpay.MobileSecurePayer;
import com.quadalor.activity.aplpay.ResultChecker;
import com.quadalor.activity.aplpay.Rsa;
import com.quadalor.base.CustomLog;
import com.quadalor.base.db.provider.KcAction;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONException;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.ApkDownloader;
import com.quadalor.util.AppInfo;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.quadalor.weibo.WeiboShareWebViewActivity;
import com.unionpay.upomp.lthj.util.PluginHelper;
import com.youhuidianhua.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 支持多种支付方式, 例如银联、支付宝。具体支持哪些方式由类的域 payTypeItems 指定
 */
public class KcRechargePayTypes extends KcBaseActivity {
	/**
	 * Used as the subject value in the order string built by getOrderInfo.
	 */
	public String rechargeTitle = "充值";

	/**
	 * Context handed to the core service, KcUserConfig, dialogs and the downloader.
	 */
	Context activityContext = KcRechargePayTypes.this;
	
	private TextView userIdView;
	private TextView chargeInfoView;
	private Button chargeButton;
	
	private TextView chargeInformationView;
	private TextView chargeInfoTextView;
	
	ListView packageListView = null;
	PayTypeAdapter packageAdapter = null;
	/**
	 * Each row holds desc, paytype and paykind at indexes 0, 1 and 2, and is filled in onCreate.
	 */
	private String[][] payTypeItems = null;

	/**
	 * visibleItems is the list the adapter shows; allItems is created only when there are more
	 * than six pay types.
	 */
	ArrayList visibleItems = null;
	ArrayList allItems = null;

	/**
	 * True while the list is cut to six rows, so the next toggle click shows all of them.
	 */
	boolean expanded = true; // 为true时点击按钮展开列表
	String account = "";
	String goodsId = "";
	String price = "";
	String packageDesc = "";
	String promotion = "";
	/**
	 * Read from the "isDrCz" extra; when true, the account comes from the Intent, requests use
	 * "key" instead of "uid", and the charge button is hidden.
	 */
	boolean drCharge = false;
	/**
	 * Set from the order reply; an empty value fails the order before the plugin is called.
	 */
	private String notifyUrl = "";
	
	ImageButton upDownButton;

	/**
	 * Shared text shown by the failure dialog and the toast, overwritten by each handler in turn.
	 */
	private String message = "";

	/*************************************** 支付宝支付使用到的变量 ************************************************/
	private String orderId;
	private String orderIdOnline ="";
	/**
	 * Set right after sending, so the reply handler can report the elapsed time for event 2063.
	 */
	private Long alipayRequestTime;
	private Long onlineRequestTime;
	
	private static final Pattern KEY_VALUE_PATTERN = Pattern.compile("^(\\w+)=(\\w*)$");

	private	PluginPayer payPlugin;

	/**
	 * Filled from the online order reply and copied into PayOrderInfo before the card plugin
	 * starts.
	 */
	private String merchantId="";
	private String merchantOrderId="";
	private String merchantOrderTime="";
	private String payMode;
	/**
	 * 提交支付宝支付请求
	 */
	public final void submitPayRequest(String payType, String cmd) {
		// 显示转圈
		loadProgressDialog("正在提交请求,请稍候...");

		// 注册接收服务器返回数据的监听器
		unregisterKcBroadcast();
		// The old receiver is dropped first and a new one listens only for cmd, so the server
		// reply for this action reaches handleKcBroadcast.
		IntentFilter filter = new IntentFilter();
		filter.addAction(cmd);
		kcBroadcastReceiver = new KcBroadcastReceiver(KcRechargePayTypes.this);
		registerReceiver(kcBroadcastReceiver, filter);

		// 向服务器发送充值请求
		Hashtable hash = new Hashtable();
		hash.put("paytype", payType);
		hash.put("goodsid", goodsId);
		hash.put("src", "55");
		hash.put("wmlflag", "n");
		hash.put("cardno", "12345678912345678");
		hash.put("cardpwd", "123456789123456789");
		// Order serial is the current millis followed by a rounded value from 1000 to 10000, e.g.
		// 1234567890123 with random 0.5 gives "12345678901235500".
		hash.put("ordersn", System.currentTimeMillis()+ ""+Math.round(Math.random() * 9000 + 1000));
		hash.put("subbank", "");
		hash.put("syncflag", "n");
		// Direct charge sends the target account and passes "key" as the last argument; otherwise
		// the call passes "uid".
		if (drCharge) {
			hash.put("account", account);
			KcCoreService.requstServiceMethod(activityContext, "order/pay", hash, cmd, "key");
		} else {
			KcCoreService.requstServiceMethod(activityContext, "order/pay", hash, cmd, "uid");
		}
		// Read in handleKcBroadcast to report how long the order request took.
		alipayRequestTime = System.currentTimeMillis();
	}
	
	/**
	 * 提交在线支付请求
	 */
	public final void submitPayRequestOrdered(String payType, String cmd) {
		// 显示转圈
		loadProgressDialog("正在提交请求,请稍候...");

		// 注册接收服务器返回数据的监听器
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction(cmd);
		kcBroadcastReceiver = new KcBroadcastReceiver(KcRechargePayTypes.this);
		registerReceiver(kcBroadcastReceiver, filter);

		// 向服务器发送充值请求
		Hashtable hash = new Hashtable();
		// Sends the same fields as submitPayRequest; only the timestamp field it sets differs.
		hash.put("paytype", payType);
		hash.put("goodsid", goodsId);
		hash.put("ordersn", System.currentTimeMillis()+ ""+Math.round(Math.random() * 9000 + 1000));
		hash.put("src", "55");
		hash.put("subbank", "");
		hash.put("cardno", "12345678912345678");
		hash.put("cardpwd", "123456789123456789");
		hash.put("wmlflag", "n");
		hash.put("syncflag", "n");
		if (drCharge) {
			hash.put("account", account);
			KcCoreService.requstServiceMethod(activityContext, "order/pay", hash, cmd, "key");
		} else {
			KcCoreService.requstServiceMethod(activityContext, "order/pay", hash, cmd, "uid");
		}
		onlineRequestTime = System.currentTimeMillis();
	}

	/**
	 * Codes handled in handleBaseMessage; code 1 is not listed here because it is the code passed
	 * to msp.pay for the plugin's own result.
	 */
	private final int MSG_DISMISS = 0; // 取消转圈
	private final int MSG_FAILED = 2; // 操作失败
	private final int MSG_ALIPAY = 4; // 支付宝交易
	private final int MSG_UPOMP = 5; // 银联交易
	private final int MSG_WEB_PAY = 8; // 网页支付
	private final int MSG_TOAST = 10; // 提示错误信息
	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		// Every incoming message first dismisses the spinner, whatever its code.
		dismissProgressDialog();
		Message m = mBaseHandler.obtainMessage();
		Bundle b = new Bundle();
		/** 获取服务器错误信息 */
		message = msg.getData().getString("msgString");
		switch (msg.what) {
		case MSG_DISMISS:
			dismissProgressDialog();
			break;
		case MSG_FAILED:
			dismissProgressDialog();
			showMessageDialog(R.string.lb_alter, message, 0, null, activityContext, "确定");
			break;
		case MSG_ALIPAY:
			/** 调用支付宝安全支付 */
			
			dismissProgressDialog();
			try{
			// Local copy of the plugin package under the service file path, checked before
			// downloading.
			File file = new File(KcCoreService.mWldhFilePath + "alipay_plugin.apk");
			MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(activityContext);
			// 若支付宝未安装且本地没有插件文件，则下载插件
			if (!mspHelper.isMobile_spExist() && !file.exists()) {
				// After starting the download this case breaks without posting a follow-up
				// message, so the user has to submit again.
				ApkDownloader apkDownloader = new ApkDownloader(activityContext);
				apkDownloader.startDownload(KcUserConfig.getDataString(activityContext,"DfineAlipayDownUrl"), true);
				break;
			}
			// When detectMobile_sp returns false the case also stops here, with no message posted.
			if (!mspHelper.detectMobile_sp()) {
				break;
			}
			String orderNo = orderId;
			String price = this.price;
			// The price extra is in hundredths, so "1000" becomes 10.0 for total_fee.
			float priceF = Float.parseFloat(price) / 100.0f;
			String strOrderInfo = getOrderInfo(orderNo, priceF);
			String signType = getSignType();

			// Signs the order string before it is appended; only the signature is URL-encoded, not
			// the rest of the string.
			String strSign = sign(signType, strOrderInfo);
			/**
			 * 仅需对sign 做URL编码
			 */
			strSign = URLEncoder.encode(strSign);
			/**
			 * 完整的符合支付宝参数规范的订单信息
			 */
			String info = getOrderInfo(orderNo, priceF) + "&sign=\""
					+ strSign + "\"&" + getSignType();

			// info ends as the order string, then &sign="<encoded>", then &sign_type="RSA".
			MobileSecurePayer msp = new MobileSecurePayer();
			// The handler and code 1 are passed in, so the plugin's result comes back to this
			// method as case 1.
			boolean bStarted = msp.pay(info, mBaseHandler, 1, this);

			if (bStarted) {
				m.what = MSG_DISMISS;
				mProgressDialog = BaseHelper.showProgress(
						activityContext, null, "正在支付", false, true);

			}else{
				/** 操作失败，跳转 */
				m.what = MSG_FAILED;
			}
			// 需要更新账户余额
			KcUserConfig.isChangeBalance = true;
			// The balance refresh flag is set whether or not the plugin started.
			KcUserConfig.changeBalanceTime = System.currentTimeMillis();
			}catch(Exception e){
				// Any exception, such as a non-numeric price in parseFloat, becomes MSG_FAILED
				// with the generic failure text.
				message = getResources().getString(R.string.request_failinfo);
				b.putString("msgString", message);
				m.what = MSG_FAILED;
			}
			m.setData(b);
			// The follow-up message re-enters this method: MSG_DISMISS closes the spinner,
			// MSG_FAILED shows the dialog.
			mBaseHandler.sendMessage(m);
			break;

		case MSG_UPOMP:
			/** 调用银联安全支付 */
			
			try{
				dismissProgressDialog();
			// The card plugin gets the price string as received, without the hundredths conversion
			// used for total_fee.
			String payPrice = price;
			Log.i("Sys", "payMoney"+payPrice);
			// These values come from the bundle that handleKcBroadcast built from the online order
			// reply.
			merchantId = msg.getData().getString("merchantId");
			merchantOrderId = msg.getData().getString("merchantOrderId");
			merchantOrderTime = msg.getData().getString("merchantOrderTime");

			/**
			 * 设置回调信息
			 */
			PayOrderInfo.merchantId = merchantId;  
			// The order values are stored in PayOrderInfo's static fields as well as in this
			// activity's fields.
			PayOrderInfo.merchantOrderId = merchantOrderId;
			PayOrderInfo.merchantOrderTime = merchantOrderTime;
			PayOrderInfo.price = payPrice;
			PayOrderInfo.payMode = payMode;
	
			// Example: ids A and B with time C give
			// "merchantId=A&merchantOrderId=B&merchantOrderTime=C".
			PayOrderInfo.orderParams = "merchantId=" + PayOrderInfo.merchantId
					+ "&merchantOrderId=" + PayOrderInfo.merchantOrderId
					+ "&merchantOrderTime=" + PayOrderInfo.merchantOrderTime;
			Log.d(PayOrderInfo.sysPrefix, "这是订单提交的7位原串===\n"
					+ PayOrderInfo.orderParams);
			PayOrderInfo.sign = msg.getData().getString("sign");
			Log.d(PayOrderInfo.sysPrefix, "这是订单提交的3位签名===\n" + PayOrderInfo.sign);

			String orderInfo = null;
			String strSign = "";

			// The server's sign is placed unchanged inside the sign element of the request XML.
			strSign = PayOrderInfo.sign;

			/**
			 * 构造一个符合规范的订单字符串，即收银台的控件所识别的订单字符串格式
			 */
			orderInfo = "<?xml version='1.0' encoding='UTF-8' ?>"
					+ "<upomp  application='LanchPay.Req' version='1.0.0' >"
					+ "<merchantId>" + PayOrderInfo.merchantId + "</merchantId>"
					+ "<merchantOrderId>" + PayOrderInfo.merchantOrderId
					+ "</merchantOrderId>" + "<merchantOrderTime>"
					+ PayOrderInfo.merchantOrderTime
					+ "</merchantOrderTime>" + "<sign>" + strSign
					+ "</sign>"	+ "</upomp>";
			Log.d(PayOrderInfo.sysPrefix, "这是订单提交报文===\n" + orderInfo);
			payPlugin = new PluginPayer();
			PluginPayer plugin = payPlugin;
			
			// getBytes() uses the platform default charset; the XML and the command go into the
			// Bundle given to LaunchPlugin.
			byte[] xml = orderInfo.getBytes();
			Bundle data = new Bundle();
			data.putByteArray("xml", xml);
			data.putString("action_cmd", PayOrderInfo.payPluginCommand);
			System.out.println("ccccccccccccc"+PayOrderInfo.payPluginCommand);
			PluginHelper.LaunchPlugin(this, data);
			// 需要更新账户余额
			KcUserConfig.isChangeBalance = true;
			KcUserConfig.changeBalanceTime = System.currentTimeMillis();
			}catch(Exception e){
				// Here a failure message is posted only from the catch; a normal launch posts
				// nothing, unlike the MSG_ALIPAY case.
				message = "请求失败，请稍后再试！！";
				m.what = MSG_FAILED;
				b.putString("msgString", message);
				m.setData(b);
				mBaseHandler.sendMessage(m);
			}
			break;
			
		// Parses a result such as "resultStatus={9000};memo={...}": the substring runs from after
		// "resultStatus={" to "};memo=", giving "9000", and the flag is set when checkSign is not
		// 1 and the status equals "9000".
		case 1: // 支付回传结果处理
			try {
				String strRet = (String) msg.obj;
				int n1 = strRet.indexOf("resultStatus=");
				String resultStatus = strRet.substring(n1+"resultStatus={".length(),strRet.indexOf("};memo="));
				ResultChecker resultChecker = new ResultChecker(strRet);
				int retVal = resultChecker.checkSign();
				if (retVal != 1 && resultStatus.equals("9000")) {
					KcUserConfig.setData(activityContext, "FirstRechargeState", true);
				}
			} catch (Exception e) {
				// A string without the expected markers makes substring throw; the error is only
				// printed.
				e.printStackTrace();
			}
			break;
		case MSG_WEB_PAY:
			try {
				// The reply JSON carries epayresult.url and a tags array of {name, value} objects.
				String strRet = msg.getData().getString("kcStr");
				JSONObject kcObject = new JSONObject(strRet);
				JSONObject payObject = kcObject.getJSONObject("epayresult");
				String requrl = payObject.getString("url");
				JSONArray tagsArray = payObject.getJSONArray("tags");
				// TreeMap keeps the parameters sorted by name before enmurParse joins them, so
				// tags b then a are emitted a first.
				TreeMap<String, String> mkeyValue = new TreeMap<String, String>();
				if (tagsArray != null) {
					int tagLength = tagsArray.length();
					for (int i = 0; i < tagLength; i++) {
						Object itemObj = tagsArray.get(i);
						if (itemObj == null) {
							// A null element ends the loop; entries lacking name or value are
							// skipped.
							break;
						}
						JSONObject entry = (JSONObject) itemObj;
						if (entry == null) {
							continue;
						}
						Object key = entry.get("name");
						Object value = entry.get("value");
						if (key != null && value != null) {
							mkeyValue.put(key.toString(), value.toString());
						}
					}
				}
				String reqparam = KcCoreService.enmurParse(mkeyValue);
				requrl += reqparam;
				CustomLog.i("GDK", "url=" + requrl);
				// Opens the web view with extras ["", "aplpay", url], where url is the base URL
				// plus the joined parameters.
				Intent wIntent = new Intent();
				wIntent.putExtra("AboutBusiness" , new String[] { "",
						"aplpay", requrl });
				wIntent.setClass(activityContext, WeiboShareWebViewActivity.class);
				startActivity(wIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Shows the reason text that handleKcBroadcast stored for a non-zero web pay result.
		case MSG_TOAST:
			/**
			 * 显示出错信息
			 */
			mToast.show(message, 0);
			break;
		}

	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		// One message is built, and every branch ends at the shared send below, except the -99
		// early return.
		Message m = mBaseHandler.obtainMessage();
		Bundle b = new Bundle();
		String json = intent.getStringExtra("msg");
		try {
			// For the web pay action, result is read as an int and 0 passes the whole JSON on as
			// kcStr.
			if (intent.getAction().equals("com.kc.logic.rechargewapalipay")) {
				JSONObject jsonObject = new JSONObject(json);
				int result = jsonObject.getInt("result");
				if (0 == result) {
					b.putString("kcStr", json);
					m.what = MSG_WEB_PAY;
				} else {
					message = jsonObject.getString("reason");
					m.what = MSG_TOAST;
				}
			} else {

				// Other actions read result as a string; "0" is success, and a success for an
				// unmatched action leaves m.what at 0, which is MSG_DISMISS.
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.getString("result");
				if (result.equals("0")) {
					if (intent.getAction().equals("com.kc.logic.rechargealipay")) {
						// 统计支付宝下单请求的响应耗时
						AppInfo.reportEventDuration(2063, System
								.currentTimeMillis() - alipayRequestTime);
						// orderid and notify_url are kept in fields because getOrderInfo reads
						// them later in MSG_ALIPAY.
						orderId = jsonObject.getString("orderid");
						notifyUrl = jsonObject.getString("notify_url");
						if(notifyUrl == null || notifyUrl.length() == 0){
							message = getResources().getString(R.string.request_failinfo);
							m.what = MSG_FAILED;
						}else{
							m.what = MSG_ALIPAY;
						}
					}else if (intent.getAction().equals("com.kc.logic.rechargeonline")||intent.getAction().equals("com.kc.logic.recharge.creditcard")) {
						// The online and credit card actions share the card plugin path, and the
						// values are copied into the bundle for MSG_UPOMP.
						orderIdOnline = jsonObject.getString("orderid");
						merchantOrderTime = jsonObject.getString("merchantOrderTime");
						merchantOrderId = jsonObject.getString("merchantOrderId");
						merchantId = jsonObject.getString("merchantId");
						b.putString("orderid", orderIdOnline);
						b.putString("merchantOrderTime", merchantOrderTime);
						b.putString("merchantOrderId", merchantOrderId);
						b.putString("merchantId", merchantId);
						// sign is optional; without it the bundle has no "sign" and
						// PayOrderInfo.sign gets whatever getString returns for a missing key.
						Object sign = jsonObject.get("sign");
						if(sign != null)
							b.putString("sign", sign.toString());
						m.what = MSG_UPOMP;
					}
				} else {
					// For -99, if isNetworkAvailable returns false the method returns without
					// posting; otherwise it falls through to the failure below.
					if (result.equals("-99")) {
						dismissProgressDialog();
						boolean bAuthError = KcNetWorkTools
								.isNetworkAvailable(activityContext);
						if (!bAuthError) {
							return;
						}
					}
					String rs = jsonObject.getString("reason");
					if (rs != null)
						message = rs.toString();
					m.what = MSG_FAILED; // 操作失败
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse error or a missing key ends in MSG_FAILED with the generic failure text.
			message = getResources().getString(R.string.request_failinfo);
			m.what = MSG_FAILED; // 操作失败
		}
		// The text travels as "msgString", which handleBaseMessage reads back into message.
		b.putString("msgString", message);
		m.setData(b);
		mBaseHandler.sendMessage(m);
	}

	/***
	 * 银联支付后的处理
	 * <p>
	 * 当调用PluginHelper.LaunchPlugin()拉起银联插件并返回后会回调这个方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// A null result Intent leaves the recharge flags untouched.
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();

		// The reply XML is decoded as UTF-8; a missing array throws into the outer catch, which
		// ignores it.
		byte[] xml = bundle.getByteArray("xml");
		String szXML = "";
		try {
			szXML = new String(xml, "utf-8");
			if (!"".equals(szXML.trim())) {
				ByteArrayInputStream stream = null;
				try {
					stream = new ByteArrayInputStream(szXML.getBytes());
				} catch (Exception e) {
					return;
				}
				XmlPullParser parser = null;
				try {
					parser = Xml.newPullParser();
					parser.setInput(stream, "UTF-8");

					int eventType = parser.getEventType();
					// Walks all parse events; any respCode tag whose text is "0000" sets both
					// recharge flags, and nextText moves the parser past that text.
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							if (parser.getName().equalsIgnoreCase("respCode") && parser.nextText().equals("0000")) {
								KcUserConfig.setData(activityContext, "FirstRechargeState", true);
								KcUserConfig.setData(activityContext, "FirstUpompRechargeState", true);
							}
							break;
						}
						eventType = parser.next();
					}
					// The stream is closed only when parsing finishes without an exception.
					stream.close();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns Rsa.sign over content with the RSA_PRIVATE string resource; the type argument does
	 * not change the result.
	 */
	private String sign(String type, String content) {
		return Rsa.sign(content, getResources().getString(R.string.RSA_PRIVATE));
	}

	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Example result:
	 * partner="P"&seller="B@E"&out_trade_no="123"&subject="充值"&body="充值"&total_fee="10.0"&notify_url="U",
	 * with the float printed by StringBuilder.
	 */
	private String getOrderInfo(String orderNo, float price) {
		StringBuilder sb = new StringBuilder();
		String mBegin = getResources().getString(R.string.SELLER_begin);
		// The seller is the SELLER_begin and SELLER_end resources joined with "@" and wrapped in
		// quotes.
		String mSeller = "seller=\"" + mBegin + "@" + getResources().getString(R.string.SELLER_end) + "\"";

		sb.append("partner=\"").append(getResources().getString(R.string.PARTNER)).append("\"");
		sb.append("&").append(mSeller);
		sb.append("&out_trade_no=\"").append(orderNo).append("\"");
		sb.append("&subject=\"").append(rechargeTitle).append("\"");
		sb.append("&body=\"").append("充值").append("\"");
		sb.append("&total_fee=\"").append(price).append("\"");
		sb.append("&notify_url=\"").append(notifyUrl).append("\""); 

		return sb.toString();
	}

	private class OthersClickListener implements OnClickListener{
		private KcRechargePayTypes mActivity;

		public OthersClickListener(KcRechargePayTypes activity) {
			this.mActivity = activity;
		}
		@Override
		public void onClick(View v) {
			// The charge button always submits pay type "20" through the ordered request with the
			// PAY_DIRECT action.
			submitPayRequestOrdered("20", KcAction.PAY_DIRECT);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * 处理展开详情逻辑
	 */
	private class ExpandToggleListener implements OnClickListener {

		private ExpandToggleListener() {
		}

		/**
		 * Swaps the arrow image, then shows either all items or the first six, and flips expanded
		 * only when both lists exist.
		 */
		public void onClick(View v) {
			if (expanded) {
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.up_img));
				// onCreate attaches this listener only when there are more than six items, so
				// allItems is normally set when a click arrives.
				if (null != allItems && null != visibleItems) {
					visibleItems.clear();
					visibleItems.addAll(allItems);
					packageAdapter.setItems(visibleItems);
					packageAdapter.notifyDataSetChanged();
					expanded = false;
				}
			} else {
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.down_img));
				if (null != allItems && null != visibleItems) {
					visibleItems.clear();
					// Collapses back to the first six rows, e.g. 9 items show 6.
					visibleItems.addAll(allItems.subList(0, 6));
					packageAdapter.setItems(visibleItems);
					packageAdapter.notifyDataSetChanged();
					expanded = true;
				}
			}
			// Height is refitted after each change and the outer ScrollView goes back to the top.
			CallUtils.fitListViewHeight(packageListView);
			ScrollView sv = (ScrollView) findViewById(R.id.root_scroll_view); // 使ScrollView滚动到顶部
			sv.scrollTo(0, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_charge_paytypes);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText("充值中心");
		Intent intent = getIntent();
		// mPrice is in hundredths and is converted only on the secure-pay path.
		price = intent.getStringExtra("mPrice");
		goodsId = intent.getStringExtra("goodsid");
		packageDesc = intent.getStringExtra("mPakDesc");
		promotion = intent.getStringExtra("mPromotion");
		drCharge = intent.getBooleanExtra("isDrCz",false);
		// Direct charge uses the account from the Intent; otherwise it uses the stored user id.
		if(drCharge){
			account = intent.getStringExtra("Accounts");
		}else{
			account = KcUserConfig.getDataString(activityContext, "PREFS_ID_OF_KC");
		}
		// Stored JSON is an array of {desc, paytype, paykind} objects; the defaults come from
		// splitDefaultPackages.
		String sJson = KcUserConfig.getDataString(activityContext, "RechargePayTypesInfo");
		String[][] defaultItems = KcUtil.splitDefaultPackages(activityContext, ",");
		try{
			JSONArray payTypeArr = new JSONArray(sJson);
			int jsLen = payTypeArr.length();
			// Rows are sized from the array length; a null element stops filling, and later rows
			// keep null entries.
			payTypeItems = new String[jsLen][3];
			for (int i = 0; i < jsLen; i++) {
				Object payTypeItem = payTypeArr.get(i);
				if (payTypeItem == null) {
					break;
				}
				JSONObject item = (JSONObject) payTypeItem;
				payTypeItems[i][0] = item.getString("desc");
				payTypeItems[i][1] = item.getString("paytype");
				payTypeItems[i][2] = item.getString("paykind");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}finally {
			// The defaults are used only when no rows were made or the array was empty.
			if (payTypeItems == null || payTypeItems.length == 0) {
				payTypeItems = new String[defaultItems.length][3];
				int dfLen = defaultItems.length;
				for (int i = 0; i < dfLen; i++) {
					payTypeItems[i][0] = defaultItems[i][0];
					payTypeItems[i][1] = defaultItems[i][1];
					payTypeItems[i][2] = defaultItems[i][2];
				}
			}
		}
		
		userIdView = (TextView) findViewById(R.id.user_id);
		chargeInfoView = (TextView) findViewById(R.id.charge_info);
		chargeButton = (Button) findViewById(R.id.charge_btn);
		// The account is shown after the label in grey via Html markup.
		userIdView.setText(Html.fromHtml(getResources().getString(R.string.account)+"<font color='#868686'>"+account+"</font>"));
		chargeInfoView.setText(Html.fromHtml("<font color='#868686'>"+packageDesc+"</font>"));
		// Direct charge hides the charge button; otherwise it submits through OthersClickListener.
		if(drCharge){
			chargeButton.setVisibility(View.GONE);
		}else{
			chargeButton.setVisibility(View.VISIBLE);
			chargeButton.setOnClickListener(new OthersClickListener(this));
		}
		upDownButton = (ImageButton) findViewById(R.id.up_down);		
		// The first six rows go to visibleItems; any later row reveals the toggle, and allItems
		// gets every row only when there are more than six, e.g. 8 rows give 6 visible and 8 in
		// allItems.
		int length = payTypeItems.length;
		visibleItems = new ArrayList();
		if (length > 6) {
			allItems = new ArrayList();
		}
		for (int i = 0; i < length; i++) {
			if (i < 6) {
				visibleItems.add(payTypeItems[i]);
			} else {
				expanded = true;
				upDownButton.setImageDrawable(getResources().getDrawable(R.drawable.down_img));
				upDownButton.setVisibility(View.VISIBLE);
				upDownButton.setOnClickListener(new ExpandToggleListener());
			}
			if (allItems != null) {
				allItems.add(payTypeItems[i]);
			}
		}
		
		packageListView = (ListView) findViewById(R.id.charge_package_listview);
		// The adapter starts with the visible rows, and the height is fitted so the list sizes
		// itself inside the ScrollView.
		packageAdapter = new PayTypeAdapter(KcRechargePayTypes.this, activityContext);
		packageAdapter.setItems(visibleItems);
		packageListView.setAdapter(packageAdapter);
		packageListView.setDivider(null);
		CallUtils.fitListViewHeight(packageListView);
		
		chargeInformationView = (TextView)findViewById(R.id.chargeInformation);
		chargeInfoTextView = (TextView)findViewById(R.id.chargeInfoText);
		// A promotion passed in the Intent takes priority; otherwise the pay info from KcUtil is
		// shown under "最新优惠:".
		if(promotion != null && !"".equals(promotion)){
			chargeInformationView.setText("温馨提示:");
			chargeInfoTextView.setText(promotion);
		}else{
			chargeInformationView.setText("最新优惠:");
			//请求客户端可用优惠
			String payInfo = KcUtil.getPayInfo(activityContext);
			CallUtils.showPromotion(chargeInformationView, chargeInfoTextView, payInfo, activityContext);
		}
		
		// The activity is registered with the application instance.
		KcApplication.getInstance().addActivity(KcRechargePayTypes.this);
	}

}
