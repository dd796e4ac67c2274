/*
 * Runnable that calls the detail activity's refresh, so a refresh can be posted to a handler or
 * view and run later.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailRefreshRunnable implements Runnable {
	final UGDetailActivity activity;

	public final void run() {
		UGDetailActivity.refresh(activity);
	}

	public DetailRefreshRunnable(final UGDetailActivity activity) {
		this.activity = activity;
	}
}
