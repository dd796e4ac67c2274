package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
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
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/**
 * 登录账号（设置、个人中心、重新登录提示进入）
 */
public class KcLoginActivity extends KcBaseActivity {
	EditText accountEdit;
	EditText passwordEdit;
	String account;
	String password;

	/** 注册登录结果的广播 */
	void prepareLogin() {
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.login");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, filter, "com.youhuidianhua.permission.LOGIN_RESULT", null);
	}

	/** 后台登录，结果以广播 com.kc.logic.login 送回 */
	void startLogin() {
		final String loginAccount = account;
		final String loginPassword = password;
		new Thread() {
			public void run() {
				JSONObject json = KcUtil.loginAccount(loginAccount, loginPassword, mContext);
				Intent intent = new Intent("com.kc.logic.login");
				intent.putExtra("msg", json == null ? "" : json.toString());
				intent.setPackage(mContext.getPackageName());
				sendBroadcast(intent);
			}
		}.start();
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		Message m = mBaseHandler.obtainMessage();
		Bundle b = new Bundle();
		try {
			JSONObject jObj = new JSONObject(intent.getStringExtra("msg"));
			if (jObj.getString("result").equals("0")) {
				KcUserConfig.setData(mContext, KcUserConfig.JKEY_ISLOGOUTBUTTON, false);
				KcUserConfig.setData(mContext, "PREFS_ID_OF_KC", jObj.getString("uid"));
				KcUserConfig.setData(mContext, "PREFS_PASSWORD_OF_KC", password);
				KcUserConfig.setData(mContext, "PREFS_PHONE_NUMBER", jObj.getString("mobile"));
				Intent succeed = new Intent("com.kc.succeed_register");
				succeed.putExtra("packname", mContext.getPackageName());
				sendBroadcast(succeed);
				b.putString("msg", getResources().getString(R.string.login_success));
				m.what = 0;
			} else {
				b.putString("msg", jObj.getString("reason"));
				m.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			b.putString("msg", getResources().getString(R.string.login_fail));
			m.what = 1;
		}
		m.setData(b);
		mBaseHandler.sendMessage(m);
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0:
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			Intent intent = new Intent(this, KC2011.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case 1:
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_login);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.kc_login_title));
		showLeftNavaBtn(R.drawable.title_back_jt);
		accountEdit = (EditText) findViewById(R.id.e_acount);
		accountEdit.setVisibility(View.VISIBLE);
		passwordEdit = (EditText) findViewById(R.id.e_pwd);
		passwordEdit.setVisibility(View.VISIBLE);
		String phone = KcUserConfig.getDataString(mContext, "PREFS_PHONE_NUMBER");
		accountEdit.setText(phone.length() > 0 ? phone : KcUserConfig.getDataString(mContext, "PREFS_ID_OF_KC"));
		TextView forgetPwd = (TextView) findViewById(R.id.login_tips);
		forgetPwd.setText(Html.fromHtml("<u>忘记密码?</u>"));
		forgetPwd.setVisibility(View.VISIBLE);
		forgetPwd.setOnClickListener(new LoginForgetPwdClickListener(this));
		Button loginButton = (Button) findViewById(R.id.e_login);
		loginButton.setVisibility(View.VISIBLE);
		loginButton.setText(getResources().getString(R.string.kc_login_title));
		loginButton.setOnClickListener(new LoginClickListener(this));
		KcApplication.getInstance().addActivity(this);
	}
}
