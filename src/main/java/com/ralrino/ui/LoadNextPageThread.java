/*
 * Background fetch of the next home-page batch. It gets a provider from AdProviderFactory and
 * requests loadType + 1. It posts what 55 when the code is 100, and -55 otherwise. arg2 carries
 * the loadType the page should adopt, and PageMessageHandler copies it into page.loadType when it
 * is non-zero.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

final class LoadNextPageThread extends Thread {

	final HomePage page;

	LoadNextPageThread(HomePage page) {
		this.page = page;
	}

	public final void run() {
		ActivityHelper helper = page.dataLoader;
		String title = page.title;
		int pendingCount = ReportConfig.pendingCount;
		int loadType = page.loadType;
		LocalDataStore adManager = page.adManager;
		Handler handler = page.handler;

		int nextLoadType = loadType + 1;
		Message msg = new Message();
		AbstractDataSource providerImpl = AdProviderFactory
				.createProvider(helper.context);
		SearchResult nextResultObj = null;
		try {
			nextResultObj = providerImpl.fetchResponse(helper.context, title,
					pendingCount, String.valueOf(nextLoadType));
			if (nextResultObj == null) {
				msg.what = -55;
				// On failure the counter steps back, so arg2 reports the current loadType.
				// Example: loadType 3 requests 4 but reports 3.
				nextLoadType--;
			} else {
				if (nextResultObj.getCode().equals(
						"100")) {
					// 成功
					msg.what = 55;
				} else if (nextResultObj.getCode().equals(
						"101001")
						|| nextResultObj.getCode().equals(
								"201001")) {
					// 无列表
					msg.what = -55;
					// The no-list codes 101001 and 201001 are handled exactly like any other
					// non-success code.
					nextLoadType--;
				} else {
					msg.what = -55;
					nextLoadType--;
				}
			}

			msg.obj = nextResultObj;
			msg.arg2 = nextLoadType;
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message failMsg = new Message();
			failMsg.what = -55;
			// An exception posts -55 with the unchanged loadType and no obj.
			failMsg.arg2 = loadType;
			handler.sendMessage(failMsg);
		}
	}
}
