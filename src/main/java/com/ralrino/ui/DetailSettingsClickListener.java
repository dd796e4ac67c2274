/*
 * Click listener that opens system settings from a UGDetailActivity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.ralrino.activity.UGDetailActivity;

/*
 * 当前为无网络/断网状态，响应点击事件。调出系统设置页面
 */
public final class DetailSettingsClickListener implements View.OnClickListener
{
	
	final UGDetailActivity activity;
	
	public DetailSettingsClickListener(UGDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Above API level 10 the general settings screen opens; on level 10 or lower the wireless
		// settings screen opens instead.
		if (Build.VERSION.SDK_INT > 10)
        {
			activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        else
        {
        	activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
	}
}
