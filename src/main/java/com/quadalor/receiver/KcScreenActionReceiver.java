/*
 * On each broadcast, sends pending local push messages only if now falls within 8:00–15:00 or
 * 17:00–23:00 today. A helper builds each bound from an hour:minute string on now's date.
 */
package com.quadalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadalor.net.LocalPushManager;

import java.util.Calendar;

public class KcScreenActionReceiver extends BroadcastReceiver {
	/**
	 * 判断当前时间是否在 条件时间范围内. 输入：当前时间，开始时间、结束时间（格式：09:00 或者 13:45）
	 */
	private static boolean isWithinTimeRange(long now, String[] timeRange) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(now);
		String startTime = timeRange[0];
		String[] start_times = startTime.split(":");
		// Only hour and minute are replaced, so date, seconds and milliseconds stay those of now.
		// At 8:00:30, sta is 8:00:30 as well.
		calendar.clear(Calendar.HOUR_OF_DAY);
		calendar.clear(Calendar.MINUTE);
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start_times[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(start_times[1]));
		long sta = calendar.getTimeInMillis();
		String endTime = timeRange[1];
		String[] end_times = endTime.split(":");
		calendar.clear(Calendar.HOUR_OF_DAY);
		calendar.clear(Calendar.MINUTE);
		// The same calendar is reused, so the end bound also keeps now's date and seconds.
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end_times[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(end_times[1]));
		long end = calendar.getTimeInMillis();
		// Start is exclusive and end inclusive. Now equal to sta returns false, and now equal to
		// end returns true.
		if (sta >= now || now > end) {
			return false;
		}
		return true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isActive = isWithinTimeRange(System.currentTimeMillis(),
				new String[] { "8:00", "15:00" });
		boolean isActive2 = isWithinTimeRange(System.currentTimeMillis(),
				new String[] { "17:00", "23:00" });
		if (isActive || isActive2) {
			LocalPushManager.getInstance(context).sendPendingMessage(context);
		}
	}
}
