/*
 * Starts the core service on any broadcast if it is not found running for the application's
 * package. Any exception is printed and swallowed.
 */
package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadalor.KcApplication;
import com.quadalor.service.KcCoreService;

public class KcPhoneIntensityBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// The running check uses the application context, while the start uses the receiver's
			// context.
			if (!KcCoreService.isServiceRunning(KcApplication.getContext(),
					KcApplication.getContext().getPackageName())) {
				context.startService(new Intent(context, KcCoreService.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
