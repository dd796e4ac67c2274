/*
 * Drives registration of an account from a phone number and a card password, then waits for the
 * result. onCreate prefills the phone field from the SIM's line number and attaches listener
 * objects built around this activity. Results arrive as "com.kc.logic.register" broadcasts, which
 * registerCardReceiver subscribes to and handleKcBroadcast turns into handler messages. Message
 * 101 is a one-second poll that counts countdown down from 30. It posts MSG_SUCCESS, which opens
 * KC2011, when an account is saved, or MSG_GO_LOGIN, which opens the login screen, when it times
 * out without one. resultReceived, set by the broadcast handler, stops that poll.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/**
 * 充值卡注册
 * 
 */
public class KcCardRegisterActivity extends KcBaseActivity {
	EditText phoneEdit;// 手机号码输入框
	EditText pwdEdit;// 密码输入框
	/**
	 * Ticks left in the 101 poll; reset to 30 when a wait starts or is abandoned, and set to 0 by
	 * the error and trial paths.
	 */
	int countdown = 30;// 领号按钮频繁点击控制
	
	String phoneNumber = null;
	String cardText = null;
	
	/**
	 * Set once a non-pending result broadcast arrives; while true, each 101 tick returns at once
	 * without rescheduling, which ends the poll.
	 */
	boolean resultReceived = false;
	
	private Button registerButton;// 注册按钮
	private TextView freeRegisterView;// 网络免费注册
	
	/**
	 * Codes handled by handleBaseMessage; MSG_TRIAL is matched there by its literal value 6, and
	 * the poll tick uses the bare code 101.
	 */
	private final int MSG_GO_LOGIN = 2;
	private final int MSG_SUCCESS = 4;
	private final int MSG_ERROR = 5;
	private final int MSG_TRIAL = 6;

	/**
	 * 重新注册接收注册结果的广播
	 */
	void registerCardReceiver() {
		// Dropping the previous receiver first keeps a single subscription, so repeated register
		// attempts do not deliver each result more than once.
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.register");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, filter);
	}

	/** 新的注册请求：清除上次的结果 */
	static void clearInputState(KcCardRegisterActivity activity) {
		activity.resultReceived = false;
	}

	/** 重新开始 30 秒的注册等待 */
	static void startRequestTimer(KcCardRegisterActivity activity) {
		activity.countdown = 30;
	}

	@Override
	protected void HandleLeftNavBtn() {
		super.HandleLeftNavBtn();
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		// Trial result (MSG_TRIAL): the dialog shows the card_try_info string resource, not the
		// reason the broadcast put in the bundle.
		case 6:
			dismissProgressDialog();
			countdown = 0;
			showMessageDialog(R.string.mo_home_succ_title, "\n" +
					getResources().getString(R.string.card_try_info)
							+ "\n", 0, null, mContext, "我知道了");
			break;
		case MSG_ERROR:
			countdown = 0;
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_LONG);
			break;
		// Timeout without a saved account: sets the CardLogin flag, which the login screen reads
		// in onCreate to show its card_login notice once, and passes the phoneNumber field with
		// bindType "mt".
		case MSG_GO_LOGIN:
			dismissProgressDialog();
			KcUserConfig.setData(mContext, "CardLogin",
					true);
			Intent loginIntent = new Intent(mContext,
					KcWelcomeNewLoginActivity.class);
			loginIntent.putExtra("PhoneNumber", phoneNumber);
			loginIntent.putExtra("bindType", "mt");
			mContext.startActivity(loginIntent);
			break;
		case MSG_SUCCESS:
			dismissProgressDialog();
			mToast.show("恭喜您，注册成功，赶紧去体验免费通话吧！", Toast.LENGTH_LONG);
			MobclickAgent.onEvent(mContext, "bjUserRegSuccess");
			startActivity(new Intent(mContext, KC2011.class));
			KcCardRegisterActivity.this.finish();
			break;
		// Poll tick. Example: countdown 30 is decremented on each of the next 29 ticks, and the
		// tick that finds it at 1 takes the else branch, so the wait lasts about 29 seconds at
		// 1000 ms per tick.
		case 101:
			if(resultReceived) break;
			
