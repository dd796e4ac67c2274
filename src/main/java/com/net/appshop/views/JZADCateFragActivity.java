package com.net.appshop.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.net.ad.AppConfig;
import com.net.ad.CategoryPage;
import com.net.common.views.BaseFragActivity;

/**
 * 分类：每个分类一页关键字
 * */
public class JZADCateFragActivity extends BaseFragActivity {

	private CategoryPage page;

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
		page = new CategoryPage(this);
		setContentView(page.createRootView());
		page.initViews();
	}

	@Override
	protected void onDestroy() {
		if (page != null) {
			page.release();
		}
		super.onDestroy();
	}
}
