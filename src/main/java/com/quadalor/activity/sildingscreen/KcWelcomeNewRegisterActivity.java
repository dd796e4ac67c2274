/*
 * Runs the registration screen. onCreate wires the views, prefills the SIM line number and picks
 * one of three layouts from the mtRegister extra, an autoType extra or the stored reg_bind_type.
 * Listeners and the static helpers send requests through KcCoreService and register a
 * KcBroadcastReceiver for the reply action; handleKcBroadcast turns each JSON reply into a handler
 * message. handleBaseMessage then drives the flow: self-reposting countdown messages (101, 102,
 * 103) poll for an account, a received call or a finished send, and outcome messages show errors
 * or move to the main or login screen. countdown, registerFailed and voiceCodeFailed are shared
 * between the broadcast side and these loops.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.phone.call.control.ITelephony;
import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.phone.PhoneCallState;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

public class KcWelcomeNewRegisterActivity extends KcBaseActivity {
	private Button registerButton;
	private Button verificationCodeButton;
	EditText phoneNumberEdit;
	private EditText verificationCodeEdit;
	private String savedPhone = null;
	private TextView promptText;
	private TextView serviceTermsText;
	private LinearLayout verificationCodeLayout;
	private TextView moTitleText;
	private TextView moPromptText;
	private TextView experienceText;

	TelephonyManager telephonyManager;// 监听手机来电广播
	PhoneCallState phoneStateMonitor;
	ITelephony telephonyService;

	/**
	 * Handler codes for outcomes; the countdown ticks and several other messages use bare numbers
	 * in handleBaseMessage.
	 */
	private final int msgGoLogin = 2;
	private final int msgRegisterSuccess = 4;
	private final int msgVoiceCodeDone = 1005;
	private final int msgShowError = 1006;
	private final int msgVoiceCallFailed = 1007;
	private final int msgRegisterOk = 1008;
	private final int msgRegisterFailed = 1009;
	
	private final char maskChar1 = '\u03e9';
	private final char maskChar2 = '\u03ea';
	private final char maskChar3 = '\u03eb';
	private final char maskChar4 = '\u03ec';
	private final char maskChar5 = '\u03fa';
	
	/**
	 * Set to the current time when a voice code request starts.
	 */
	Long startTime;

	private boolean mtRegister;//免费注册入口区分
	
	/**
	 * Comes from reg_bind_type, possibly overridden by the autoType extra, and is passed on to the
	 * login screen by msgGoLogin.
	 */
	private String bindType = null;
	/**
	 * Set to mt by the free-registration layout and to mo when message 1002 arrives.
	 */
	private String registerMode = "mt";
	
	Long lastRequestTime;
	/**
	 * Seconds left in whichever countdown loop is running. Each tick lowers it by one, and it
	 * returns to 30 when a loop ends, a voice request starts or Back cancels the wait.
	 */
	int countdown = 30;

	String phoneNumber = null;
	
	/**
	 * Set by a failed com.kc.logic.register reply; the 101 loop checks it on every tick and stops
	 * once it is true.
	 */
	boolean registerFailed = false;

	/** 弹出语音注册确认对话框 */
	static void showVoiceConfirmDialog(KcWelcomeNewRegisterActivity activity,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		activity.showYesNoDialog(R.string.voice_dialog_title,
				R.string.voice_dialog_context, positiveListener, negativeListener);
	}

	/** 监听来电并请求语音回拨验证码 */
	static void requestVoiceCode(KcWelcomeNewRegisterActivity activity) {
		// Clears the flags left by an earlier attempt, so the new 102 loop does not stop on its
		// first tick.
		PhoneCallState.callReceived = false;
		activity.voiceCodeFailed = false;
		// Drops any earlier receiver before a fresh one is created further down.
		activity.unregisterKcBroadcast();
		try {
			// Looks up the phone service binder by reflection on android.os.ServiceManager. On any
			// exception the trace is printed and telephonyService keeps its previous value, which
			// is then handed to PhoneCallState.
			activity.telephonyService = ITelephony.Stub.asInterface((IBinder) Class
					.forName("android.os.ServiceManager")
					.getMethod("getService", String.class).invoke(null, "phone"));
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
		activity.telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		activity.phoneStateMonitor = new PhoneCallState(activity.telephonyService,
				activity.mBaseHandler);
		activity.telephonyManager.listen(activity.phoneStateMonitor,
				PhoneStateListener.LISTEN_CALL_STATE);
		// 20秒后停止监听来电
		Message message = new Message();
		// Message 1018 arrives after 20 seconds and switches call-state listening off, while the
		// 102 countdown can run for about 30 one-second ticks.
		message.what = 1018;
		activity.mBaseHandler.sendMessageDelayed(message, 20000L);
		activity.loadProgressDialog("回拨请求中,请稍后接听(30)", false);
		activity.countdown = 30;
		activity.startTime = System.currentTimeMillis();
		// Starts the 102 loop at once; each tick re-posts itself one second later while a dialog
		// is showing.
		activity.mBaseHandler.sendEmptyMessage(102);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.voice.code");
		activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
		activity.registerReceiver(activity.kcBroadcastReceiver, filter);
		// The reply is broadcast under com.kc.voice.code, the action registered just above.
		// handleKcBroadcast reacts there only to a non-zero result.
		Hashtable hashtable = new Hashtable();
		hashtable.put("phone", activity.phoneNumber);
		KcCoreService.requstServiceMethod(activity.mContext, "account/cb_code",
				hashtable, "com.kc.voice.code", "key");
	}

	static void resetCountdown(KcWelcomeNewRegisterActivity activity) {
		activity.countdown = 30;
	}

	static void resetRegisterFailed(KcWelcomeNewRegisterActivity activity) {
		activity.registerFailed = false;
	}

	/** 提交注册时隐藏短信注册提示 */
	void hideRegisterPrompt() {
		moPromptText.setVisibility(View.GONE);
	}

	/** 注册接收注册结果的广播 */
	static void registerLogicRegisterReceiver(KcWelcomeNewRegisterActivity activity) {
		// Replaces the current receiver with one for com.kc.logic.register, whose failure replies
		// set registerFailed.
		activity.unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.register");
		activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
		activity.registerReceiver(activity.kcBroadcastReceiver, filter);
	}

	@Override
	protected void HandleLeftNavBtn() {
		super.HandleLeftNavBtn();
	}

	public final void startMainActivity() {
		Intent intent = new Intent(mContext,
				KC2011.class);
		startActivity(intent);
		// Finishing this screen means Back from the main screen does not return to registration.
		KcWelcomeNewRegisterActivity.this.finish();
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		// 接收并处理广播定义的各种消息
		switch (msg.what) {
		// Sent when the 101 countdown ends without an account. It opens the login screen with the
		// entered number and bind type but leaves this screen open beneath it.
		case msgGoLogin:
			dismissProgressDialog();
			Intent intent = new Intent(mContext, KcWelcomeNewLoginActivity.class);
			intent.putExtra("PhoneNumber", phoneNumber);
			intent.putExtra("bindType", bindType);
			mContext.startActivity(intent);
			break;
		case msgRegisterSuccess:
			dismissProgressDialog();
			mToast.show("恭喜您，注册成功，赶紧去体验免费通话吧！", Toast.LENGTH_LONG);
			MobclickAgent.onEvent(mContext, "bjUserRegSuccess");
			startMainActivity();
			break;
		// Register countdown tick. While countdown is above 1, it decrements and jumps to success
		// as soon as KcUserConfig reports an account. At 1, it closes the dialog, resets to 30,
		// clears mProgressDialog and chooses success or the login screen. Starting from 30, 29
		// ticks bring it to 1 and the 30th ends the loop.
		case 101:
			if(!registerFailed){
				if (countdown > 1) {
					countdown--;
					if (KcUserConfig.checkHasAccount(mContext)) {
						dismissProgressDialog();
						mBaseHandler.sendEmptyMessage(msgRegisterSuccess);
					}
				} else {
					dismissProgressDialog();
					countdown = 30;
					mProgressDialog = null;
					if (KcUserConfig.checkHasAccount(mContext)) {
						mBaseHandler.sendEmptyMessage(msgRegisterSuccess);
					} else {
						mBaseHandler.sendEmptyMessage(msgGoLogin);
					}
				}
	
				// Re-posting depends only on mProgressDialog being non-null; the ending branch
				// nulls it, which is what stops the loop there.
				if (mProgressDialog != null) {
					mProgressDialog.setMessage("注册领取中，请稍候 ...(" + countdown + ")");
					mBaseHandler.sendEmptyMessageDelayed(101, 1000);
				}
			}
			break;
		// Send-flow tick, repeating every 1.5 seconds and only while KcCoreService.sendMsSucc
		// holds. Each path here that ends the loop clears moThreading. When the count runs out, a
		// result message is sent only if the app is in the foreground.
		case 103:
			if (KcCoreService.sendMsSucc) {
				if (countdown > 1) {
					countdown--;
					if (isLogin()) {
						dismissProgressDialog();
						mBaseHandler.sendEmptyMessage(1003);
						KcCoreService.moThreading = false;
					}
				} else {
					dismissProgressDialog();
					countdown = 30;
					mProgressDialog = null;
					if (KcCoreService.isAppOnForeground) {
						if (isLogin()) {
							mBaseHandler.sendEmptyMessage(1003);
						} else {
							mBaseHandler.sendEmptyMessage(1004);
						}
					}
					KcCoreService.moThreading = false;
				}

				if (mProgressDialog != null) {
					mProgressDialog.setMessage("话费领取中，请稍后(" + countdown + ")");
					mBaseHandler.sendEmptyMessageDelayed(103, 1500);
				}
			} else {
				KcCoreService.moThreading = false;
			}
			break;
		// Voice-callback tick with the same countdown shape as 101. Here success means
		// PhoneCallState.callReceived, and the loop halts once voiceCodeFailed is set.
		case 102:
			if(!voiceCodeFailed) {
				if (countdown > 1) {
					countdown--;
					if (PhoneCallState.callReceived) {
						dismissProgressDialog();
						mBaseHandler.sendEmptyMessage(msgVoiceCodeDone);
					}
				} else {
					dismissProgressDialog();
					countdown = 30;
					mProgressDialog = null;
					if (PhoneCallState.callReceived) {
						mBaseHandler.sendEmptyMessage(msgVoiceCodeDone);
					} else {
						mBaseHandler.sendEmptyMessage(msgVoiceCallFailed);
					}
				}
	
				if (mProgressDialog != null) {
					mProgressDialog.setMessage("注册领取中，请稍候 ...(" + countdown + ")");
					mBaseHandler.sendEmptyMessageDelayed(102,
							1000);
				}
			}
			break;
		// Outcomes of the 103 loop: 1003 when logged in, 1004 otherwise, which shows the failure
		// prompt and reveals the experience link.
		case 1003:
			dismissProgressDialog();
			mToast.show("恭喜您，注册成功，赶紧去体验免费通话吧！", Toast.LENGTH_LONG);
			startMainActivity();
			break;
		case 1004:
			dismissProgressDialog();
			promptText.setText(Html.fromHtml("注册失败<br/>请重新注册或先去体验！"));
			experienceText.setVisibility(View.VISIBLE);
			break;
		case msgVoiceCodeDone:
			dismissProgressDialog();
			break;
		// Shows either the reason from the reply or the generic server-error text that
		// handleKcBroadcast put in the bundle.
		case msgShowError:
			dismissProgressDialog();
			showMessageDialog(R.string.lb_alter, msg.getData().getString("msg"),
					0, null, mContext, "确定");
			experienceText.setVisibility(View.VISIBLE);
			break;
		case msgVoiceCallFailed:
			dismissProgressDialog();
			showMessageDialog(R.string.lb_alter,
					"回电失败，填写的可能是非本机号码或者回电被系统拦截，可以先去体验！", 0, null,
					mContext, "确定");
			experienceText.setVisibility(View.VISIBLE);
			break;
		case msgRegisterOk:
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_LONG);
			startMainActivity();
			break;
		case msgRegisterFailed:
			// With countdown at 0, a still-running 102 or 103 tick takes its ending branch next.
			countdown = 0;
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_LONG);
			break;
		case 1018:
			// Stops the call-state listening started by requestVoiceCode; the null checks cover
			// the case where no voice request was ever made.
			if (telephonyManager != null && phoneStateMonitor != null) {
				telephonyManager.listen(phoneStateMonitor,
						PhoneStateListener.LISTEN_NONE);
			}
			break;
		case 1001:
			dismissProgressDialog();
			updateViewsForMode();
			break;
		case 1002:
			dismissProgressDialog();
			// Switches to one-key mo mode: the number field is hidden, the button is relabeled and
			// the mo prompts appear.
			registerMode = "mo";
			phoneNumberEdit.setVisibility(View.INVISIBLE);
			registerButton.setText("立即注册");
			moTitleText.setVisibility(View.VISIBLE);
			moPromptText.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Chooses the layout. mtRegister forces the phone form. Otherwise a non-empty autoType extra
	 * overrides the stored type: auto or mo show the one-key prompts with the number field hidden,
	 * mt shows the phone form, and any other value also shows the verification code row.
	 */
	private void updateViewsForMode(){
		bindType = KcUserConfig.getDataString(mContext, "reg_bind_type","auto");
		String autoType = getIntent().getStringExtra("autoType");
		if (mtRegister){
			registerMode = "mt";
			mTitleTextView.setText("免费注册");
			moTitleText.setVisibility(View.GONE);
			moPromptText.setVisibility(View.GONE);
			phoneNumberEdit.setVisibility(View.VISIBLE);
		}else{
			if (autoType != null && autoType.length() > 0){
				bindType = autoType;
			}
				if (bindType.equals("auto") || bindType.equals("mo")) {
					mTitleTextView.setText("一键注册");
					moTitleText.setVisibility(View.VISIBLE);
					moPromptText.setVisibility(View.VISIBLE);
					phoneNumberEdit.setVisibility(View.INVISIBLE);
				} else if (bindType.equals("mt")) {
					mTitleTextView.setText("免费注册");
					moTitleText.setVisibility(View.GONE);
					moPromptText.setVisibility(View.GONE);
					phoneNumberEdit.setVisibility(View.VISIBLE);
				} else {
					mTitleTextView.setText("语音注册");
					moTitleText.setVisibility(View.GONE);
					moPromptText.setVisibility(View.GONE);
					phoneNumberEdit.setVisibility(View.VISIBLE);
					verificationCodeLayout.setVisibility(View.VISIBLE);
				}
		}
	}
	/**
	 * Set by a failed com.kc.voice.code reply and cleared by requestVoiceCode; while true, the 102
	 * loop does nothing.
	 */
	boolean voiceCodeFailed = false;

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		String broadcastMsgJsonStr = intent.getStringExtra("msg");
		Message msg = mBaseHandler.obtainMessage();
		Bundle bundle = new Bundle();
		// Broadcasts without a msg extra, or with an empty one, are ignored.
		if (broadcastMsgJsonStr != null && broadcastMsgJsonStr.length() > 0) {
			try {
				JSONObject dataJsonObj = new JSONObject(broadcastMsgJsonStr);
				// Any exception in this block, including unparsable JSON, ends in the catch below,
				// which shows the generic server error.
				String result = dataJsonObj.getString("result");
				if ("com.kc.voice.code".equals(intent
						.getAction())) {
					// For the code request only failure is acted on; a success waits for the call,
					// which the 102 loop tracks.
					if (!"0".equals(result)) {
						voiceCodeFailed = true;
						msg.what = msgShowError;
						bundle.putString("msg", dataJsonObj.getString("reason"));
						msg.setData(bundle);
						mBaseHandler.sendMessage(msg);
					}

				} else if ("com.kc.voice.reg".equals(intent
						.getAction())) {
					// On success, the uid, mobile and passwd from the reply are stored in
					// KcUserConfig. Then com.kc.succeed_register is broadcast with this package
					// name, and the reason is shown before the main screen opens.
					if ("0".equals(result)) {
						KcUserConfig.setData(mContext,
								"PREFS_ID_OF_KC",
								KcJsonTool.GetStringFromJSON(dataJsonObj, "uid"));
						KcUserConfig.setData(mContext,
								"PREFS_PHONE_NUMBER",
								KcJsonTool.GetStringFromJSON(dataJsonObj, "mobile"));
						KcUserConfig.setData(mContext,
								"PREFS_PASSWORD_OF_KC",
								KcJsonTool.GetStringFromJSON(dataJsonObj, "passwd"));
						Intent finishIntent = new Intent("com.kc.succeed_register");
						finishIntent.putExtra("packname",mContext.getPackageName());
						sendBroadcast(finishIntent);
						msg.what = msgRegisterOk;
						bundle.putString("msg", dataJsonObj.getString("reason"));
						msg.setData(bundle);
						mBaseHandler.sendMessage(msg);
					} else {
						msg.what = msgRegisterFailed;
						bundle.putString("msg", dataJsonObj.getString("reason"));
						msg.setData(bundle);
						mBaseHandler.sendMessage(msg);
					}
				}else if ("com.kc.logic.register".equals(intent.getAction())) {
					// registerFailed is set before the message is posted, so the 101 loop stops on
					// its next tick.
					if (!"0".equals(result)){
						registerFailed = true;
						msg.what = msgRegisterFailed;
						bundle.putString("msg", dataJsonObj.getString("reason"));
						msg.setData(bundle);
						mBaseHandler.sendMessage(msg);
					}
				}
			} catch (Exception e) {
				msg.what = msgShowError;
				bundle.putString("msg", "服务器异常,您可以先去体验!");
				msg.setData(bundle);
				mBaseHandler.sendMessage(msg);
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_welcome_manual_register);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		// Read first because updateViewsForMode at the end of onCreate depends on it.
		mtRegister = getIntent().getBooleanExtra("mtRegister", false);
		moTitleText = (TextView) this.findViewById(R.id.register_mo_title);
		moPromptText = (TextView) this.findViewById(R.id.register_mo_prompt);
		verificationCodeLayout = (LinearLayout) this
				.findViewById(R.id.reg_verification_code_layout);
		verificationCodeButton = (Button) this
				.findViewById(R.id.reg_get_verification_code_btn);
		verificationCodeEdit = (EditText) this
				.findViewById(R.id.reg_verification_code_et);
		phoneNumberEdit = (EditText) this
				.findViewById(R.id.welcome_manual_number_etv);
		experienceText = (TextView) this.findViewById(R.id.experience_tv);

		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number may return null, which becomes an empty field. A leading +86 or 86 is
		// cut, so only the national part remains.
		String msisdn = tm.getLine1Number();
		if (msisdn == null) {
			msisdn = "";
		} else {
			if (msisdn.startsWith("+86")) {
				msisdn = msisdn.substring(3);
			} else if (msisdn.startsWith("86")) {
				msisdn = msisdn.substring(2);
			}
		}
		if (null != msisdn) {
			// A string of ten zeros is treated as no number.
			if (msisdn.equals("0000000000")) {
				msisdn = "";
			}
			phoneNumberEdit.setText(msisdn);
		}
		setEditTextTextSize(phoneNumberEdit);
		setEditTextTextSize(verificationCodeEdit);
		promptText = (TextView) this.findViewById(R.id.reg_prompt_tv);
		String info = getResources().getString(R.string.prompt_info_str);
		promptText.setText(Html.fromHtml(info));
		serviceTermsText = (TextView) this.findViewById(R.id.service_terms);
		serviceTermsText.setText(Html
				.fromHtml("我已阅读并同意<a style=\"#058cc5;\">服务条款</a>"));
		serviceTermsText.setMovementMethod(LinkMovementMethod.getInstance());
		Spannable spannable;
		// The span covers the last four characters, the linked terms text. The instanceof check
		// skips it if the text is not Spannable.
		if (serviceTermsText.getText() instanceof Spannable) {
			spannable = (Spannable) serviceTermsText.getText();
			spannable.setSpan(new ServiceTermsSpan(this),
					spannable.length() - 4, spannable.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		registerButton = (Button) this
				.findViewById(R.id.welcome_manual_register_btn);
		registerButton.setVisibility(View.VISIBLE);
		registerButton.setOnClickListener(registerClickListener);
		// This value is replaced by updateViewsForMode, which reads the same key with an auto
		// default.
		bindType = KcUserConfig.getDataString(mContext, "reg_bind_type");
		verificationCodeButton.setOnClickListener(getCodeClickListener);
		experienceText.setOnClickListener(new EpsOnClick(this));
		updateViewsForMode();
		KcApplication.getInstance().addActivity(this);
	}
	
	/** 点击获取验证码点击事件事件 */
	private View.OnClickListener getCodeClickListener = new RequestCodeOnClick(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while a progress dialog is open cancels the wait: countdown resets and the main
		// screen opens with isNormalFlow false, and the key still goes on to the default handling.
		// With no dialog, Back behaves as usual.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (mProgressDialog == null) {
				return super.onKeyDown(keyCode, event);
			}
			dismissProgressDialog();
			countdown = 30;
			Intent intent = new Intent(mContext, KC2011.class);
			intent.putExtra("isNormalFlow", false);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	boolean voiceEnabled = true;// 获取验证码相关标志位

	/** 提交按钮点击事件 */
	private View.OnClickListener registerClickListener = new SubmitRegisterOnClick(
			this);
}