			if (countdown > 1) {
				countdown--;
				if (KcUserConfig.checkHasAccount(mContext)) {
					dismissProgressDialog();
					mBaseHandler.sendEmptyMessage(MSG_SUCCESS);
				}
			} else {
				// Timeout: nulling mProgressDialog makes the check below skip rescheduling, so
				// this is the last tick; the outcome then depends only on whether KcUserConfig
				// already holds an account.
				dismissProgressDialog();
				countdown = 30;
				mProgressDialog = null;

				if (KcUserConfig.checkHasAccount(mContext)) {
					mBaseHandler.sendEmptyMessage(MSG_SUCCESS);
				} else {
					mBaseHandler.sendEmptyMessage(MSG_GO_LOGIN);
				}
			}

			// The poll keeps running only while a progress dialog exists, and the dialog's message
			// shows the remaining count, for example "(12)".
			if (null != mProgressDialog) {
				mProgressDialog.setMessage("注册领取中，请稍候 ...(" + countdown + ")");
				mBaseHandler.sendEmptyMessageDelayed(101, 1000);
			}
			break;
		}
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		
		String msg = intent.getStringExtra("msg");
		Message m = mBaseHandler.obtainMessage();
		// 判断绑定状态
		Bundle b = new Bundle();

		// An absent or empty msg extra sends no message at all, so the poll keeps running.
		if (null != msg && msg.length() > 0) {
			try {
				JSONObject jObj = new JSONObject(msg);
				String result = jObj.getString("result");
				// Result "0" is treated as not final: resultReceived stays false and the poll
				// continues.
				if ("0".equals(result))
					return;
				
				if ("1".equals(result)) {
					resultReceived = true;
					m.what = MSG_ERROR;
					b.putString("msg", jObj.getString("reason"));
					m.setData(b);
					mBaseHandler.sendMessage(m);
					
				} else if("3".equals(result)){
				    resultReceived = true;
					m.what = MSG_TRIAL;
					b.putString("msg", jObj.getString("reason"));
					m.setData(b);
					mBaseHandler.sendMessage(m);
				} else {
					resultReceived = true;
					m.what = MSG_ERROR;
					b.putString("msg", jObj.getString("reason"));
					m.setData(b);
					mBaseHandler.sendMessage(m);
				}

			} catch (Exception e) {
				m.what = MSG_ERROR;
				b.putString("msg", "服务器异常,您可以先去体验!");
				m.setData(b);
				mBaseHandler.sendMessage(m);
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 设置当前布局文件 **/
		setContentView(R.layout.kc_card_register);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		/** 修改标题名称 **/
		mTitleTextView.setText("注册");
		/** 初始化自动获取本机号码 **/
		phoneEdit = (EditText) findViewById(R.id.card_register_phone);
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number may return null or a number with the country code; a leading "+86" or
		// "86" is stripped, so "+86" followed by 11 digits leaves just the 11 digits.
		String phoneNumber = tm.getLine1Number();
		if (phoneNumber == null)
			phoneNumber = "";
		else {
			if (phoneNumber.startsWith("+86")) {
				phoneNumber = phoneNumber.substring(3);
			} else if (phoneNumber.startsWith("86")) {
				phoneNumber = phoneNumber.substring(2);
			}
		}
		if (null != phoneNumber) {
			// A line number of ten zeros is shown as an empty field.
			phoneNumber = phoneNumber.equals("0000000000") ? "" : phoneNumber;
			phoneEdit.setText(phoneNumber);
		}

		pwdEdit = (EditText) findViewById(R.id.card_pwd);
		/** 初始化按钮 **/
		registerButton = (Button) findViewById(R.id.card_register_btn);
		/** 按钮是否显示 **/
		registerButton.setVisibility(View.VISIBLE);
		/** 按钮的监听事件绑定 **/
		registerButton.setOnClickListener(registerClickListener);
		
		freeRegisterView = (TextView) findViewById(R.id.free_register);
		freeRegisterView.setOnClickListener(new MtRegisterClickListener(this));
		
		KcApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * @说明 返回键覆盖,注册进行中时关闭进度框并回到主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// With no registration in progress the key gets default handling; otherwise the wait
			// is abandoned, countdown is reset and KC2011 is opened with isNormalFlow false before
			// the default handling runs.
			if (mProgressDialog == null) {
				return super.onKeyDown(keyCode, event);
			}
			dismissProgressDialog();
			countdown = 30;
			Intent mainIntent = new Intent(mContext, KC2011.class);
			mainIntent.putExtra("isNormalFlow", false);
			startActivity(mainIntent);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Field initializers run before onCreate, so this listener already exists when onCreate
	 * attaches it to registerButton.
	 */
	private View.OnClickListener registerClickListener = new CardRegisterClickListener(this);


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
