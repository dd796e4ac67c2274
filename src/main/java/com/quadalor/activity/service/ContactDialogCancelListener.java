/*
 * Cancel button of the backup contact dialog: clears the confirming flag, dismisses the activity's
 * dialog, then resets the backup state and refreshes the view, in that order.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

/**
 * 备份联系人对话框取消事件
 * @ClassName: ContactDialogCancelListener 
 */
final class ContactDialogCancelListener implements DialogInterface.OnClickListener {
	final KcBakContactActivity activity;
	
	ContactDialogCancelListener(KcBakContactActivity context) {
	    activity = context;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.confirming = false;
		activity.dialog.dismiss();
		activity.resetBakState();
		activity.refreshBakView();
	}
}
