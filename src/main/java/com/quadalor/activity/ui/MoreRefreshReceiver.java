/*
 * Broadcast receiver that reloads its KcMoreActivity's app list on every received intent, ignoring
 * the intent's action and extras.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @todo 更多页面刷新广播接收类
 */
final class MoreRefreshReceiver extends BroadcastReceiver {
	final KcMoreActivity activity;

	MoreRefreshReceiver(KcMoreActivity kcMoreActivity) { 
		this.activity = kcMoreActivity; 
	}

	public final void onReceive(Context context, Intent intent) {
		activity.loadMoreApps();
	}
}
