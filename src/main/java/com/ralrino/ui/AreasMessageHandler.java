/*
 * Takes the load results posted to the areas screen's handler and passes them back to the
 * activity. Codes 55 and -55 store the PagedListResult as the more result, and 11 and -11 store it
 * as the list result. Positive codes report succ and negative codes report fail.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasMessageHandler extends Handler {
	final UGNewAreasActivity activity;


	public final void handleMessage(Message what) {
		// Any other what value matches no case and is ignored.
		switch (what.what) {
		case 55:
			final PagedListResult result = (PagedListResult) what.obj;
			UGNewAreasActivity.setMoreResult(activity, result);
			UGNewAreasActivity.handleLoadResult(activity, "succ");
			break;
		case -55:
			final PagedListResult result3 = (PagedListResult) what.obj;
			UGNewAreasActivity.setMoreResult(activity, result3);
			// decrementPage runs before fail is reported, so the page counter has already changed
			// when the activity handles the failure.
			UGNewAreasActivity.decrementPage(activity);
			UGNewAreasActivity.handleLoadResult(activity, "fail");
			break;
		case 11:
			final PagedListResult result2 = (PagedListResult) what.obj;
			UGNewAreasActivity.setListResult(activity, result2);
			activity.onDataLoaded("succ");
			break;
		case -11:
			final PagedListResult result4 = (PagedListResult) what.obj;
			UGNewAreasActivity.setListResult(activity, result4);
			activity.onDataLoaded("fail");
			break;
		}
	}

	public AreasMessageHandler(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
