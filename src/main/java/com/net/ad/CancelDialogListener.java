/*
 * Handler for the "no" button of the cancel-download dialog; it only closes the dialog and leaves
 * the download untouched.
 */
package com.net.ad;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {	
	final DownloadExpandAdapter adapter;

	CancelDialogListener(DownloadExpandAdapter adapter) {
		this.adapter = adapter;
	}	
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		dialog.dismiss();
	}
	
}
