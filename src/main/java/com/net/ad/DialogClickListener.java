/*
 * Dismisses the update dialog, then starts the update download through UpdateManager when the
 * dialog button is clicked.
 */
package com.net.ad;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

	final UpdateManager owner;

	DialogClickListener(UpdateManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.updateDialog.dismiss();
		UpdateManager.startUpdateDownload(owner);
	}
}
