/*
 * A login screen: it prefills the account fields from intent extras or saved settings, and login()
 * registers a receiver for the "com.kc.logic.login" broadcast, then sends an account/nobind_login
 * request through KcCoreService with the password hashed. When the reply broadcast arrives,
 * handleKcBroadcast parses its JSON, saves uid, password and mobile through KcUserConfig on result
 * "0", and posts message 0 or 1 to mBaseHandler. handleBaseMessage then shows the message text
 * and, on success, opens KC2011. Clicks go to listener classes built with this activity. The
 * password saved is whatever the pwd field holds when the reply arrives.
 */
package com.quadalor.activity.sildingscreen;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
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
import com.quadalor.net.DeviceInfoPack;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.HashUtil;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;
import java.util.Properties;

/**
 * 欢迎界面登录
 * 
 */
public class KcWelcomeNewLoginActivity extends KcBaseActivity {
	EditText phoneEdit;// 手机号码输入框
	EditText pwdEdit;// 密码输入框
	String pwd;// 用户密码
	private String userId;// 用户名
	private Button loginButton;// 登陆按钮
	private Button backButton;// 退出按钮
	private TextView forgotPwdView;// 忘记密码
	private TextView registerView;// 免费注册
	private TextView promptView; // 用户名前面的提示标签
	private final char zeroChar = 0x00;
	private final char oneChar = 0x01;

	
	/**
	 * When true, the saved PREFS_ID_OF_KC value does not replace the "userid" extra. This only
	 * matters when no long phone number was passed in.
	 */
	private boolean hideUserId = false; 
	boolean autoLogin = true;

	Long startTime;

	/**
	 * 注册登录结果广播并向服务器发送登录请求
	 */
	void login(String account, String password) {
		// Any receiver from an earlier call is released before a new one is made.
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.login");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		// The receiver gets only broadcasts from senders holding the LOGIN_RESULT permission. Its
		// action matches the one passed to requstServiceMethod below.
		registerReceiver(kcBroadcastReceiver, filter, "com.youhuidianhua.permission.LOGIN_RESULT", null);
		startTime = System.currentTimeMillis();
		String netMode = DeviceInfoPack.getNetworkName();
		Hashtable params = new Hashtable();
		// Only a leading "+86" is stripped, so "+8612345" is sent as "12345". A "+86" later in the
		// string is kept.
		params.put("account", account.indexOf("+86") == 0 ? account.substring(3, account.length()) : account);
		// Only the HashUtil.hash output of the password goes into the request, never the typed
		// text.
		params.put("passwd", HashUtil.hash(password));
		params.put("netmode", netMode);
		params.put("ptype", Build.MODEL);
		// The reply is expected on the "com.kc.logic.login" action, which the receiver registered
		// above listens for.
		KcCoreService.requstServiceMethod(mContext, "account/nobind_login", params, "com.kc.logic.login",
				"key");
	}

