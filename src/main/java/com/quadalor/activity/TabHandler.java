/*
 * Passes every message it receives to the tab activity's handleBaseMessage, so the tab screen's
 * message handling lives in that activity.
 */
package com.quadalor.activity;

import android.os.Handler;
import android.os.Message;

public final class TabHandler extends Handler {
	final KcBaseLibTabActivity libactivity;

	public TabHandler(KcBaseLibTabActivity baseactivity) {
		super();
		libactivity = baseactivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		libactivity.handleBaseMessage(msg);
	}
}
