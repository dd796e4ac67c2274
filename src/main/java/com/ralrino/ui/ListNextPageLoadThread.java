/*
 * Background thread that requests the current page of the list identified by the activity's list
 * id, with the results sent to the activity's public handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGListActivity;

public final class ListNextPageLoadThread extends Thread {
	final UGListActivity activity;

	public final void run() {
		UGListActivity.getRequester(activity).requestList(activity.handler,
				UGListActivity.getListId(activity),
				UGListActivity.getPage(activity));
	}

	public ListNextPageLoadThread(final UGListActivity activity) {
		this.activity = activity;
	}
}
