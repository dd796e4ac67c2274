/*
 * Background thread that reads the requester, handler and current page from the activity, reaching
 * it through its owning runnable, and requests that page of areas; the results come back as
 * messages to the handler.
 */
package com.ralrino.ui;

import android.os.Handler;

import com.ralrino.activity.UGNewAreasActivity;

final class AreasLoadThread extends Thread {
	final AreasLoadRunnable owner;


	public final void run() {
		ActivityHelper requester = UGNewAreasActivity.getRequester(owner.activity);
		Handler handler = UGNewAreasActivity.getHandler(owner.activity);
		UGNewAreasActivity.getListId(owner.activity);
		requester.requestAreas(handler,
				UGNewAreasActivity.getPage(owner.activity));
	}

	AreasLoadThread(final AreasLoadRunnable owner) {
		this.owner = owner;
	}
}
