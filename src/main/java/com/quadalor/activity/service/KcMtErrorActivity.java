package com.quadalor.activity.service;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

/**
 * 短信、语音注册的用户不能自助找回或修改密码：提示联系客服（extra link 410 找回，411 修改）
 */
public class KcMtErrorActivity extends KcBaseActivity {
	String servicePhoneNumber = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_mt_error);
		initTitleNavBar();
		boolean change = "411".equals(getIntent().getStringExtra("link"));
		mTitleTextView.setText(getResources().getString(change ? R.string.setting_changepwd : R.string.findpwd_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);
		servicePhoneNumber = KcUserConfig.getDataString(mContext, "service_phone");
		String prompt = getResources().getString(R.string.mt_error_prompt);
		SpannableString text = new SpannableString(prompt + servicePhoneNumber);
		text.setSpan(new ServicePhoneSpan(this), prompt.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView info = (TextView) findViewById(R.id.mt_error_info);
		info.setText(text);
		info.setMovementMethod(LinkMovementMethod.getInstance());
		KcApplication.getInstance().addActivity(this);
	}
}
