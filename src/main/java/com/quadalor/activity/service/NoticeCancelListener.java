/*
 * Dialog button handler that keeps a reference to the notice activity but performs no action when
 * clicked.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

final class NoticeCancelListener implements DialogInterface.OnClickListener {
	final KcNoticeMsgActivity activity;

	NoticeCancelListener(KcNoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
