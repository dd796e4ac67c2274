/*
 * Click handler for the builder's negative button. It dismisses the dialog first, then passes it
 * with -2 (DialogInterface.BUTTON_NEGATIVE) to the builder's negative listener, if one is set.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {

    NegativeButtonListener(KcDialogBuilder builder, KcDialog dialog)
    {
        this.builder = builder;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		if (builder.negativeListener != null)
			builder.negativeListener.onClick(dialog, -2);
	}

	final KcDialogBuilder builder;
	private final KcDialog dialog;
}
