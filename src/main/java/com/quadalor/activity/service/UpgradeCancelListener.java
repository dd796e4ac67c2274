/*
 * Cancel button of the upgrade dialog; it only dismisses the dialog and never reads the held
 * activity.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnClickListener {
	final KcUpgradeActivity activity;
	
	UpgradeCancelListener(KcUpgradeActivity context) {
	    activity = context;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
