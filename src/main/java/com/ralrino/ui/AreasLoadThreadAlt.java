package com.ralrino.ui;

import android.os.Handler;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasLoadThreadAlt extends Thread {
	final UGNewAreasActivity activity;


	public final void run() {
		ActivityHelper requester = UGNewAreasActivity.getRequester(activity);
		Handler handler = UGNewAreasActivity.getHandler(activity);
		UGNewAreasActivity.onStartRequest(activity);
		requester.requestAreas(handler,
				UGNewAreasActivity.getPageIndex(activity));
	}

	public AreasLoadThreadAlt(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
