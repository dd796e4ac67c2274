/*
 * Confirm-button handler for the notice dialog that clears the stored notices through KcUtil,
 * using the notice activity's context.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.util.KcUtil;

final class NoticeOkDialogListener implements DialogInterface.OnClickListener {
	final KcNoticeMsgActivity activity;

	NoticeOkDialogListener(KcNoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		KcUtil.clearNotices(activity.mContext);
	}
}
