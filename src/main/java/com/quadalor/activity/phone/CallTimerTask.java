/*
 * Each run formats the activity's running call time and posts it to the activity's handler as
 * message 6, then advances the counters held in the activity. Seconds roll into minutes at 60
 * after posting. Minutes roll into hours only at the start of the next run, so the hour form of
 * the text is built only on that run.
 */
package com.quadalor.activity.phone;

import android.os.Message;

import java.util.TimerTask;

/**
 * 监听通话时长
 */
final class CallTimerTask extends TimerTask {
	final KcCallScreenActivity callActivity;

	CallTimerTask(KcCallScreenActivity callActivity) {
		this.callActivity = callActivity;
	}

	public final void run() {
		Message msg = new Message();
		// Minutes reached 60 on the previous run, so they reset and one hour is carried. For
		// example, a run showing 59:59 is followed by one showing "01:00:00".
		if (this.callActivity.callMinutes>=60) {
			this.callActivity.callMinutes=0;
			this.callActivity.callHours++;
			// Each part gets a leading zero when its decimal form is one character long. For
			// example, hours 1, minutes 0 and seconds 5 give "01:00:05".
			msg.obj = (new StringBuilder(
					String.valueOf(this.callActivity.callHours))
					.length() <= 1 ? "0"+ this.callActivity.callHours
					: new StringBuilder(
							String.valueOf(this.callActivity.callHours))
							.toString()).toString()+":"
							+ (new StringBuilder(
									String.valueOf(this.callActivity.callMinutes)).length() <= 1 ? "0"
							+ this.callActivity.callMinutes
							: new StringBuilder(
									String.valueOf(this.callActivity.callMinutes))
									.toString()).toString()+":"
									+ (new StringBuilder(
											String.valueOf(this.callActivity.callSecondsPart)).length() <= 1 ? "0"
											+ this.callActivity.callSecondsPart
											: new StringBuilder(
													String.valueOf(this.callActivity.callSecondsPart))
													.toString()).toString();
		}else {
			// Below the carry only minutes and seconds are shown, so minutes 3 and seconds 7 give
			// "03:07".
			msg.obj = (new StringBuilder(
					String.valueOf(this.callActivity.callMinutes))
					.length() <= 1 ? "0"+ this.callActivity.callMinutes
					: new StringBuilder(
							String.valueOf(this.callActivity.callMinutes))
							.toString()).toString()+":"
							+ (new StringBuilder(
									String.valueOf(this.callActivity.callSecondsPart)).length() <= 1 ? "0"
									+ this.callActivity.callSecondsPart
									: new StringBuilder(
											String.valueOf(this.callActivity.callSecondsPart))
											.toString()).toString();

		}

		msg.what = 6;
		this.callActivity.mBaseHandler.sendMessage(msg);
		
		// Counters advance after posting, so the first run shows the starting values.
		// elapsedSeconds counts every tick and never rolls over.
		this.callActivity.elapsedSeconds++;
		this.callActivity.callSecondsPart ++;
		if (this.callActivity.callSecondsPart>=60) {
			this.callActivity.callMinutes++;
			this.callActivity.callSecondsPart=0;
		}
		
	}
}
