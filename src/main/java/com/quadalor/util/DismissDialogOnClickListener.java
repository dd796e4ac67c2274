/*
 * Click listener that just dismisses its dialog; CallUtils.showDialog uses it for the negative
 * button.
 */
package com.quadalor.util;

import android.content.DialogInterface;

final class DismissDialogOnClickListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
