/*
 * Runnable started by CallUtils.startCallActivity that checks KC2011.enabled every half second for
 * about two seconds. It then resets the flag and sends a broadcast with a fixed action.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.Intent;

import com.quadalor.KC2011;
import com.quadalor.base.CustomLog;

final class CallScreenWaiter implements Runnable {
	
	private final Context context;
	
	CallScreenWaiter(Context context){
		this.context = context;
	}
	
	@Override
	public void run() {
		final long startTime = System.currentTimeMillis();
		CustomLog.i("CallScreenActivity", "KC2011.isEnterCallScreen="+KC2011.enabled);
		// 最多等待2秒，直到进入通话界面
		while (!KC2011.enabled && (System.currentTimeMillis()-startTime)<=2000) {
			CustomLog.i("CallScreenActivity", "KC2011.isEnterCallScreen="+KC2011.enabled);
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// The flag is reset and the broadcast is sent whether or not the flag became true within
		// the wait.
		KC2011.enabled= false;
		Intent intent = new Intent();
		intent.setAction("com.youhuidianhua.dial.call.BroadcastReceiver");
		context.sendBroadcast(intent);
	}
	
}
