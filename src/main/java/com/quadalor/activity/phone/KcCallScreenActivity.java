package com.quadalor.activity.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KC2011;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.ui.KcDialogActivity;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.item.CallLogItem;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Timer;

public class KcCallScreenActivity extends KcBaseActivity {
	View callView = null;
	private TextView callingLocal;
	private ImageView callingIcon;
	private String autoAnswerConfig = "";
	// 获取ITelephony接口
	private com.phone.call.control.ITelephony telephony;
	/** Reference to TelephonyManager */
	TelephonyManager telephonyManager;
	/** Reference to PhoneState Listener */
	private PhoneCallState phoneCallState;

	/************************************************ 通话计时相关 ********************************************/
	private TextView timerText = null;// 通话时间
	private final int timeoutMessage = 0x17; // 通话超时消息
	// 声音效果相关
	LinearLayout loudspeakerButton; // 免提按钮view
	boolean loudspeakerOn = false;// 是否打开免提
	private LinearLayout endCallButton; // 结束通话按钮view
	int callHours = 0;
	int callMinutes = 0;
	int callSecondsPart = 0;
	int elapsedSeconds;// 通话秒数
	public static Timer callTimer = null;// 通话计时器

	private String localName, calledName;// 归属地和被叫方名字
	String calledNumber;// 被叫方号码
	private final String tag = "CallScreenActivity";
	// 消息标识
	private final char flagZero = '\u0000';
	private final char flagOne = '\u0001';
	private final char flagTwo = '\u0002';
	private final char flagThree = '\u0003';
	private final char flagFive = '\u0005';
	private final char flagSix = '\u0006';
	private final char flagEleven = '\u000b';
	private final char flagTwelve = '\f';
	private final char flagThirteen = '\r';
	private final char flagTwentyFour = '\u0018';
	private final char flagD = 'd';
	private String reason = null;// 通话消息展示

	public int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

