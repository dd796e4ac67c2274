/*
 * Handles the cancel button in collect mode by emptying the shared selection list and closing the
 * activity without calling setResult.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	CancelClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedContacts.clear();
		activity.finish();
	}
}
