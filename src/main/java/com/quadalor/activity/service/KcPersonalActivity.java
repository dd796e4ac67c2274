package com.quadalor.activity.service;

import android.os.Bundle;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

/**
 * 个人中心：显示账号和绑定手机，登录、修改密码、找回密码
 */
public class KcPersonalActivity extends KcBaseActivity {
	String bind_type = "auto";

	/** 未登录时提示登录 */
	boolean checkLogin() {
		return isLogin(R.string.login_changepwd_prompt);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bind_type = KcUserConfig.getDataString(mContext, "reg_bind_type", "auto");
		TextView accountView = (TextView) findViewById(R.id.personal_account);
		TextView phoneView = (TextView) findViewById(R.id.personal_phone);
		if (isLogin()) {
			accountView.setText(KcUserConfig.getDataString(mContext, "PREFS_ID_OF_KC"));
			phoneView.setText(KcUserConfig.getDataString(mContext, "PREFS_PHONE_NUMBER"));
		} else {
			accountView.setText(R.string.personal_not_login);
			phoneView.setText("");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_personal);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.personal_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);
		findViewById(R.id.personal_login).setOnClickListener(new PersonalLoginListener(this));
		findViewById(R.id.personal_change_pwd).setOnClickListener(new PersonalChangePswListener(this));
		findViewById(R.id.personal_find_pwd).setOnClickListener(new PersonalFindPswListener(this));
		KcApplication.getInstance().addActivity(this);
	}
}
