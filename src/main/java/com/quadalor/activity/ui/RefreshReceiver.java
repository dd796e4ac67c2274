/*
 * Broadcast receiver that calls the dial activity's refresh() for every intent it receives,
 * without reading the action or extras.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {
	
	RefreshReceiver(KcDialActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refresh();
	}

	final KcDialActivity activity;
}
