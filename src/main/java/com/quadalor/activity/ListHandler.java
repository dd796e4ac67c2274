/*
 * Runs the static KcBaseLibListActivity.onPostCreate for every message it receives, whatever the
 * message's what code or payload.
 */
package com.quadalor.activity;

import android.os.Handler;
import android.os.Message;

public final class ListHandler extends Handler {
	final KcBaseLibListActivity libactivity;

	public ListHandler(KcBaseLibListActivity baseactivity) {
		super();
		libactivity = baseactivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		KcBaseLibListActivity.onPostCreate();
	}
}
