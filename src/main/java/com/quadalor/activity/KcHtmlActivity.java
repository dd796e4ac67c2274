/*
 * Shows a web page in a WebView inside a scroll view, with a title bar and an optional action
 * button. onCreate reads the title, url and flag extras from the launching intent, picks the
 * button's label and listener by comparing the title with resource strings, configures WebSettings
 * and loads the URL. It then installs the download, page and progress clients, which reach back
 * into this class's package-visible fields. onDestroy clears the WebView's stored data and
 * schedules its destruction on a timer, and the back key steps back through the page history
 * first.
 */
package com.quadalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CacheManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.youhuidianhua.R;

import java.io.File;
import java.util.Timer;

/**
 * Html显示界面
 */
public class KcHtmlActivity extends KcBaseActivity {
	/**
	 * These fields are package-visible because the helper listeners and clients in this package
	 * read or change them directly.
	 */
	WebView webView;
	Button webButton;
	String title;

	TextView uidText;
	TextView typeText;
	LinearLayout uidLayout;
	LinearLayout lineLayout;
	LinearLayout typeLayout;

	/**
	 * Counts finished page loads; HtmlWebViewClient dismisses the progress dialog once the count
	 * exceeds 2.
	 */
	int loadCount = 0;

	ScrollView scrollContainer;

	private final String tag = "KcHtmlActivity";
	String text = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_html);

		// 初始化视图资源
		uidLayout = (LinearLayout) findViewById(R.id.upomp_uid_layout);
		lineLayout = (LinearLayout) findViewById(R.id.upomp_line_layout);
		typeLayout = (LinearLayout) findViewById(R.id.upomp_type_layout);

		uidText = (TextView) findViewById(R.id.upomp_uid);
		typeText = (TextView) findViewById(R.id.upomp_type);

		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		webView = (WebView) findViewById(R.id.webview);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// A missing title becomes an empty string so the equals checks below cannot throw on null,
		// and the title bar is hidden.
		if (title == null) {
			title = "";
			setTitleGone();
		}

		mTitleTextView.setText(title);

		scrollContainer = (ScrollView) findViewById(R.id.Scroll_Container);

		// These extras are only handed to HtmlWebViewClient, which uses them to show the button
		// and info rows after a page finishes.
		final String showButtonFlag = intent.getStringExtra("flag");
		final String showInfoFlag = intent.getStringExtra("uidflag");
		final String infoType = intent.getStringExtra("mPakDesc");

		webButton = (Button) findViewById(R.id.webbiewbutton);

		// The title chooses the button: the tariff title gets the favourable listener, the
		// recharge-prompt and VIP titles get the recharge listener, and the welcome clause title
		// gets a close button. One literal title gets a text left button and no action button, and
		// any other title, including an empty one, hides the button.
		if (title.equals(getResources().getString(
				R.string.favourate_button_tariff))) {
			webButton.setOnClickListener(favourableClickListener);
			webButton.setText(getResources().getString(
					R.string.html_see_favourate));
		} else if (title.equals(getResources().getString(
				R.string.setting_rechargeprompt))) {
			webButton.setOnClickListener(rechargeClickListener);
			webButton.setText(getResources().getString(
					R.string.favourate_button_recharge));
		} else if (title.equals(getResources().getString(R.string.vip_top_title))) {
			webButton.setOnClickListener(rechargeClickListener);
			webButton.setText(getResources().getString(
					R.string.html_wantbe_vip));
		} else if (title.equals("服务协助")) {
			showLeftTxtBtn("返回");
			webButton.setVisibility(View.GONE);
		} else if (title
				.equals(getResources().getString(R.string.welcome_main_clause))) {
			webButton.setText(getResources().getString(
					R.string.welcome_main_agree));
			webButton.setOnClickListener(new CloseClickListener(this));
		} else {
			webButton.setVisibility(View.GONE);
		}

		String url = intent.getStringExtra("url");
		CustomLog.i(tag, "url = " + url);

		// JavaScript is on but may not open windows by itself, zoom is on with built-in controls,
		// and form data is saved but passwords are not.
		final WebSettings web2 = webView.getSettings();
		web2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Passing null restores the WebView's default user agent string.
		web2.setUserAgentString(null);
		web2.setUseWideViewPort(true);
		web2.setLoadsImagesAutomatically(true);
		web2.setJavaScriptEnabled(true);
		web2.setJavaScriptCanOpenWindowsAutomatically(false);
		web2.setMinimumFontSize(8);
		web2.setMinimumLogicalFontSize(8);
		web2.setDefaultFontSize(16);
		web2.setDefaultFixedFontSize(13);
		web2.setNavDump(false);
		web2.setTextSize(WebSettings.TextSize.NORMAL);
		web2.setLightTouchEnabled(false);
		web2.setSaveFormData(true);
		web2.setSavePassword(false);
		web2.setNeedInitialFocus(false);
		web2.setSupportMultipleWindows(true);
		web2.setBuiltInZoomControls(true);
		web2.setSupportZoom(true);

		try {
			// 切换到我们当前url
			webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 设置焦点
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setDownloadListener(new HtmlDownloadListener(this));
		webView.setWebViewClient(new HtmlWebViewClient(this, showButtonFlag,
				showInfoFlag, infoType));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		// Registers this activity in the application's activity list.
		KcApplication.getInstance().addActivity(this);
	}

	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so both
	 * listeners already exist when onCreate attaches them.
	 */
	private View.OnClickListener favourableClickListener = new FavourableClickListener(
			this);
	
	private View.OnClickListener rechargeClickListener = new RechargeClickListener(
			this);

	/**
	 * 回收网页
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the displayed page, SSL choices, form data, history, the cache including its disk
		// files, and find matches before the WebView is destroyed.
		try {
			// 增加当浏览器退出的时候，是否清除浏览器的浏览痕迹代码
			webView.clearView();
			webView.clearSslPreferences();
			webView.clearFormData();
			webView.clearHistory();
			webView.clearCache(true);
			webView.clearMatches();
			if (webView != null) {
				webView.getSettings().setBuiltInZoomControls(true);
				webView.setVisibility(View.GONE);
				// The WebView is hidden first, and the timer delay equals the platform's
				// zoom-controls timeout, which is how long the built-in zoom controls enabled just
				// above stay on screen before DestroyWebViewTask runs.
				long timeout = ViewConfiguration.getZoomControlsTimeout();
				System.out.println("==time o");
				new Timer().schedule(new DestroyWebViewTask(this), timeout);
			}
			System.out.println("==time 中");
			// Only the top-level entries of the CacheManager directory are deleted, one by one,
			// before the directory itself.
			File file = CacheManager.getCacheFileBaseDir();
			if (file != null && file.exists() && file.isDirectory()) {
				for (File item : file.listFiles()) {
					item.delete();
				}
				file.delete();
			}
			// Removes the WebView databases with these file names from the app's database
			// directory.
			mContext.deleteDatabase("webview.db");
			mContext.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 拦截返回键，返回上一级菜单
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the WebView's history while it has any, and only at the first page
		// does the key pass to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing on pause keeps the dialog from staying up over a screen that is no longer in
		// front.
		dismissProgressDialog();
	}

	@Override
	protected void onResume() {
		// These static calls act for all WebViews in the process, turning platform notifications
		// on at resume and off at stop.
		WebView.enablePlatformNotifications();
		super.onResume();

	}

	@Override
	protected void onStop() {
		WebView.disablePlatformNotifications();
		super.onStop();
	}

}
