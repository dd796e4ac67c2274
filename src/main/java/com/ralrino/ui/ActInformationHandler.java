/*
 * Receives page-load results for the information activity and applies them through the activity's
 * static helpers. What 11 and 22 carry a first or further page, and -11 and -22 carry the same
 * kinds of result after a failure.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGActInformationActivity;

public final class ActInformationHandler extends Handler {

	final UGActInformationActivity activity;

	public ActInformationHandler(UGActInformationActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 11:
			// 第一页
			UGActInformationActivity.setFirstPage(activity,
					(ListResult) msg.obj);
			UGActInformationActivity.renderFirstPage(activity);
			break;
		case 22:
			// 更多页面
			UGActInformationActivity.setNextPage(activity, (ListResult) msg.obj);
			UGActInformationActivity.applyMoreResult(activity);
			break;
		case -11:
			UGActInformationActivity.setFirstPage(activity,
					(ListResult) msg.obj);
			UGActInformationActivity.showLoadError(activity);
			break;
		// A failed further page still stores its result, then calls rollbackPage before
		// applyMoreResult, which is the same apply step that a successful further page ends with.
		case -22:
			UGActInformationActivity.setNextPage(activity, (ListResult) msg.obj);
			UGActInformationActivity.rollbackPage(activity);
			UGActInformationActivity.applyMoreResult(activity);
			break;
		}

	}

}
