package com.quadalor.weibo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.youhuidianhua.R;

/**
 * 网页页面（网页支付、充值页广告）：extra AboutBusiness = {标题, 来源, 网址}
 */
public class WeiboShareWebViewActivity extends KcBaseActivity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_weibo_webview);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		String[] items = getIntent().getStringArrayExtra("AboutBusiness");
		String title = items != null && items[0] != null && items[0].length() > 0 ? items[0]
				: getResources().getString(R.string.charge_paytypes_web);
		mTitleTextView.setText(title);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		if (items != null && items.length > 2) {
			webView.loadUrl(items[2]);
		}
		KcApplication.getInstance().addActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
