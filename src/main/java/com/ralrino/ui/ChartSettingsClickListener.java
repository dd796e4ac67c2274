/*
 * Opens system settings from a ChartTabView's activity, used when the chart load failed without a
 * network.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/*
 * 引导用户设置页面
 */
final class ChartSettingsClickListener implements View.OnClickListener
{
	final ChartTabView tabView;

	ChartSettingsClickListener(ChartTabView charttabview)
	{
		tabView = charttabview;
	}

	@Override
	public final void onClick(View v)
	{
		// API levels above 10 open the general settings screen; level 10 and below open the
		// wireless settings screen.
		if (Build.VERSION.SDK_INT > 10)
        {
			tabView.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        else
        {
        	tabView.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
	}
	
}
