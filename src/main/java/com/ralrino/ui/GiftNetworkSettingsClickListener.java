/*
 * Click listener the gift tab sets on its status text when there is no network; it opens system
 * settings from the tab's host activity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/*
 * 当前为无网络/断网状态，响应点击事件。调出系统设置页面
 */
final class GiftNetworkSettingsClickListener implements View.OnClickListener
{

	final GiftTabView giftTabView;
	
	GiftNetworkSettingsClickListener(GiftTabView giftTabview)
	{
		giftTabView = giftTabview;
	}
	
	@Override
	public final void onClick(View v)
	{
		//当前无网络连接
		if (Build.VERSION.SDK_INT > 10)
        {
			// Taken above API level 10; older levels open the wireless settings screen instead.
			giftTabView.hostActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        else
        {
        	giftTabView.hostActivity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
	}
}
