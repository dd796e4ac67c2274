/*
 * Logs a "loadingbackcancle" analytics event through the activity's context when an activity-level
 * download dialog is cancelled.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class LoadingBackCancelListener implements DialogInterface.OnCancelListener {
	final KcMoreListActivity activity;

	LoadingBackCancelListener(KcMoreListActivity activity) {
		this.activity = activity;
	}
	public final void onCancel(DialogInterface dialog) {
		MobclickAgent.onEvent(activity.mContext, "loadingbackcancle");
	}
}
