/*
 * Forwards each click to the default-call activity by posting empty message 10 to its base
 * handler.
 */
package com.quadalor.activity.service;

import android.view.View;

final class DefCallClickListener implements View.OnClickListener {
	final KcDefCallActivity activity;
	
	DefCallClickListener(KcDefCallActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		activity.mBaseHandler.sendEmptyMessage(10);
	}
}
