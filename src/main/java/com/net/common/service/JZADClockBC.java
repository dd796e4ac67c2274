package com.net.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.net.ad.AdViewUtil;

/**
 * 接收应用商店的定时广播 (com.net.action.ELITOR_CLOCK，每 15 分钟)，有网络时重发存下的统计。
 */
public class JZADClockBC extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		if ("com.net.action.ELITOR_CLOCK".equals(intent.getAction())
				&& context.getPackageName().equals(intent.getStringExtra("packname"))
				&& !"_NO_NETWORK".equals(AdViewUtil.getNetworkType(context))) {
			new Thread() {
				@Override
				public void run() {
					AdViewUtil.resendStoredReports(context);
				}
			}.start();
		}
	}
}
