/*
 * Runnable that puts a loading message in the activity's status text, makes it visible, and then
 * starts an AreasLoadThread so the network request runs on a separate thread.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasLoadRunnable implements Runnable {
	final UGNewAreasActivity activity;

	public final void run() {
		UGNewAreasActivity.getStatusText(activity)
				.setText("最新数据加载中. . .");
		UGNewAreasActivity.getStatusText(activity)
				.setVisibility(View.VISIBLE);

		// Passing this runnable as owner is how the thread reaches the activity.
		new AreasLoadThread(AreasLoadRunnable.this).start();
	}

	public AreasLoadRunnable(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
