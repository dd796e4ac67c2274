/*
 * Does the same areas request as AreasLoadThread, but it is built straight from the activity
 * instead of through an AreasLoadRunnable.
 */
package com.ralrino.ui;

import android.os.Handler;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasLoadThreadAlt extends Thread {
	final UGNewAreasActivity activity;


	public final void run() {
		ActivityHelper requester = UGNewAreasActivity.getRequester(activity);
		Handler handler = UGNewAreasActivity.getHandler(activity);
		UGNewAreasActivity.getListId(activity);
		// The page is read only when run executes, so the caller must set it before calling start.
		requester.requestAreas(handler,
				UGNewAreasActivity.getPage(activity));
	}

	public AreasLoadThreadAlt(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
