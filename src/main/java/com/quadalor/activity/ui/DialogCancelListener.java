/*
 * Default cancel handler set by KcDialogBuilder's constructor; dismissing the cancelled dialog is
 * its only action.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener 
{
	final KcDialogBuilder builder;

	DialogCancelListener(KcDialogBuilder builder1) {
		builder = builder1;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

}
