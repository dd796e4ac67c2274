/*
 * Used only in invite mode, this puts the selected contacts under the SELECTCONTACTLIST extra,
 * sets result code 0 and finishes the activity.
 */
package com.quadalor.activity.recommend;

import android.content.Intent;
import android.view.View;

final class ConfirmSelectClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	ConfirmSelectClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("SELECTCONTACTLIST", activity.selectedContacts);
		activity.setResult(0, intent);
		activity.finish();
	}
}
