/*
 * Looks up the location name for the activity's called number and posts it to the activity's
 * handler as message 100. The name travels in the message's data bundle under the key "local".
 */
package com.quadalor.activity.phone;

import android.os.Bundle;
import android.os.Message;

import com.quadalor.util.LocalNameUtil;

/* 电话发送所在地通知 */
final class CallInfoSendRunnable implements Runnable {
	final KcCallScreenActivity callActivity;

	CallInfoSendRunnable(KcCallScreenActivity callActivity) {
		this.callActivity = callActivity;
	}

	public final void run() {
		String local = LocalNameUtil.resolveLocalName(this.callActivity.calledNumber);
		Message msg = this.callActivity.mBaseHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("local", local);
		msg.setData(bundle);
		msg.what = 100;
		this.callActivity.mBaseHandler.sendMessage(msg);
	}
}
