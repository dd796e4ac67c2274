/*
 * Sends one click record for an app on a background thread. The record carries the app's current
 * click status as text, the game id as ad id, the report key and the package name;
 * ReportManager.reportClick sets that status to 0 before starting this thread. A "100" response
 * finishes the work, while a null or other response stores the record locally with send tag 2. The
 * callback then gets the response or null on this worker thread.
 */
package com.ralrino.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GameClickReportThread extends Thread {
	final AppInfo app;
	final Context context;
	final ResultCallback callback;
	final ReportManager manager;

	GameClickReportThread(final ReportManager manager, final AppInfo app, final Context context, final ResultCallback callback) {
		this.manager = manager;
		this.app = app;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void run() {
		List pending = new ArrayList();
		ConfigInfo config = new ConfigInfo();
		config.setClickStatus(String.valueOf(app.getClickStatus()));
		config.setAdId(app.getGameId());
		config.setRptKey(app.getRptKey());
		config.setPackageName(app.getPackageName());
		pending.add(config);
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		LocalDataStore dbHelper = LocalDataStore.getInstance(context);
		Log.d("UGAppReportApp", "gameClick: " + app.getGameId() + ", packageName: " + app.getPackageName() + ", rptkey:" + app.getRptKey());
		SearchResult gameClickResponse = null;
		try {

			// If this call throws, the catch below is reached before the save, and the callback
			// gets null.
			gameClickResponse = dataSource.fetchListResponse(context, pending);
			if (gameClickResponse != null) {
				if ("100".equals(gameClickResponse.getCode())) {
					pending = null;
				}
			}

			if (pending != null) {
				ArrayList filteredList = new ArrayList();
				for (final Iterator iter = pending.iterator(); iter.hasNext();) {
					ConfigInfo config2 = (ConfigInfo) iter.next();
					config2.setSendTag(2);
					filteredList.add(config2);
				}
				dbHelper.saveClickLogs(filteredList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (callback != null) {
			callback.onResult(gameClickResponse);
		}

	}
}
