/*
 * Shows app shop content in a portrait activity with no title bar, where a FragmentHostHelper
 * builds the view and fills it. When the activity is restored with a "HomeExit" flag and
 * AppConfig.appId is "0" or empty, it finishes instead of building. The helper is released in
 * onDestroy, and every resume after the first asks it to refresh.
 */
package com.net.appshop.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.net.common.views.BaseFragActivity;
import com.net.ad.AppConfig;
import com.net.ad.FragmentHostHelper;

public class JZADTabAppFragActivity extends BaseFragActivity {

	private FragmentHostHelper helper;
	private boolean firstResume = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isOK = true;
		if (savedInstanceState != null) {
			boolean exit = savedInstanceState.getBoolean("HomeExit");
			if (exit && (AppConfig.appId.equals("0") || AppConfig.appId.equals(""))) {
				finish();
				isOK = false;
			}
		}
		if (isOK) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// The Android window feature must be requested before setContentView adds content, so
			// this step stays ahead of the helper's view creation.
			requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			helper = new FragmentHostHelper(this);
			View v = helper.createContentView();
			if (v != null) {
				setContentView(v);
			} else {
				// A null view skips initContent, but the helper is still set, so onDestroy
				// releases it.
				return ;
			}
			helper.initContent();
		}
	}

	@Override
	protected void onDestroy() {
		if (helper != null) {
			helper.release();
			helper = null;
		}
		super.onDestroy();
	}
	
	// support-v4 r7 的 FragmentActivity 没有 onResumeFragments，在 onPostResume 里调用
	@Override
	protected void onPostResume() {
		super.onPostResume();
		onResumeFragments();
	}

	/**
	 * The first call is skipped because onCreate has just run initContent; later resumes call
	 * refresh.
	 */
	protected void onResumeFragments() {
		if (!firstResume) {
			helper.refresh();
		} else {
			firstResume = false;
		}
	}
	
}
