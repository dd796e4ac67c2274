/*
 * Runs once per timer tick to build the elapsed-call clock text and post it to the activity's
 * handler as message 50. It then advances the activity's shared second, minute and hour counters
 * and callduration. The posted text shows the value before this tick's increment: MM:SS until an
 * hour is reached, HH:MM:SS after that.
 */
package com.gl.softphone;

import android.os.Message;

import java.util.TimerTask;

final class CallTimerTask extends TimerTask {
    final IncallActivity activity;

    CallTimerTask(IncallActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		Message msg = new Message();
		// Minute rollover into hours happens here, on the next tick, not when seconds wrap. At
		// 59:59 the tick posts "59:59" and the increment makes minute 60. The following tick
		// resets minute to 0, bumps hour and posts "01:00:00".
		if (activity.minute >= 60 || activity.hour > 0) {
			if (activity.minute >= 60) {
				activity.minute = 0;
				activity.hour++;
			}
			String min = "";
			String hour = "";
			String sec = "";
			if (new StringBuilder(String.valueOf(activity.hour)).toString().length() <= 1) {
				hour = "0" + activity.hour;
			} else {
				hour = new StringBuilder(String.valueOf(activity.hour)).toString();
			}
			if (new StringBuilder(String.valueOf(activity.minute)).toString().length() <= 1) {
				min = "0" + activity.minute;
			} else {
				min = new StringBuilder(String.valueOf(activity.minute)).toString();
			}
			if (new StringBuilder(String.valueOf(activity.second)).toString().length() <= 1) {
				sec = "0" + activity.second;
			} else {
				sec = new StringBuilder(String.valueOf(activity.second)).toString();
			}
			msg.obj = new StringBuilder(String.valueOf(hour)).append(":").append(min).append(":").append(sec)
					.toString();
		} else {
			String min = "";
			String sec = "";
			if (new StringBuilder(String.valueOf(activity.minute)).toString().length() <= 1) {
				min = "0" + activity.minute;
			} else {
				min = new StringBuilder(String.valueOf(activity.minute)).toString();
			}
			if (new StringBuilder(String.valueOf(activity.second)).toString().length() <= 1) {
				sec = "0" + activity.second;
			} else {
				sec = new StringBuilder(String.valueOf(activity.second)).toString();
			}
			msg.obj = new StringBuilder(String.valueOf(min)).append(":").append(sec).toString();
		}

		msg.what = 50;
		activity.mBaseHandler.sendMessage(msg);
		activity.callduration = activity.callduration + 1;
		activity.second++;
		if (activity.second >= 60) {
			activity.minute++;
			activity.second = 0;
		}
	}
}
