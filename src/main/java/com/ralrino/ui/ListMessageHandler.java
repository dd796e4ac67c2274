package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGListActivity;

public final class ListMessageHandler extends Handler {
	final UGListActivity activity;


	public final void handleMessage(Message what) {
		switch (what.what) {
		case 11:
			UGListActivity.setResult(activity,
					((SearchResult) what.obj));
			UGListActivity.onLoadSucceeded(activity);
			break;
		case 22:
			UGListActivity.appendResult(activity,
					((SearchResult) what.obj));
			UGListActivity.finishLoadingMore(activity);
			break;
		case -11:
			UGListActivity.setResult(activity,
					((SearchResult) what.obj));
			UGListActivity.onLoadFailed(activity);
			break;
		case -22:
			UGListActivity.appendResult(activity,
					((SearchResult) what.obj));
			UGListActivity.onLoadMoreFailed(activity);
			UGListActivity.finishLoadingMore(activity);
			break;
		}
	}

	public ListMessageHandler(final UGListActivity activity) {
		this.activity = activity;
	}
}
