package com.ralrino.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.WapJsInterface;
import com.ralrino.ui.WapMessageHandler;
import com.ralrino.ui.WapReloadHandler;
import com.ralrino.ui.WapWebViewClient;

/**
 * 网页（论坛、活动、资讯）：extras waplink、waptitle、hidetitle（不显示标题栏）、
 * toHomeTab（从论坛标签打开，离开时主界面回到首页标签）
 */
public class UGWapActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private View loadingView;
	private View backLayout;
	private boolean toHomeTab;
	private Handler reloadHandler = new WapReloadHandler(this);

	public static WebView getWebView(UGWapActivity activity) {
		return activity.webView;
	}

	public static View getLoadingView(UGWapActivity activity) {
		return activity.loadingView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		toHomeTab = intent.getBooleanExtra("toHomeTab", false);

		View root = AppUtil.inflateLayout(this, "ux_game_wap");
		setContentView(root);
		View titleBar = AppUtil.findViewByName(this, "lay_title", root);
		titleBar.setVisibility(intent.getBooleanExtra("hidetitle", false) ? View.GONE : View.VISIBLE);
		((TextView) AppUtil.findViewByName(this, "tv_title", root)).setText(intent.getStringExtra("waptitle"));
		backLayout = AppUtil.findViewByName(this, "lay_back", root);
		backLayout.setOnClickListener(this);
		loadingView = AppUtil.findViewByName(this, "ux_game_wap_loading", root);
		webView = (WebView) AppUtil.findViewByName(this, "ux_game_wap_webview", root);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new WapWebViewClient(this, (byte) 0));
		webView.addJavascriptInterface(new WapJsInterface(new WapMessageHandler(this)), "ugame");
		webView.loadUrl(intent.getStringExtra("waplink"));
	}

	@Override
	public void onClick(View view) {
		leave();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				leave();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void leave() {
		if (toHomeTab) {
			reloadHandler.sendEmptyMessage(0);
		}
		finish();
	}
}
