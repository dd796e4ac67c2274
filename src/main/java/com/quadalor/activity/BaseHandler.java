/*
 * Forwards every message delivered to this handler to the owning activity's handleBaseMessage, so
 * all of the message handling lives in that activity.
 */
package com.quadalor.activity;

import android.os.Handler;
import android.os.Message;

public final class BaseHandler extends Handler {
	final KcBaseLibActivity activity;

	public BaseHandler(KcBaseLibActivity baseActivity) {
		super();
		activity = baseActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.handleBaseMessage(msg);
	}
}
