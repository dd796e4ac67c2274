/*
 * Sends one exposure record for an app on a background thread: a single ConfigInfo with click
 * status "3", the game id as ad id and the report key, posted through the provider. A "100"
 * response ends the work; a null or other response keeps the record locally with send tag 2. The
 * callback gets the response, or null, on this worker thread.
 */
package com.ralrino.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AppReportThread extends Thread {
	final AppInfo app;
	final Context context;
	final ResultCallback callback;
	final ReportManager manager;

	AppReportThread(final ReportManager manager, final AppInfo app, final Context context, final ResultCallback callback) {
		this.manager = manager;
		this.app = app;
		this.context = context;
		this.callback = callback;

	}

	@Override
	public final void run() {
		List pending = new ArrayList();
		ConfigInfo config = new ConfigInfo();
		config.setClickStatus("3");
		config.setAdId(app.getGameId());
		config.setRptKey(app.getRptKey());
		pending.add(config);
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		Log.d("UGAppReportApp", "gameClick: " + app.getGameId() + ", packageName: " + app.getPackageName() + ", rptkey:" + app.getRptKey());
		SearchResult displayResponse = null;
		try {

			displayResponse = dataSource.fetchListResponse(context, pending);
			if (displayResponse != null) {
				if ("100".equals(displayResponse.getCode())) {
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
				LocalDataStore.getInstance(context).saveClickLogs(filteredList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (callback != null) {
			callback.onResult(displayResponse);
		}

	}
}
