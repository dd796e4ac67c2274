package com.net.appshop.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.net.ad.AppConfig;
import com.net.ad.InterestPageController;
import com.net.common.views.BaseFragActivity;

/**
 * 兴趣组：按兴趣分类的应用列表
 * */
public class JZADInterestActivity extends BaseFragActivity {

	private InterestPageController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getBoolean("HomeExit")
				&& (AppConfig.appId.equals("0") || AppConfig.appId.equals(""))) {
			finish();
			return ;
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		controller = new InterestPageController(this);
		setContentView(controller.createView());
		controller.initViews();
	}

	@Override
	protected void onDestroy() {
		if (controller != null) {
			controller.release();
		}
		super.onDestroy();
	}
}
