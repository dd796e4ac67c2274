/*
 * Broadcast receiver that launches PluginProxyActivity from KcMoreActivity when the intent carries
 * a "pluginLocation" extra. It passes that location along with the "IsPluginActivity" flag set to
 * true.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.dynamictest.plugin.PluginProxyActivity;

/**
 * @todo 接收插件启动广播类
 */
final class PluginLaunchReceiver extends BroadcastReceiver {
	final KcMoreActivity activity;

	PluginLaunchReceiver(KcMoreActivity kcMoreActivity) { 
		this.activity = kcMoreActivity; 
	}

	public final void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Intents without extras, or whose location is null or empty, are ignored and start
		// nothing.
		if (extras != null) {
			String plugin_location = extras.getString("pluginLocation");
			if (plugin_location != null && plugin_location.length() > 0) {
				Intent pluginIntent = new Intent(activity.mContext,PluginProxyActivity.class);
				pluginIntent.putExtra("pluginLocation", plugin_location);
				pluginIntent.putExtra("IsPluginActivity", true);
				activity.startActivity(pluginIntent);
			}
		}
	}
}
