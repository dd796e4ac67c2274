/*
 * Hides the custom digit keyboard when the hide button is tapped by setting the activity's static
 * keyboard layout to GONE.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class HideKeyboardClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	HideKeyboardClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KcContactsSelectActivity.inputKeyboardLayout.setVisibility(View.GONE);
	}
}
