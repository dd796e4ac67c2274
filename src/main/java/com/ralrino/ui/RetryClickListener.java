/*
 * Click listener for the activity list page that opens system settings: the general screen above
 * API level 10, the wireless screen at 10 or below.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * 活动中心点击后调出系统设置页面
 */
final class RetryClickListener implements View.OnClickListener 
{
	final ActivityListPage ad2;
	
	RetryClickListener(ActivityListPage initAd2)
	{
		ad2 = initAd2;
	}
	
	@Override
	public final void onClick(View v) 
	{
		if (Build.VERSION.SDK_INT > 10)
		{
			ad2.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
		} 
		else
		{
			ad2.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

}
