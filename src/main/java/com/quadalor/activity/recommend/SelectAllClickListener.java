/*
 * Toggles select-all for batch remove and keeps the selection list, button label, button tag and
 * adapter select state in step. The tag reads yes when the next tap should select everything and
 * no when it should clear the selection.
 */
package com.quadalor.activity.recommend;

import android.view.View;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class SelectAllClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	SelectAllClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View v) {
		// Reports the tap to the analytics agent before changing any state.
		MobclickAgent.onEvent(activity.mContext, "g3GhooseAllClick");
		// The tag must already be set on the button, for example in the layout, since a null tag
		// throws NullPointerException here.
		if (activity.selectAllButton.getTag().toString().equals("yes")) {
			activity.selectedContacts.clear();
			// Copies every contact from CONTACTLIST. For example, 120 contacts give the delete
			// label followed by (120) in batch-remove mode.
			activity.selectedContacts.addAll(KcCoreService.CONTACTLIST);
			if (activity.batchRemoveMode) {
				activity.confirmButton.setText(activity.getResources().getString(R.string.contact_delete) + "("
						+ activity.selectedContacts.size() + ")");
			}
			activity.selectAllButton.setTag("no");
			activity.selectAllButton.setText(activity.getResources().getString(R.string.contact_cancel_all));
			
			activity.contactsAdapter.setSelectState((byte) 0);
		} else {
			activity.selectedContacts.clear();
			if (activity.batchRemoveMode) {
				activity.confirmButton.setText(activity.getResources().getString(R.string.contact_delete) + "(0)");
			}
			activity.selectAllButton.setTag("yes");
			activity.selectAllButton.setText(activity.getResources().getString(R.string.contact_choose_all));
			activity.contactsAdapter.setSelectState((byte) -1);
		}
	}
}
