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

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

/**
 * 重新绑定手机号：输入新号码和密码获取验证码，再提交验证码
 */
public class KcRebindActivity extends KcBaseActivity {
	EditText phoneEditText;
	EditText pwdEditText;
	EditText codeEditText;
	String newPhone;
	private Button codeButton;
	private View codeLayout;

	private void registerAction(String action) {
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, filter);
	}

	/** 注册获取验证码结果的广播 */
	void prepareBindRequest() {
		registerAction("com.kc.logic.change_phone");
	}

	/** 注册提交验证码结果的广播 */
	void prepareBindSubmit() {
		registerAction("com.kc.logic.bind_new_phone");
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		Message m = mBaseHandler.obtainMessage();
		Bundle b = new Bundle();
		boolean submit = "com.kc.logic.bind_new_phone".equals(intent.getAction());
		try {
			JSONObject jObj = new JSONObject(intent.getStringExtra("msg"));
			if (jObj.getString("result").equals("0")) {
				if (submit) {
					KcUserConfig.setData(mContext, "PREFS_PHONE_NUMBER", newPhone);
					b.putString("msg", getResources().getString(R.string.bind_success));
					m.what = 2;
				} else {
					b.putString("msg", getResources().getString(R.string.bind_code_sent));
					m.what = 0;
				}
			} else {
				b.putString("msg", jObj.getString("reason"));
				m.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			b.putString("msg", getResources().getString(R.string.bind_fail));
			m.what = 1;
		}
		m.setData(b);
		mBaseHandler.sendMessage(m);
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0:// 验证码已发送
			dismissProgressDialog();
			codeLayout.setVisibility(View.VISIBLE);
			codeButton.setText(getResources().getString(R.string.bind_get_code_again));
			codeButton.setOnClickListener(new RebindGetCodeListener(this, false));
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			break;
		case 1:
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			break;
		case 2:// 绑定成功
			dismissProgressDialog();
			mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_rebind);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.bind_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);
		TextView currentPhone = (TextView) findViewById(R.id.rebind_current_phone);
		currentPhone.setText(getResources().getString(R.string.bind_current_phone)
				+ KcUserConfig.getDataString(mContext, "PREFS_PHONE_NUMBER"));
		phoneEditText = (EditText) findViewById(R.id.rebind_phone_et);
		pwdEditText = (EditText) findViewById(R.id.rebind_pwd_et);
		codeEditText = (EditText) findViewById(R.id.rebind_code_et);
		codeLayout = findViewById(R.id.rebind_code_layout);
		codeButton = (Button) findViewById(R.id.rebind_get_code_btn);
		codeButton.setOnClickListener(new RebindGetCodeListener(this, true));
		((Button) findViewById(R.id.rebind_submit_btn)).setOnClickListener(new RebindSubmitListener(this));
		TextView forgetPwd = (TextView) findViewById(R.id.rebind_forget_pwd);
		forgetPwd.setText(Html.fromHtml("<u>忘记密码?</u>"));
		forgetPwd.setOnClickListener(new RebindForgetPswListener(this));
		KcApplication.getInstance().addActivity(this);
	}
}
