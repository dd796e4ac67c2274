package com.ralrino.ui;

import com.ralrino.activity.UGListActivity;

public final class ListLoadThread2 extends Thread {
	final UGListActivity activity;

	public final void run() {
		UGListActivity.getRequester(activity).requestList(activity.handler,
				UGListActivity.getListId(activity),
				UGListActivity.getPage(activity));
	}

	public ListLoadThread2(final UGListActivity activity) {
		this.activity = activity;
	}
}
