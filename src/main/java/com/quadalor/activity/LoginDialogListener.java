/*
 * Dialog button listener that opens KcWelcomeNewLoginActivity from the stored activity's context,
 * whichever button was pressed.
 */
package com.quadalor.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.quadalor.activity.sildingscreen.KcWelcomeNewLoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	final KcBaseActivity activity;

	private LoginDialogListener(KcBaseActivity baseActivity) {
		super();
		activity = baseActivity;
	}

	/**
	 * Package-visible constructor for callers in this package; it delegates to the private one.
	 */
	LoginDialogListener(KcBaseActivity baseActivity, byte b0) {
		this(baseActivity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Long.valueOf(System.currentTimeMillis() / 1000);
		Intent intent = new Intent();
		// The intent names the target class explicitly, so no intent filter is consulted, and it
		// is started through mContext rather than the dialog.
		intent.setClass(activity.mContext, KcWelcomeNewLoginActivity.class);
		activity.mContext.startActivity(intent);
	}
}
