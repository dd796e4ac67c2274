/*
 * On the first broadcast a receiver instance handles, it registers a call-state listener with the
 * telephony manager. That listener unregisters itself after its first callback by reading this
 * receiver's fields.
 */
package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quadalor.base.CustomLog;

/**
 * 广播接收器 接收挂机广播
 */
public class PhoneBroadcastReceiver extends BroadcastReceiver {
    private final String tag = "IncomingCallListener";

	/**
	 * Each receiver instance gets its own listener holding a reference back to it.
	 */
	PhoneStateListener listener = new PhoneCallListener(this);
	

	TelephonyManager telephonyManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The null check stops one instance from registering twice. A new instance starts with no
		// manager and registers again.
		if (telephonyManager == null) {
			CustomLog.i("IncomingCallListener", "静态注册启动监听");
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}
}
