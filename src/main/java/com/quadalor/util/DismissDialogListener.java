/*
 * Dialog button listener that only dismisses its own dialog; it is used for Cancel buttons.
 */
package com.quadalor.util;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
