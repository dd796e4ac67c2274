/*
 * Forwards an alarm broadcast's integer action extra to the local push manager, which handles it.
 */
package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadalor.net.LocalPushManager;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * 闹钟消息，定时任务
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 is passed on when the extra is absent.
		int action = intent.getIntExtra("LOCALPUSHACTION", -1);
		LocalPushManager.getInstance(context).handleAction(context, action);
	}

}
