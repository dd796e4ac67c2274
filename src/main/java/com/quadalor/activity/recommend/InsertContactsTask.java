/*
 * Saves the selected contacts through KcCommonContactHistory.insertContact on a worker thread.
 * Once that call returns, it finishes the activity from the same thread.
 */
package com.quadalor.activity.recommend;

import com.quadalor.base.db.provider.KcCommonContactHistory;

final class InsertContactsTask implements Runnable {
	final CollectClickListener collectListener;
	
	InsertContactsTask(CollectClickListener collectListener) {
		this.collectListener = collectListener;
	}
	@Override
	public final void run() {
		KcCommonContactHistory.insertContact(collectListener.activity.selectedContacts, collectListener.activity.mBaseHandler, collectListener.activity.mContext);
		collectListener.activity.finish();
	}
}
