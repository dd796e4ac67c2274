/*
 * Timer task that asks the core service to refresh its heartbeat by starting it with an action
 * extra. It then cancels and clears the receiver's shared timer, so that timer runs nothing
 * further.
 */
package com.quadalor.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.service.KcCoreService;

import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
	HeartbeatTask(KcNetConnectionReceiver kcNetConnectionReceiver, Context mContext) {
		receiver = kcNetConnectionReceiver; context = mContext;
	}
	@Override
	public final void run() {
		//通知核心服务刷新心跳
		Bundle bundle=new Bundle();
		bundle.putString("action", "com.kc.tcp.heartbear");
		Intent service_intent=new Intent(context, KcCoreService.class);
		service_intent.putExtras(bundle);
		context.startService(service_intent);
		// The timer field belongs to the receiver and may already be null.
		if (receiver.timer != null) {
			receiver.timer.cancel();
			receiver.timer=null;
		}
	}
	final KcNetConnectionReceiver receiver;
	private final Context context;
}
