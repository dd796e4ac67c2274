/*
 * Builds the tabs, hides the tip layout, then starts owner.statsReporter; since it touches views,
 * it must run on the UI thread.
 */
package com.net.ad;

import android.view.View;

final class FinishLoadRunnable implements Runnable {
	final TabHomeController owner;

	FinishLoadRunnable(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void run() {
		owner.buildTabs();
		owner.tipLayout.setVisibility(View.GONE);
		owner.statsReporter.start();
	}
}
