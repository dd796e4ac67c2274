/*
 * Forwards any click to the given activity's HandleLeftNavBtn, so that activity decides what the
 * click does.
 */
package com.quadalor.activity;

import android.view.View;

final class LeftNavClickListener implements View.OnClickListener {
	final KcBaseActivity activity;

	LeftNavClickListener(KcBaseActivity baseActivity) {
		super();
		activity = baseActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.HandleLeftNavBtn();
	}
}
