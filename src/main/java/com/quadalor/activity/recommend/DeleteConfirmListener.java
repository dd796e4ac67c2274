/*
 * Serves as the listener passed to the yes/no dialog. It reaches the activity through the parent
 * listener, shows a progress dialog and runs DeleteContactsTask on a new thread.
 */
package com.quadalor.activity.recommend;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parentListener;
	
	DeleteConfirmListener(DeleteClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parentListener.activity.loadProgressDialog("正在删除联系人信息，请稍后...");
		new Thread(new DeleteContactsTask(this)).start();
	}
}
