/*
 * Broadcast receiver that calls the activity's initTipsLayout for every intent it receives,
 * without looking at the action or extras.
 */
package com.quadalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TipsReceiver extends BroadcastReceiver {
	final KcBaseActivity activity;

	TipsReceiver(KcBaseActivity baseActivity) {
		super();
		activity = baseActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.initTipsLayout();
	}

}
