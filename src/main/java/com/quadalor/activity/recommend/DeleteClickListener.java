/*
 * Asks for confirmation before a batch delete and shows the number of selected contacts in the
 * message. DeleteConfirmListener does the deletion, and an empty selection shows no dialog.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	DeleteClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.selectedContacts.size() > 0) {
			KcContactsSelectActivity.showConfirmDialog(activity, "删除", "删除" + activity.selectedContacts.size() + "个联系人？", 
					new DeleteConfirmListener(this));
		}
	}
}
