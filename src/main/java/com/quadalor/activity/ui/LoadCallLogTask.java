/*
 * AsyncTask whose background step only posts message 2 to the activity's mBaseHandler, whose own
 * thread then handles it.
 */
package com.quadalor.activity.ui;

import android.os.AsyncTask;

final class LoadCallLogTask extends AsyncTask<Object, Object, Object> {

	final KcDialActivity activity;

	LoadCallLogTask(KcDialActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		activity.mBaseHandler.sendEmptyMessage(2);
		return null;
	}
}
