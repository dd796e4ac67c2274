/*
 * Runs one ReportManager query off the calling thread and hands its ApiResult to the callback.
 * queryType picks the request: 1 key, 2 code, 3 token, 4 params, 5 path, 6 url, 7 all, the same
 * numbers ReportManager sets in its queryType fields.
 */
package com.ralrino.ui;

import android.content.Context;

final class QueryThread extends Thread {
	final Context context;
	final ResultCallback callback;
	final String param1;
	final String param2;
	final ReportManager manager;
	final int queryType;

	QueryThread(final ReportManager manager, final int queryType, final Context context, final String param1, final String param2, final ResultCallback callback) {
		this.manager = manager;
		this.queryType = queryType;
		this.context = context;
		this.param1 = param1;
		this.param2 = param2;
		this.callback = callback;
	}

	@Override
	public final void run() {
		ApiResult result = null;
		// Any other type matches no case, so the callback receives null; param2 is read only by
		// type 4.
		switch (queryType) {
			case 1:
				result = ReportManager.queryByKey(this.context, this.param1);
				break;
			case 2:
				result = ReportManager.queryByCode(this.context, this.param1);
				break;
			case 3:
				result = ReportManager.queryByToken(this.context, this.param1);
				break;
			case 4:
				result = ReportManager.queryWithParams(this.context, this.param1, this.param2);
				break;
			case 5:
				result = ReportManager.queryByPath(this.context, this.param1);
				break;
			case 6:
				result = ReportManager.queryByUrl(this.context, this.param1);
				break;
			case 7:
				result = ReportManager.queryAll(this.context);
				break;
		}

		if (this.callback != null) {
			callback.onResult(result);
		}

	}
}
