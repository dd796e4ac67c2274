/*
 * Sends search results from the list activity's handler back to the activity: 11 and -11 replace
 * the list result, and 22 and -22 store the next-page result. Codes not listed are ignored.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGListActivity;

public final class ListMessageHandler extends Handler {
	final UGListActivity activity;


	public final void handleMessage(Message what) {
		switch (what.what) {
		case 11:
			UGListActivity.setListResult(activity,
					((SearchResult) what.obj));
			UGListActivity.showListResult(activity);
			break;
		case 22:
			UGListActivity.setMoreResult(activity,
					((SearchResult) what.obj));
			UGListActivity.appendMoreResult(activity);
			break;
		case -11:
			UGListActivity.setListResult(activity,
					((SearchResult) what.obj));
			UGListActivity.showLoadError(activity);
			break;
		case -22:
			UGListActivity.setMoreResult(activity,
					((SearchResult) what.obj));
			// The page is decremented before appendMoreResult runs, so the counter has already
			// changed when the failed result is handled.
			UGListActivity.decrementPage(activity);
			UGListActivity.appendMoreResult(activity);
			break;
		}
	}

	public ListMessageHandler(final UGListActivity activity) {
		this.activity = activity;
	}
}
