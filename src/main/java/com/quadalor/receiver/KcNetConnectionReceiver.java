package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

/**
 * 网络变化：稍后通知核心服务检查TCP长连接（HeartbeatTask）
 */
public class KcNetConnectionReceiver extends BroadcastReceiver {

	Timer timer = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new HeartbeatTask(this, context), 5000);
	}
}
