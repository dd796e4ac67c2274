/*
 * Hides both error layouts on the calling thread, which must be the UI thread, then reloads from
 * the server on a HideErrorThread.
 */
package com.net.ad;

import android.view.View;

final class HideErrorRunnable implements Runnable {
	final TabHomeController owner;

	HideErrorRunnable(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void run() {
		owner.noNetLayout.setVisibility(View.GONE);
		owner.noDataLayout.setVisibility(View.GONE);
		new HideErrorThread(this).start();
	}
}
