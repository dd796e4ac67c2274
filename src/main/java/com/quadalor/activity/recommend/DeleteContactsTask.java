/*
 * Calls KcUtil.deleteContacts off the UI thread with the activity's context, base handler and
 * selected contacts, which it reaches through the confirm and delete listeners.
 */
package com.quadalor.activity.recommend;

import com.quadalor.util.KcUtil;

final class DeleteContactsTask implements Runnable {
	final DeleteConfirmListener confirmListener;
	
	DeleteContactsTask(DeleteConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}
	@Override
	public final void run() {
		KcUtil.deleteContacts(confirmListener.parentListener.activity.mContext, confirmListener.parentListener.activity.mBaseHandler, confirmListener.parentListener.activity.selectedContacts);
	}
}
