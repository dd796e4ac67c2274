/*
 * Runs the in-call screen for an outgoing soft-phone call: onCreate either rebuilds the screen
 * from a notification's extras or initialises and registers the SoftManager engine, then starts
 * the pre-180 ringback. Engine callbacks (callBack, callState) are packed into Bundles and posted
 * to handler, while mBaseHandler codes drive UI refreshes, dialing and closing through
 * handleBaseMessage. Two static Timers are shared across instances: timer for the call clock and
 * callStateTimer for refreshing the notification. A notification-launched instance cancels both
 * before restarting them. endCallAndExit tears everything down and finishes the activity two
 * seconds later.
 */
package com.gl.softphone;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.ui.KcDialogActivity;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.item.CallLogItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.HashUtil;
import com.youhuidianhua.R;

import org.sensor.SensorHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class IncallActivity extends KcBaseActivity implements
		SensorEventListener, View.OnClickListener, CallBackListener,
		CallStateListener, LogStateListener {

	private final String TAG = "IncallActivity";
	/**
	 * Build.VERSION.SDK is a numeric string, so it is parsed into the integer API level.
	 */
	public int nSdkVersion = Integer.parseInt(Build.VERSION.SDK);
	TextView callStatTextView = null;
	private LinearLayout muteLayout = null;
	private LinearLayout keypadLayout = null;
	private LinearLayout speakerLayout = null;
	private LinearLayout endCallLayout = null;
	private LinearLayout hideCallLayout = null;
	private LinearLayout contactsLayout = null;
	private	 LinearLayout dialCoverLayout = null;
	private LinearLayout dialLayout = null;
	private LinearLayout functionLayout = null;
	private LinearLayout horupLayout;
	private LinearLayout hordownLayout;
	private TextView callNameText;
	private TextView locationInfoText;
	private TextView callEdit;
	private ImageView imgmute;
	private ImageView imgspeaker;
	private ImageView imgkeypad;
	private ImageView imgcontacts;
	/**
	 * Static so that a new instance opened from the notification can find and cancel the clock
	 * left by the earlier one.
	 */
	public static Timer timer = null;
	public static Timer callStateTimer = null;
	public static int direction = 1;
	private boolean muteOpen = false;
	private boolean keypadOpen = false;
	private boolean speakerOpen = false;
	AudioManager mAudioManager = null;
	Context context = this;
	AudioManager audioManager;
	Notification notification;
	static String KEY_TYPE = "sp_type";
	static String KEY_MESSAGE = "sp_message";
	static String KEY_CODE = "sp_code";
	/**
	 * Status values are stored as char; char is an unsigned 16-bit type, so codes up to 603 fit.
	 * MSG_UPDATE_LOCALNUME and MSG_CloseActivity are matched as msg.what in handleBaseMessage.
	 */
	private final char eSP_CALL_CONTECTING_183 = 183;
	private final char eSP_CALL_RINGING_180 = 180;
	private final char MSG_UPDATE_LOCALNUME = 100;
	private final char MSG_CloseActivity = 101;
	private final char eSP_CALL_CONNECTED_200 = 200;
	private final char eSP_CALLER_NOBALANCE_402 = 402;
	private final char eSP_CALLER_PROXYAUTH_403 = 403;
	private final char eSP_CALLER_PROXYAUTH_405 = 405;
	private final char eSP_CALLER_PROXYAUTH_407 = 407;
	private final char eSP_CALLEE_NORESPONSE_408 = 408;
	private final char eSP_CALLEE_REJECT_480 = 480;
	private final char eSP_CALLEE_ISBUSY_486 = 486;
	private final char eSP_CALLER_FREEZE_502 = 502;
	private final char eSP_CALLER_EXPIRED_503 = 503;
	private final char eSP_CALLEE_DISABLED_530 = 530;
	private final char eSP_CALLEE_REJECT_603 = 603;
	private final char CALL_TEMI = '2';
	private final char CALL_PHONE = '3';
	private MediaPlayer player = null;
	private int callModeUsrWill = 2;

	/**
	 * Needs initView to have run first, because it writes into callNameText and locationInfoText.
	 * The displayed name falls back to the number when called_name is null or empty. When
	 * local_name is missing, a LocalNameResolver thread is started instead of blocking the UI
	 * thread. Each of the twelve keypad buttons is wired to onClick even when there are no extras.
	 */
	private void initNumbers() {
		// 号码，姓名，归属地
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mCalledNumber = extras.getString("called_num");
			mCalledName = extras.getString("called_name");
			if (mCalledName != null && mCalledName.length() > 0) {
				callNameText.setText(mCalledName);
			} else {
				callNameText.setText(mCalledNumber);
			}

			mlocalname = extras.getString("local_name");
			// Putting the literal first in "".equals keeps the check null-safe, so null and empty
			// both take the resolver path.
			if (mlocalname == null || "".equals(mlocalname)) {
				new Thread(new LocalNameResolver(this)).start();
			} else {
				locationInfoText.setText(mlocalname);
			}
		}

		findViewById(R.id.DTMF_DigitOneButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitTwoButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitThreeButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitFourButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitFiveButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitSixButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitSevenButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitEightButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitNineButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitJingButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitFlagButton).setOnClickListener(this);
		findViewById(R.id.DTMF_DigitZeroButton).setOnClickListener(this);
	}

	final void pauseMusic() {
		Intent intent = new Intent();
		intent.setAction("com.android.music.musicservicecommand.pause");
		intent.putExtra("command", "pause");
		sendBroadcast(intent);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int acc) {
	}

	/**
	 * Starts a new ToneThread for every key press, so the click handler returns without waiting
	 * for the tone.
	 */
	private void playTone(int tone) {
		new ToneThread(this, tone).start();
	}

	public boolean isStartConnect = false;
	String ip = null;
	String id = null;
	String passwd = null;
	String display = null;
	int index = 0;
	String[] ips = null;
	/**
	 * Hang-up reasons numbered 0 to 3: caller, callee, RTP timeout and no balance.
	 */
	private final char eSP_CALL_HANDUP_BY_CALLER = 0;
	private final char eSP_CALL_HANDUP_BY_CALLEE = 1;
	private final char eSP_CALL_HANDUP_BY_RTPTIMEOUT = 2;
	private final char eSP_CALL_HANDUP_BY_NOBALANCE = 3;

	/**
	 * 挂断电话并且退出本activity
	 */
	final void endCallAndExit() {
		// Teardown order matters: remove the notification, then cancel and null both static timers
		// so a later instance starts fresh. Next comes cleanup on a worker thread, then the
		// listener is removed so no further engine callbacks arrive. MSG_CloseActivity is posted
		// last with a 2000 ms delay, and handleBaseMessage answers it with finish().
		if (mNotificationManager != null) {
			mNotificationManager.cancel(DIAL_IS_BUSY_ID);
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (callStateTimer != null) {
			callStateTimer.cancel();
			callStateTimer = null;
		}
		new Thread(new CallEndCleanup(this)).start();
		SoftManager.getInstance().removeListener(this);
		mBaseHandler.sendEmptyMessageDelayed(MSG_CloseActivity, 2000);
	}

	Handler handler = new IncallMessageHandler(this);

	int second = 0;
	int minute = 0;
	int hour = 0;

	/**
	 * Formats a second count for display. Example 125 → minute 2, second 5 → "02分05秒". Example
	 * 3725 → second 3725%3600=125, hour 1, minute 2, second 5 → "01:02:05".
	 */
	public static String secondsToTime(int i) {
		int minute = 0;
		int second = i % 3600;
		int hour = 0;
		// In the hour branch, second first holds the remainder under one hour and is then split
		// into minutes and seconds.
		if (i > 3600) {
			hour = i / 3600;
			if (second != 0) {
				if (second >= 60) {
					minute = second / 60;
					if ((second % 60) != 0) {
						second = second % 60;
					} else {
						second = 0;
					}
				}
			} else {
				second = 0;
			}
		} else {
			minute = i / 60;
			if ((i % 60) != 0) {
				second = i % 60;
			} else {
				second = 0;
			}
		}
		// Under one hour the result uses 分/秒 suffixes. From one to nine hours the hour gets a
		// leading zero. From ten hours up it is printed without padding.
		if (hour < 10) {
			if (hour >= 1) {
				return "0" + hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
			}
			else {
				return (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
			}
		}
		return hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
	}

	private void showNotification(int type, int code) {
		final CharSequence contentTitle = getString(R.string.app_name);
		// "notification" is the value of Context.NOTIFICATION_SERVICE.
		mNotificationManager = (NotificationManager) getSystemService("notification");
		long when = System.currentTimeMillis();
		// The Notification object is built once and reused, so repeated calls only refresh its
		// content.
		if (notification == null) {
			notification = new Notification(R.drawable.icon, "", when);
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(mContext, IncallActivity.class);
		// setNoticeIntent posts the notification right away. The NoticeUpdateTask then runs every
		// 1000 ms on the shared callStateTimer, starting at once.
		setNoticeIntent(intent, contentTitle);
		NoticeUpdateTask task = new NoticeUpdateTask(this, intent);
		listenPhoneStateTimerTask = task;
		// Timer.scheduleAtFixedRate throws IllegalStateException if the timer was cancelled or the
		// task is already scheduled; that exception is caught and ignored here.
		try {
			CustomLog.i(TAG, "callStateTimer=" + callStateTimer);
			if (callStateTimer == null) {
				callStateTimer = new Timer();
			}
			callStateTimer.scheduleAtFixedRate(listenPhoneStateTimerTask, 0, 1000); // 调度任务
		} catch (Exception e) {
		}

	}

	int callduration = 0;
	private TimerTask listenPhoneStateTimerTask = null;
	String mCalledNumber;
	private String mCalledName;
	String mlocalname;
	private String mCalleMoney;
	ToneGenerator mToneGenerator;

	/**
	 * duration is in seconds. Zero writes no log at all. Otherwise a CallLogItem is stored with a
	 * formatted duration and an estimated cost, and a one-time summary dialog may follow.
	 */
	public void addOneCallLog(long duration) {

		// 加入通话记录
		CallLogItem logItem;
		// Converts the long to an int by way of its decimal string.
		int timerMinutes = Integer.parseInt(String.valueOf(duration));
		if (timerMinutes == 0) {
			return;
		}

		logItem = new CallLogItem();
		logItem.name = this.mCalledName;
		logItem.number = this.mCalledNumber;
		logItem.localName = mlocalname;
		logItem.time = System.currentTimeMillis();
		logItem.duration = secondsToTime(timerMinutes);
		logItem.callType = "2";
		logItem.state = 0;
		DecimalFormat df = new DecimalFormat("##0.00");
		String callprice = "0.29";
		int leftType = 1;
		// 计算费用，按 duration / 61 + 1 分钟计费
		timerMinutes = (int) (duration / 61 + leftType);
		mCalleMoney = df.format(timerMinutes * Double.parseDouble(callprice));

		logItem.money = mCalleMoney;
		KcCoreService.addCallLog(mContext, logItem);

		// mCalledNumber must be non-null here. Calls to the stored service_phone number never get
		// the dialog.
		if (!mCalledNumber.equals(KcUserConfig.getDataString(mContext, "service_phone"))) {
			if (KcUserConfig.getDataBoolean(mContext, "CallEndShowTishi", true) && duration > 0) {
				timerMinutes = (int) (duration / 61 + leftType);
				Intent dialogIntent = new Intent(mContext, KcDialogActivity.class);
				dialogIntent.putExtra("messagetitle", "提示");
				dialogIntent.putExtra("messagebody", "您共通话约" + timerMinutes + "分钟，消耗话费约" + df.format(timerMinutes * Double.parseDouble(callprice)) + "元！");
				startActivity(dialogIntent);
				// Clearing CallEndShowTishi after showing means the cost dialog appears at most
				// once until the flag is set again.
				KcUserConfig.setData(mContext, "CallEndShowTishi", false);
			}
		}
	}

	/**
	 * Notification id used both to post and to cancel the ongoing-call notification.
	 */
	int DIAL_IS_BUSY_ID = 1;
	NotificationManager mNotificationManager;

	/**
	 * Engine callback. It does no UI work itself; it copies type, text and code into a Bundle and
	 * posts it, so handling happens on the handler's thread. msg.what stays 0.
	 */
	@Override
	public void callBack(int type, int code, String text) {
		Message message = new Message();
		Bundle b = new Bundle();
		b.putInt(KEY_TYPE, type);
		b.putString(KEY_MESSAGE, text);
		b.putInt(KEY_CODE, code);
		message.setData(b);
		handler.sendMessage(message);
	}

	/**
	 * Reuses the same three keys as callBack: callState goes under KEY_TYPE, rtp under KEY_MESSAGE
	 * and nano under KEY_CODE, so the receiver sees both callbacks in one shape.
	 */
	@Override
	public void callState(int callState, int userid, String rtp, int nano) {
		Message message = new Message();
		Bundle b = new Bundle();
		b.putInt(KEY_TYPE, callState);
		b.putString(KEY_MESSAGE, rtp);
		b.putInt(KEY_CODE, nano);
		message.setData(b);
		handler.sendMessage(message);
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		// Code 50 redraws the clock from callduration.
		case 50: // 刷新通话时长
			callStatTextView.setText(secondsToTime(callduration));
			break;
		case MSG_UPDATE_LOCALNUME:
			locationInfoText.setText(msg.getData().getString("local"));
			break;
		case MSG_CloseActivity:
			finish();
			break;
		// Code 51 places the call and adds a leading "0" unless the number already starts with
		// one. Example: "13800" → "013800", "0105" unchanged. A number with no '0' gives indexOf
		// -1, so it gets the prefix too.
		case 51: // 发起呼叫
			if (this.mCalledNumber.indexOf("0") != 0) {
				SoftManager.getInstance().sm_call("0" + this.mCalledNumber);
			} else {
				SoftManager.getInstance().sm_call(this.mCalledNumber);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Binds every view field and sets this as the click listener for the control rows. It must run
	 * before initNumbers, noticeInit or any click.
	 */
	public void initView() {
		callStatTextView = (TextView) findViewById(R.id.txt_call_state);
		muteLayout = (LinearLayout) findViewById(R.id.layout_mute);
		keypadLayout = (LinearLayout) findViewById(R.id.layout_keypad);
		speakerLayout = (LinearLayout) findViewById(R.id.layout_speaker);
		contactsLayout = (LinearLayout) findViewById(R.id.layout_contacts);
		endCallLayout = (LinearLayout) findViewById(R.id.layout_endcall);
		hideCallLayout = (LinearLayout) findViewById(R.id.hide_dia_layout);
		dialCoverLayout = (LinearLayout) findViewById(R.id.dial_cover_layout);
		dialLayout=(LinearLayout)findViewById(R.id.dial_layout);
		functionLayout=(LinearLayout) findViewById(R.id.function_layout);
		imgmute=(ImageView) findViewById(R.id.img_mute);
		imgspeaker=(ImageView) findViewById(R.id.img_speaker);
		imgkeypad=(ImageView) findViewById(R.id.img_keypad);
		imgcontacts=(ImageView) findViewById(R.id.img_contacts);
		horupLayout=(LinearLayout) findViewById(R.id.layout_hor_up);
		hordownLayout=(LinearLayout) findViewById(R.id.layout_hor_down);
		muteLayout.setOnClickListener(this);
		keypadLayout.setOnClickListener(this);
		speakerLayout.setOnClickListener(this);
		endCallLayout.setOnClickListener(this);
		hideCallLayout.setOnClickListener(this);
		contactsLayout.setOnClickListener(this);

		callNameText = (TextView) findViewById(R.id.txt_call_name);
		locationInfoText = (TextView) findViewById(R.id.txt_Location_Info);
		callEdit=(TextView) findViewById(R.id.txt_call_edit);
	}

	File saveFile;
	private String callbacklogFile;

	/**
	 * Only fixes the log path and the File object. The file itself is created later by logBack.
	 * This runs only on the new-call path of onCreate, so logBack writes nothing on a
	 * notification-launched instance.
	 */
	private void saveCallBackLog(Context mContext) {
		try {
			callbacklogFile = KcCoreService.mWldhFilePath
					+ "/callback.txt";
			saveFile = new File(callbacklogFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void logBack(String title, String body, int logType) {
		// Writes only when all of these hold: the path is set, logType is 4, the report flag is
		// "0", and title and body are both non-empty.
		if (callbacklogFile != null && callbacklogFile.length() != 0 && logType == 4) {

			if (KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_REPORT_CONFIGFLAG).equals("0")) {
				if (title != null && title.length() != 0 && body != null && body.length() != 0) {
					try {
						if (!saveFile.exists()) {
							saveFile.createNewFile();
						}
						// Opened in append mode, so each entry is added after earlier ones and
						// existing entries are kept.
						FileOutputStream fos = new FileOutputStream(saveFile, true);
						StringBuilder sb = new StringBuilder();
						sb.append("summary:" + title + "\r\r");
						sb.append(body + "\r\n");
						fos.write(new String(sb).getBytes("UTF-8"));
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	// 通知栏更新 使用部分
	public void setNoticeIntent(Intent intent, CharSequence contentTitle) {
		// Takes a snapshot of the call state (number, name, place, duration, toggles, status text)
		// into the intent extras, so onCreate can rebuild the screen when the notification is
		// tapped. The "notifcation" key must match the hasExtra check in onCreate. Requires
		// notification and mNotificationManager, both set by showNotification.
		String contentText = mCalledName == null ? mCalledNumber : mCalledName;
		intent.putExtra("notifcation", "from_notification");
		intent.putExtra("called_num", mCalledNumber);
		intent.putExtra("callduration", callduration);
		intent.putExtra("called_name", mCalledName);
		intent.putExtra("local_name", mlocalname);

		intent.putExtra("keypadOpen", keypadOpen);
		intent.putExtra("speakerOpen", speakerOpen);
		intent.putExtra("muteOpen", muteOpen);
		intent.putExtra("current_state", callStatTextView.getText().toString().trim());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_UPDATE_CURRENT with request code 0 replaces the extras of the existing
		// PendingIntent, so each refresh carries the latest duration.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(mContext, contentTitle, contentText, contentIntent);
		mNotificationManager.notify(DIAL_IS_BUSY_ID, notification);
	}

	/**
	 * 启动连接时来自通知栏初始化界面
	 */
	public void noticeInit() {
		// The current field values serve as defaults when an extra is absent. The icons and keypad
		// visibility are then redrawn to match the restored flags.
		muteOpen = getIntent().getBooleanExtra("muteOpen", muteOpen);
		keypadOpen = getIntent().getBooleanExtra("keypadOpen", keypadOpen);
		speakerOpen = getIntent().getBooleanExtra("speakerOpen", speakerOpen);

		if (muteOpen) {
			imgmute.setBackgroundResource(R.drawable.call_icon_mute_sel);
		}
		else
		{
			imgmute.setBackgroundResource(R.drawable.call_icon_mute);
		}
		if (speakerOpen) {
			imgspeaker.setBackgroundResource(R.drawable.call_icon_speaker_sel);
		}
		else
		{
			imgspeaker.setBackgroundResource(R.drawable.call_icon_speaker);
		}
		if (keypadOpen ) {
			dialLayout.setVisibility(View.VISIBLE);
			callEdit.setVisibility(View.VISIBLE);
			callNameText.setVisibility(View.GONE);			
			functionLayout.setVisibility(View.GONE);
			horupLayout.setVisibility(View.GONE);
			hordownLayout.setVisibility(View.GONE);
			hideCallLayout.setVisibility(View.VISIBLE);
			imgkeypad.setBackgroundResource(R.drawable.call_icon_keypad_sel);
		}
		else{
			dialLayout.setVisibility(View.GONE);
			callEdit.setVisibility(View.GONE);	
			callNameText.setVisibility(View.VISIBLE);
			imgkeypad.setBackgroundResource(R.drawable.call_icon_keypad);		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_layout_incall_view);
		initView();
		mAudioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		// 唤起界面通过通知栏：
		if (getIntent().hasExtra("notifcation")) {
			// 获取状态信息
			isStartConnect = true;
			// Cancels the static timers left running by the earlier instance before restarting
			// them, so two clocks never tick at once.
			if (callStateTimer != null) {
				callStateTimer.cancel();
				callStateTimer = null;
				this.listenPhoneStateTimerTask = null;
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			noticeInit();
			callduration = getIntent().getIntExtra("callduration", callduration);
			String current_state = getIntent().getStringExtra("current_state");
			CustomLog.i(TAG, "callduration=" + callduration);
			// A duration above 1 is taken as an already connected call, and the clock resumes from
			// that value. Otherwise the ringback restarts and the saved status text is shown, or
			// "" if none was saved.
			if (callduration > 1) {
				callStatTextView.setText(secondsToTime(callduration));
				startCallTime();
			} else {
				AudioPlayer.getInstance().startRingBefore180Player();
				callStatTextView.setText(current_state == null || "".equals(current_state) ? "" : current_state);
			}
			initNumbers();
		} else { // 发起新的呼叫

			/** 保存回拨记录 **/
			saveCallBackLog(mContext);

			SystemMediaConfig.initMediaConfig(mAudioManager);
			CustomLog.i("IncallActivity", "----------------加载直拨组件----------------");

			// Engine init runs unless the stored "spinitsucc" value is 0. The default of 1 means
			// it runs when the value was never stored.
			if (KcUserConfig.getDataInt(mContext, "spinitsucc", 1) != 0) {
				SoftManager.getInstance().sm_spInit(null, "android", getResources().getString(R.string.brandid), KcUserConfig.getDataString(mContext, "DfineV"));
			}
			CustomLog.i("IncallActivity", "KcUserConfig.getDataInt(mContext, KcUserConfig.JKEY_SPINITSUCC=)" + KcUserConfig.getDataInt(mContext, "spinitsucc"));
			SoftManager.getInstance().addListener(this);
			id = KcUserConfig.getDataString(mContext, "PREFS_ID_OF_KC");
			// The stored password is hashed before it is passed to sm_register.
			passwd = HashUtil.hash(KcUserConfig.getDataString(mContext, "PREFS_PASSWORD_OF_KC"));
			display = KcUserConfig.getDataString(mContext, "PREFS_PHONE_NUMBER");

			// Comma-separated address list: the first entry has its spaces removed and is used,
			// and index moves to 1. Example "a:1, b:2" → ip "a:1". If the list is empty, the fixed
			// default address below is used.
			String ips = KcUserConfig.getDataString(mContext, "JKEY_DRIECTCALLADDRANDPORT");
			if (ips.length() > 0) {
				this.ips = ips.split(",");
				if (this.ips != null && this.ips.length > 0) {
					this.ip = this.ips[(this.index++)].replaceAll(" ", "");
				}
				CustomLog.i("IncallActivity", "1.---------ip:" + this.ip);
			}
			if (ip == null || ip.length() == 0) {
				this.ip = "203.0.113.10:113";
			}
			SoftManager.getInstance().sm_register(ip, id, passwd, display, true);
			CustomLog.i("IncallActivity", "----------------加载直拨组件结束----------------");

			// startTime only feeds the timing log lines that follow.
			Long startTime = System.currentTimeMillis();
			CustomLog.i("IncallActivity", "初始化之前用时:" + (System.currentTimeMillis() - startTime));
			initNumbers();
			CustomLog.i("IncallActivity", "初始化用时间:" + (System.currentTimeMillis() - startTime));
			AudioPlayer.getInstance().startRingBefore180Player();
			CustomLog.i("IncallActivity", "调用拨打用时" + (System.currentTimeMillis() - startTime));
			// 注册传感器监听
			SensorHelper.register(this);
			CustomLog.i("IncallActivity", "启动sensor用时：" + (System.currentTimeMillis() - startTime));
			KcApplication.getInstance().addActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the pre-180 ringback started in onCreate, so it never outlives the screen.
		AudioPlayer.getInstance().stopRingBefore180Player();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming BACK keeps the user on the call screen; it is left through the end-call or
		// hide controls.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		SensorHelper.unregister(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Each digit key first plays a local tone and then sends the DTMF character through the
		// engine.
		case R.id.DTMF_DigitOneButton:
			playTone(1);
			sendDTMF("1");
			break;
		case R.id.DTMF_DigitTwoButton:
			playTone(2);
			sendDTMF("2");
			break;
		case R.id.DTMF_DigitThreeButton:
			playTone(3);
			sendDTMF("3");
			break;
		case R.id.DTMF_DigitFourButton:
			playTone(4);
			sendDTMF("4");
			break;
		case R.id.DTMF_DigitFiveButton:
			playTone(5);
			sendDTMF("5");
			break;
		case R.id.DTMF_DigitSixButton:
			playTone(6);
			sendDTMF("6");
			break;
		case R.id.DTMF_DigitSevenButton:
			playTone(7);
			sendDTMF("7");
			break;
		case R.id.DTMF_DigitEightButton:
			playTone(8);
			sendDTMF("8");
			break;
		case R.id.DTMF_DigitNineButton:
			playTone(9);
			sendDTMF("9");
			break;
		case R.id.DTMF_DigitFlagButton:
			playTone(7);
			sendDTMF("*");
			break;
		case R.id.DTMF_DigitZeroButton:
			playTone(0);
			sendDTMF("0");
			break;
		case R.id.DTMF_DigitJingButton:
			playTone(9);
			sendDTMF("#");
			break;
		case R.id.layout_mute:
			// Mute flips the flag, then updates the icon, then updates the engine's microphone
			// state, so the three always move together.
			muteOpen = !muteOpen;
			if (muteOpen ) {
				imgmute.setBackgroundResource(R.drawable.call_icon_mute_sel);
			}
			else
			{
				imgmute.setBackgroundResource(R.drawable.call_icon_mute);
			}
			SoftManager.getInstance().sm_muteMic(muteOpen);
			break;
		case R.id.layout_speaker:
			speakerOpen = !speakerOpen;
			if (speakerOpen) {
				imgspeaker.setBackgroundResource(R.drawable.call_icon_speaker_sel);
			}
			else
			{
				imgspeaker.setBackgroundResource(R.drawable.call_icon_speaker);
			}
			// Routes playout to the speaker or away from it, following the toggled flag.
			AudioPlayer.getInstance().setPlayoutSpeaker(speakerOpen, 0);
			break;
		case R.id.layout_keypad:
			// Opening the keypad hides the function rows and shows the dial pad, the typed digits
			// and the hide control. Closing it only hides the pad and the digits.
			keypadOpen = !keypadOpen;
			if (keypadOpen ){
			dialLayout.setVisibility(View.VISIBLE);
			callEdit.setVisibility(View.VISIBLE);
			callNameText.setVisibility(View.VISIBLE);	
			functionLayout.setVisibility(View.GONE);
			horupLayout.setVisibility(View.GONE);
			hordownLayout.setVisibility(View.GONE);
			hideCallLayout.setVisibility(View.VISIBLE);
			imgkeypad.setBackgroundResource(R.drawable.call_icon_keypad_sel);
			}else{
			dialLayout.setVisibility(View.GONE);
			callEdit.setVisibility(View.GONE);	
			callNameText.setVisibility(View.VISIBLE);
			imgkeypad.setBackgroundResource(R.drawable.call_icon_keypad);	
			}
			break;
		case R.id.layout_contacts:
			Toast.makeText(context, "此功能开发中,敬请期待!", Toast.LENGTH_SHORT).show();
			break;
		// The log is added after endCallAndExit, which is still in time: finish() only happens
		// 2000 ms later. callduration is the seconds value shown in the clock.
		case R.id.layout_endcall:
			callStatTextView.setText(getResources().getString(R.string.incall_0));
			endCallAndExit();
			addOneCallLog(callduration);
			break;
		case R.id.hide_dia_layout:
			// Hides the pad and brings back the function rows, without changing keypadOpen.
			dialCoverLayout.setVisibility(View.VISIBLE);
			dialLayout.setVisibility(View.GONE);
			callEdit.setVisibility(View.GONE);
			functionLayout.setVisibility(View.VISIBLE);
			horupLayout.setVisibility(View.VISIBLE);
			hordownLayout.setVisibility(View.VISIBLE);
			hideCallLayout.setVisibility(View.GONE);
			imgkeypad.setBackgroundResource(R.drawable.call_icon_keypad);
			break;
		default:
			break;
		}
	}

	/**
	 * 启动计时器
	 */
	public void startCallTime() {
		// Replaces the static timer reference without cancelling the old one, so callers must
		// cancel any running timer first, as onCreate does.
		timer = new Timer();
		timer.scheduleAtFixedRate(new CallTimerTask(this), 0, 1000);
	}

	public void sendDTMF(String keyMsg) {
		// Only the first character of keyMsg is sent.
		SoftManager.getInstance().sm_sendDTMF(keyMsg.charAt(0));
		// Keeps the digit display short: once it is over 20 characters, only the last 18 are kept
		// before the new key is appended. Example: 21 chars → 18 → 19.
		if (callEdit.getText().length() > 20) {
			String subStr = callEdit.getText().toString();
			subStr = subStr.substring(callEdit.getText().length() - 18, callEdit.getText().length());
			callEdit.setText(subStr);
		}
		callEdit.setText(callEdit.getText() + keyMsg);

	}
}
