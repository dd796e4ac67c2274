package com.quadalor.activity.service;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

/**
 * 服务条款：同意后记下并返回
 */
public class KcProvisionActivity extends KcBaseActivity {

	void onProvisionClick() {
		KcUserConfig.setData(mContext, KcUserConfig.JKEY_AGREE_SERVISE, true);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_provision);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.service_terms));
		showLeftNavaBtn(R.drawable.title_back_jt);
		((WebView) findViewById(R.id.provision_webview)).loadUrl("file:///android_asset/service_terms.html");
		findViewById(R.id.provision_agree_btn).setOnClickListener(new ProvisionClickListener(this));
	}
}
