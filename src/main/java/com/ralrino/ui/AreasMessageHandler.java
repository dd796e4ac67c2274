package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasMessageHandler extends Handler {
	final UGNewAreasActivity activity;


	public final void handleMessage(Message what) {
		switch (what.what) {
		case 55:
			final ValueResult result = (ValueResult) what.obj;
			UGNewAreasActivity.appendResult(activity, result);
			UGNewAreasActivity.finishLoadMore(activity, "succ");
			break;
		case -55:
			final ValueResult result3 = (ValueResult) what.obj;
			UGNewAreasActivity.appendResult(activity, result3);
			UGNewAreasActivity.onLoadMoreFailed(activity);
			UGNewAreasActivity.finishLoadMore(activity, "fail");
			break;
		case 11:
			final ValueResult result2 = (ValueResult) what.obj;
			UGNewAreasActivity.setResult(activity, result2);
			activity.finishLoad("succ");
			break;
		case -11:
			final ValueResult result4 = (ValueResult) what.obj;
			UGNewAreasActivity.setResult(activity, result4);
			activity.finishLoad("fail");
			break;
		}
	}

	public AreasMessageHandler(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
