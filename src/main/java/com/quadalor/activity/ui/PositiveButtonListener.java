package com.quadalor.activity.ui;

import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {

	private final LoadingDialog dialog;

    PositiveButtonListener(KcDialogBuilder builder, LoadingDialog dialog1) 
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
