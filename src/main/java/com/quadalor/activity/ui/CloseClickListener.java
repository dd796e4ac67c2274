/*
 * Cancels the given system notice dialog when its close image is tapped.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final SystemNoticeDialog dialog;

	CloseClickListener(SystemNoticeDialog dialog) {
		this.dialog = dialog;
	}
	public final void onClick(View v) {
	    dialog.cancel();
	}
}
