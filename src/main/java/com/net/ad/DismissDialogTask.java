/*
 * Closes the static DownloadController.tipDialog only if one exists and is showing, so running it
 * twice or with no dialog does nothing.
 */
package com.net.ad;

final class DismissDialogTask implements Runnable {
	final DownloadController owner;

	DismissDialogTask(DownloadController downloadHelper) {
		super();
		this.owner = downloadHelper;
	}

	public final void run() {

		if (DownloadController.tipDialog != null
				&& DownloadController.tipDialog.isShowing()) {
			DownloadController.tipDialog.dismiss();
		}
	}
}