	private void setCallText(String value) {
		if (autoAnswerConfig.equals("yes")
				&& KcUserConfig.getDataBoolean(mContext,
						KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
			TextView txt = (TextView) callView.findViewById(R.id.calling_local);
			txt.setText(value);
		} else {
			TextView txt = (TextView) findViewById(R.id.calling_text);
			txt.setText(value);
		}
	}

	// 发起回拨请求
	public final void startCall() {
		unregisterKcBroadcast();

		// Clear previous receivers and register this
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.call");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, filter);

		reasonShown = false;
		if (autoAnswerConfig.equals("yes")
				&& KcUserConfig.getDataBoolean(mContext,
						KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {

		} else {
			TextView txt = (TextView) findViewById(R.id.calling_text);
			txt.setText(R.string.callrequest);
		}

		Hashtable<String, String> requestValues = new Hashtable<String, String>();
		requestValues.put("callee", calledNumber);
		KcCoreService.requstServiceMethod(mContext, "call", requestValues,
				"com.kc.logic.call", "uid");
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		String message = intent.getStringExtra("msg");

		Message completeMessage = mBaseHandler.obtainMessage();
		Bundle messageData = new Bundle();
		try {
			JSONObject callResponse = new JSONObject(message);
			String callResult = callResponse.getString("result");
			CustomLog.i(tag, "callResult =" + callResult);

			if (callResult.equals("0")) {
				// Call success, make phone ring at this side then
				String caller = KcJsonTool.GetStringFromJSON(callResponse,
						"caller");
				if (caller.length() > 0)
					KcUserConfig.setData(mContext,
							"PREFS_PHONE_NUMBER", caller);
				MobclickAgent.onEvent(context, "dnUndirectCallTimes");
				completeMessage.what = 1;

				// 记录拨出去的请求
				CallLogItem mCallLogItem = new CallLogItem();
				mCallLogItem.name = calledName;
				mCallLogItem.number = calledNumber;

				mCallLogItem.localName = localName;
				mCallLogItem.time = System.currentTimeMillis();
				mCallLogItem.callType = "2";
				mCallLogItem.callStatus = "2";

				mCallLogItem.state = 1;
				KcCoreService.addCallLog(mContext, mCallLogItem);
			} else if (callResult.equals("14")) {
				// 需要绑定手机才能使用回拨
				reason = callResponse.getString("reason");
				completeMessage.what = 2;

				// 弹出未绑定框
				Intent intent0 = new Intent(mContext, KcDialogActivity.class);
				intent0.putExtra("messagetitle", "绑定手机");
				intent0.putExtra("messagebody", "回拨需要绑定手机才能使用！");
				intent0.putExtra("messagelink", "403");
				intent0.putExtra("messagelinktype", "in");
				intent0.putExtra("messagebuttontext", "立即绑定");
				startActivity(intent0);
			} else if (callResult.equals("-99")) {
				// RequestError
				if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
					return;
				}
				reason = callResponse.getString("reason");
				completeMessage.what = 2;
			} else {
				// other options
				reason = callResponse.getString("reason");
				completeMessage.what = 2;
			}
		} catch (Exception e) {
			reason = getResources().getString(R.string.servicer_wrong);
			completeMessage.what = 2;
		}

		completeMessage.setData(messageData);
		mBaseHandler.sendMessage(completeMessage);
	}

	/**
	 * 返回Base消息， 通话相关的消息处理
	 **/
	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0:
			// 停止通话状态监听，非悬浮窗模式下关闭Activity
			if (telephonyManager != null && phoneCallState != null) {
				telephonyManager.listen(phoneCallState,
						PhoneStateListener.LISTEN_NONE);
			}
			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {

			} else {
				finishCall();
			}
			break;
		case 1:
			// 回拨请求成功，开启自动接听时监听通话状态
			if (KcUserConfig.getDataBoolean(mContext,
					KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
				try {
					telephony = com.phone.call.control.ITelephony.Stub
							.asInterface((IBinder) Class
									.forName("android.os.ServiceManager")
									.getMethod("getService", String.class)
									.invoke(null, "phone"));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				phoneCallState = new PhoneCallState(telephony, mBaseHandler);
				telephonyManager.listen(phoneCallState,
						PhoneStateListener.LISTEN_CALL_STATE);
				Message finishMessage = new Message();
				finishMessage.what = 5;
				mBaseHandler.sendMessageDelayed(finishMessage, 15000);
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			String phoneNumber = KcUserConfig.getDataString(mContext,
					"PREFS_PHONE_NUMBER");
			String requestOkText = getString(R.string.callrequestok)
					+ phoneNumber;
			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {

			} else {
				setCallText(requestOkText);
				TextView txt = (TextView) findViewById(R.id.calling_text2);
				txt.setVisibility(View.VISIBLE);
			}
			mBaseHandler.sendEmptyMessageDelayed(0, 15000);
			break;
		case 2:
			setCallText(reason);
			mBaseHandler.sendEmptyMessageDelayed(0, 5000);

			reasonShown = true;
			break;
		case 3:
			boolean has360 = isPackageInstalled("com.qihoo360.mobilesafe");
			boolean hasQQ = isPackageInstalled("com.tencent.qqphonebook");
			break;
		case 5:
			// 多久用户仍未触发状态改变，自动关闭Activity
			if (telephonyManager != null && phoneCallState != null) {
				telephonyManager.listen(phoneCallState,
						PhoneStateListener.LISTEN_NONE);
			}
			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
			} else {
				finishCall();
			}
			break;
		case 6:
			String callStateText = "";
			int hour = 0, mimute = 0, second = 0;
			if (elapsedSeconds >= 3600) {
				hour = elapsedSeconds / 3600;
				int tmp1 = elapsedSeconds % 3600;
				if (tmp1 != 0) {
					if (tmp1 >= 60) {
						mimute = tmp1 / 60;
						if (tmp1 % 60 != 0) {
							second = tmp1 % 60;
						}
					} else {
						second = tmp1;
					}
				}
			} else {
				mimute = elapsedSeconds / 60;
				if (elapsedSeconds % 60 != 0) {
					second = elapsedSeconds % 60;
				}
			}
			if (hour < 10) {
				if (hour >= 1) {
					callStateText = "0" + hour + ":";
					if (mimute < 10) {
						callStateText = callStateText + "0" + mimute + ":";
					} else {
						callStateText = callStateText + mimute + ":";
					}
					if (second < 10) {
						callStateText += "0" + second;
					} else {
						callStateText += second;
					}
				} else {
					if (mimute < 10) {
						callStateText = "0" + mimute + ":";
					} else {
						callStateText = mimute + ":";
					}
					if (second < 10) {
						callStateText += "0" + second;
					} else {
						callStateText += second;
					}
				}
			} else {
				callStateText = hour + ":";
				if (mimute < 10) {
					callStateText = callStateText + "0" + mimute + ":";
				} else {
					callStateText = callStateText + mimute + ":";
				}
				if (second < 10) {
					callStateText += "0" + second;
				} else {
					callStateText += second;
				}
			}
			timerText.setText(callStateText);
			break;
		case 11:
			if (callingIcon.getVisibility() == View.VISIBLE) {
				callingIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.calling_icon_1));
				mBaseHandler.sendEmptyMessageDelayed(12, 500);
			}
			break;
		case 12:
			if (callingIcon.getVisibility() == View.VISIBLE) {
				callingIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.calling_icon_2));
				mBaseHandler.sendEmptyMessageDelayed(13, 500);
			}
			break;
		case 13:
			if (callingIcon.getVisibility() == View.VISIBLE) {
				callingIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.calling_icon_3));
				mBaseHandler.sendEmptyMessageDelayed(11, 500);
			}
			break;
		case timeoutMessage:
			try {
				CallControl.checkCallState(mContext, mBaseHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 24:
			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
				if (PhoneCallState.isOffHook && !PhoneCallState.isIdle) {
					clearTopWindow(callView);
					finish();
				}
			}
			break;
		case 100:
			Bundle bundle = msg.getData();
			callingLocal.setText(bundle.getString("local"));
			break;
		}
	}

	private boolean isPackageInstalled(String packageName) {
		PackageManager packageManager = mContext.getPackageManager();
		List<PackageInfo> packinfos = packageManager.getInstalledPackages(0);
		for (int i = 0; i < packinfos.size(); ++i) {
			if (packinfos.get(i).packageName.equalsIgnoreCase(packageName)) {
				return true;
			}
		}
		return false;
	}

	// 通话结束时的关闭方法
	private void finishCall() {
		if (autoAnswerConfig.equals("yes")
				&& KcUserConfig.getDataBoolean(mContext,
						KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {

			clearTopWindow(callView);
		}
		finish();
	}

	// 开启免提
	public final void enableSpeaker() {
		try {
			AudioManager audioManager = (AudioManager) mContext
					.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			savedVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			if (!audioManager.isSpeakerphoneOn()) {
				audioManager.setSpeakerphoneOn(true);
				audioManager.setStreamVolume(
						AudioManager.STREAM_VOICE_CALL,
						audioManager
								.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
						0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private int savedVolume = 0;

	// 关闭免提
	public final void disableSpeaker() {
		try {
			AudioManager audioManager = (AudioManager) mContext
					.getSystemService(Context.AUDIO_SERVICE);
			if (audioManager != null) {
				if (audioManager.isSpeakerphoneOn()) {
					audioManager.setSpeakerphoneOn(false);
					audioManager.setStreamVolume(
							AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 添加顶层窗口
	public void showTopWindow(View view) {
		WindowManager wManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
		localLayoutParams.type = 2007;
		localLayoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		localLayoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		localLayoutParams.x = 0;
		localLayoutParams.y = 0;
		wManager.addView(view, localLayoutParams);
	}

	// 删除顶层窗口
	public void clearTopWindow(View view) {
		if (view != null && view.isShown()) {
			WindowManager wManager = (WindowManager) getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			wManager.removeView(view);
		}
	}

	/**
	 * 点击事件监听（Start）
	 */
	private View.OnClickListener loudspeakerListener = new LoudspeakerClickListener(
			this);// 切换免提状态

	/** Call back when end call button clicked */
	private View.OnClickListener endCallListener = new EndCallClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			Properties p = new Properties(); // 得到配置文件
			p.load(getAssets().open("config.properties"));
			autoAnswerConfig = p.getProperty("call_screen", "yes");
			p.clear();
			p = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (autoAnswerConfig.equals("yes")
				&& KcUserConfig.getDataBoolean(mContext,
						KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {

			callView = LayoutInflater.from(mContext).inflate(
					R.layout.kc_layout_special_view, null);
			showTopWindow(callView);
		} else {
			setContentView(R.layout.kc_call_screen);
		}
		GradientDrawable grad = new GradientDrawable(Orientation.TOP_BOTTOM,
				new int[] { Color.GRAY, Color.BLACK });
		grad.setDither(true);
		getWindow().setBackgroundDrawable(grad);
		getWindow().setFormat(PixelFormat.RGBA_8888);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		Bundle extras = getIntent().getExtras(); // 获取本次调用传递 数据
		if (extras != null) {
			calledNumber = extras.getString("called_num");
			calledNumber = calledNumber.replaceAll("-", "");
			calledName = extras.getString("called_name");
			localName = extras.getString("local_name");

			if (calledName == null || calledName.length() <= 0) {
				calledName = calledNumber;
			}

			CustomLog.i(tag, "mCalledName2=" + calledName);
			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
				TextView calledNameTextView = (TextView) callView
						.findViewById(R.id.calling_name);
				calledNameTextView.setText(calledName);
			} else {
				TextView calledNameTextView = (TextView) findViewById(R.id.calling_name);
				calledNameTextView.setText(calledName);
			}

			if (autoAnswerConfig.equals("yes")
					&& KcUserConfig.getDataBoolean(mContext,
							KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
				callingLocal = (TextView) callView
						.findViewById(R.id.calling_local);
			} else {
				callingLocal = (TextView) findViewById(R.id.calling_local);
			}

			if (localName == null || "".equals(localName)) {
				new Thread(new CallInfoSendRunnable(this)).start();
			} else {
				callingLocal.setText(localName);
			}
		}
		if (autoAnswerConfig.equals("yes")
				&& KcUserConfig.getDataBoolean(mContext,
						KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true)) {
			timerText = (TextView) callView.findViewById(R.id.txt_call_state);
			loudspeakerButton = (LinearLayout) callView
					.findViewById(R.id.layout_loadspeak);
			endCallButton = (LinearLayout) callView
					.findViewById(R.id.layout_endcall);

			loudspeakerButton.setOnClickListener(loudspeakerListener);
			endCallButton.setOnClickListener(endCallListener);

			callTimer = new Timer();
			callTimer.scheduleAtFixedRate(new CallTimerTask(this), 0, 1000);
		} else {
			callingIcon = (ImageView) findViewById(R.id.calling_icon);
			callingIcon.setVisibility(View.VISIBLE);
			mBaseHandler.sendEmptyMessageDelayed(12, 500);
		}

		KC2011.enabled = true;
		// 通话过程广播监听
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter
				.addAction("com.youhuidianhua.dial.call.BroadcastReceiver");
		registerReceiver(callReceiver, localIntentFilter);
	}

	private BroadcastReceiver callReceiver = new CallBroadcastReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (callReceiver != null)
			unregisterReceiver(callReceiver);
	}

	boolean reasonShown = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finishCall();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
