/*
 * Dialog button handler that records an analytics event and then calls
 * KcCoreService.delAllCallLog, using the dial activity's context for both calls, whichever button
 * index is passed.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;

final class DeleteAllCallLogListener implements DialogInterface.OnClickListener {

    DeleteAllCallLogListener(KcDialActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int i) {
		
		MobclickAgent.onEvent(activity.mContext, "djPhoneMenuDeleteAllClick");
		KcCoreService.delAllCallLog(activity.mContext);
	}

	final KcDialActivity activity;
}
