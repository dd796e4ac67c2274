/*
 * Handler for the "no" button of the delete-file dialog; it closes the dialog without removing
 * anything.
 */
package com.net.ad;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {	
	final DownloadExpandAdapter adapter;

	DismissDialogListener(DownloadExpandAdapter adapter) {
		this.adapter = adapter;
	}	
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		dialog.dismiss();
	}
	
}
