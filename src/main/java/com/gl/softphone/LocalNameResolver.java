/*
 * Looks up the local name for the called number, stores it on the activity and passes it to the
 * activity's handler as message 100 under the bundle key "local".
 */
package com.gl.softphone;

import android.os.Bundle;
import android.os.Message;

import com.quadalor.util.LocalNameUtil;

final class LocalNameResolver implements Runnable {
    final IncallActivity activity;

    LocalNameResolver(IncallActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
        activity.mlocalname = LocalNameUtil.resolveLocalName(activity.mCalledNumber);
		Message message = activity.mBaseHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("local", activity.mlocalname);
		message.setData(bundle);
		message.what = 100;
		activity.mBaseHandler.sendMessage(message);
	}
}
