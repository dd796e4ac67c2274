/*
 * On a "100" result, records true under the app's package name in the manager's preferences; a
 * null result is ignored.
 */
package com.ralrino.ui;

import android.util.Log;

final class ReplacementCallback implements ResultCallback {
	final ReportManager manager;
	final AppInfo app;

	ReplacementCallback(final ReportManager manager, final AppInfo app) {
		this.manager = manager;
		this.app = app;
	}

	@Override
	public final void onResult(final ApiResult apiResult) {
		if (apiResult == null) {
			return;
		}
		if (apiResult.getCode().equals("100")) {
			Log.d("@dbg", "------replacement:code-100");
			// commit writes synchronously; manager.prefs must already have been set through
			// getPrefs.
			this.manager.prefs.edit().putBoolean(this.app.getPackageName(), true).commit();
		}

	}
}
