/*
 * Closes the dialog whose button was clicked; the held about activity is kept but never read here.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

final class AboutDismissListener implements DialogInterface.OnClickListener {
	final KcAboutActivity activity;
	
	AboutDismissListener(KcAboutActivity context) {
	    activity = context;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
