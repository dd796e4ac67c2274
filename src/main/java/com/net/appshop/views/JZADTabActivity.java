package com.net.appshop.views;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.net.common.views.BaseTabActivity;
import com.net.ad.AppConfig;
import com.net.ad.AdViewUtil;
import com.net.ad.TabHomeController;

/**
 * 应用商店首页
 * */
public class JZADTabActivity extends BaseTabActivity {

	public static Activity instance;
	private TabHomeController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getBoolean("HomeExit")
				&& (AppConfig.appId.equals("0") || AppConfig.appId.equals(""))) {
			finish();
			return ;
		}
		instance = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		boolean isUxbanner = getIntent().getBooleanExtra("isUxbanner", false);
		controller = new TabHomeController(this);
		setContentView(controller.initView(isUxbanner));
		controller.setup(!"_NO_NETWORK".equals(AdViewUtil.getNetworkType(this)));
	}

	@Override
	protected void onDestroy() {
		if (controller != null) {
			controller.release();
			controller = null;
		}
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
