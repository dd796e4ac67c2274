/*
 * When at least one contact is selected, this shows a progress dialog and starts
 * InsertContactsTask on a new thread. With an empty selection the click does nothing.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class CollectClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	CollectClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.selectedContacts.size() > 0) {
			activity.loadProgressDialog("正在收藏联系人，请稍后...");
			new Thread(new InsertContactsTask(this)).start();
		}
	}
}