	@Override
	protected void HandleLeftNavBtn() {
		super.HandleLeftNavBtn();
		MobclickAgent.onEvent(mContext, "cgUserLoginReturn");
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		// A what of 0 means success and 1 means failure, as set in handleKcBroadcast.
		switch (msg.what) {
		case 0:// 登录成功
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			Intent intent1 = new Intent(this, KC2011.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 销毁其他所有activity
			startActivity(intent1);
			finish();
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			// 重启程序
			am.restartPackage(getPackageName());
		case 1:// 登录失败
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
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
		// Any exception while parsing the "msg" JSON or reading its keys falls to the catch, which
		// reports a generic failure text.
		try {
			JSONObject jObj = new JSONObject(msg);
			// A result other than "0" shows the server's "reason" string.
			if (jObj.getString("result").equals("0")) {
				KcUserConfig.setData(mContext,
						KcUserConfig.JKEY_ISLOGOUTBUTTON, false);
				String phonenumber = jObj.getString("mobile");
				b.putString("msg", "保存成功！您现在就可以拨打电话啦！");
				String uid = jObj.getString("uid");
				KcUserConfig.setData(mContext,
						"PREFS_ID_OF_KC", uid);
				// This saves the pwd field, not a value from the reply.
				KcUserConfig.setData(mContext, "PREFS_PASSWORD_OF_KC", pwd);
				KcUserConfig.setData(mContext, "PREFS_PHONE_NUMBER", phonenumber);
				
				// 发送广播通知登陆成功
				Intent intent1 = new Intent("com.kc.succeed_register");

				intent1.putExtra("packname", mContext.getPackageName());
				// The broadcast carries this app's package name in the "packname" extra.
				sendBroadcast(intent1);

				m.what = 0;
			} else {
				b.putString("msg", jObj.getString("reason"));
				m.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			b.putString("msg", "登录失败，请稍后再试！");
			m.what = 1;
		}
		m.setData(b);
		// The Bundle text and the what code reach handleBaseMessage through mBaseHandler.
		mBaseHandler.sendMessage(m);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_welcome_manual_login);
		initTitleNavBar();
		mTitleTextView.setText("登录");
		showLeftNavaBtn(R.drawable.title_back_jt);
		// If the CardLogin flag is set, a dialog is shown. The flag is then cleared at once, so
		// the dialog appears only for the next screen after it was set.
		boolean cardLogin = KcUserConfig.getDataBoolean(mContext,
				"CardLogin", false);
		if (cardLogin) {
			showMessageDialog(R.string.mo_home_succ_title, "\n" +
					getResources().getString(R.string.card_login)
							+ "\n", 0, null, mContext, "我知道了");
		}

		KcUserConfig.setData(mContext, "CardLogin",
				false);
		Intent intent = getIntent();
		String phoneNumber = intent.getStringExtra("PhoneNumber");
		String bindType = intent.getStringExtra("bindType");
		
		userId = intent.getStringExtra("userid");
		pwd = intent.getStringExtra("pwd");
		hideUserId = intent.getBooleanExtra("hideuserid", false);
		
		promptView = (TextView) findViewById(R.id.login_prompt_tv);
		phoneEdit = (EditText) findViewById(R.id.welcome_logon);
		pwdEdit = (EditText) findViewById(R.id.welcome_logon_pwd);
		/** 注册 **/
		registerView = (TextView) findViewById(R.id.goRegister);
		// Only "yes" shows the register link, with surrounding spaces ignored. If the asset load
		// fails, the value stays "" and the link is hidden.
		String register_welcome = "";
		try {
			Properties prop = new Properties();
			prop.load(this.getAssets().open("config.properties")); 
			register_welcome = prop.getProperty("register_welcome");
		} catch (Exception e) {
			e.printStackTrace();
		}
		/** 欢迎界面是否显示注册按钮 **/
		if(register_welcome.trim().equals("yes")) {
			registerView.setVisibility(View.VISIBLE);
		} else {
			registerView.setVisibility(View.GONE);
		}
		
		/** 忘记密码 **/
		forgotPwdView = (TextView) findViewById(R.id.goGetPwd);
		backButton = (Button) findViewById(R.id.welcome_manual_back_btn);
		
		// A phone number of 11 or more characters selects the trial mode, which shows the prompt
		// and a "start" link. Otherwise the fields come from the userid and pwd extras.
		if(null != phoneNumber && phoneNumber.length() >= 11) {
			promptView.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			
			promptView.setText(R.string.main_login_prompt);
			phoneEdit.setText(phoneNumber);
			
			forgotPwdView.setText(Html.fromHtml("<u>开始体验  ></u>"));
			forgotPwdView.setOnClickListener(trialClickListener);
			
			// A bindType of "auto" shows the register link even when the config hid it. The link
			// is relabelled and handled by RegisterNavClickListener.
			if(null != bindType && bindType.equals("auto")) {
				registerView.setVisibility(View.VISIBLE);
				
				registerView.setText(Html.fromHtml("<u>重新注册  ></u>"));
				registerView.setOnClickListener(new RegisterNavClickListener(this));
			}
			
		} else {
			phoneEdit.setText(userId);
			pwdEdit.setText(pwd);
			if(!hideUserId){
				//查找保存在本地的最有一次输入的用户名
				String local_userId = KcUserConfig.getDataString(mContext,"PREFS_ID_OF_KC");
				// A non-empty saved id overrides the userid extra.
				if(local_userId.length()>0){
					phoneEdit.setText(local_userId);
				}
			}
			
			forgotPwdView.setText(Html.fromHtml("<u>忘记密码?</u>"));
			forgotPwdView.setOnClickListener(forgotPwdClickListener);
			registerView.setText(Html.fromHtml("<u>注册新账号</u>"));
			registerView.setOnClickListener(new RegisterOnClick(this));
		}
		
		setEditTextTextSize(phoneEdit);
		setEditTextTextSize(pwdEdit);
		loginButton = (Button) findViewById(R.id.welcome_manual_login_btn);
		loginButton.setOnClickListener(loginClickListener);
		
		// This is the same view as above. It gets its close listener here in both modes.
		backButton = (Button) findViewById(R.id.welcome_manual_back_btn);
		backButton.setOnClickListener(new CloseOnClick(this));
		KcApplication.getInstance().addActivity(this);// 管理当前activity

		
	}

	/**
	 * @说明 返回键覆盖
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back logs an analytics event and finishes the activity. The super call still runs
		// afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MobclickAgent.onEvent(mContext, "cfUserLoginPhoneReturn");
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}




	/**
	 * @说明 登录按钮的点击事件
	 */
	private View.OnClickListener loginClickListener = new LoginClickListener(this);


	/**
	 * @说明 忘记密码的点击事件
	 */
	private View.OnClickListener forgotPwdClickListener = new ForgetPwdClickListener(this);


	/**
	 * 监听器 ， 点击事件“开始体验”
	 */
	private View.OnClickListener trialClickListener = new EpsClickListener(this);


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
