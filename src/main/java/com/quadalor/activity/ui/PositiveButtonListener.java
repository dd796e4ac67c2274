/*
 * Click handler for the builder's positive button. It dismisses the dialog first, then passes it
 * with -1 (DialogInterface.BUTTON_POSITIVE) to the builder's positive listener, if one is set.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {

	private final KcDialog dialog;

    PositiveButtonListener(KcDialogBuilder builder, KcDialog dialog1) 
    {
        this.builder = builder;
		dialog = dialog1;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		if (builder.positiveListener != null)
			builder.positiveListener.onClick(dialog, -1);
	}

	final KcDialogBuilder builder;
}
