/*
 * Cancel button handler for an activity-level download dialog that records a "loadingcancle"
 * analytics event and then dismisses the dialog.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class LoadingCancelClickListener implements DialogInterface.OnClickListener {
	final KcMoreListActivity activity;

	LoadingCancelClickListener(KcMoreListActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(activity.mContext, "loadingcancle");
		dialog.dismiss();
	}
}
