/*
 * Builds the ongoing-call notification title and passes it with the given intent to the activity.
 * After more than one second of call duration the title shows the formatted time; otherwise it
 * shows the current call-status text.
 */
package com.gl.softphone;

import android.content.Intent;

import java.util.TimerTask;

final class NoticeUpdateTask extends TimerTask {
    final IncallActivity activity;
    private final Intent intent;

    NoticeUpdateTask(IncallActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

	@Override
	public final void run() {
		StringBuilder titleString = new StringBuilder("当前通话 (");
		if (activity.callduration > 1) {
            titleString.append(IncallActivity.secondsToTime(activity.callduration)).append(")");
		} else {
            titleString.append(activity.callStatTextView.getText()).append(")");
		}
        activity.setNoticeIntent(intent, titleString);
	}
}
