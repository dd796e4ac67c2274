/*
 * Forwards any click to the given activity's HandleRightNavBtn, so that activity decides what the
 * click does.
 */
package com.quadalor.activity;

import android.view.View;

final class RightNavClickListener implements View.OnClickListener {
	final KcBaseActivity activity;

	RightNavClickListener(KcBaseActivity baseActivity) {
		super();
		activity = baseActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.HandleRightNavBtn();
	}
}
