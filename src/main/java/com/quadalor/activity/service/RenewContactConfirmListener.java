/*
 * Confirm button of the restore-contacts dialog. It shows a progress dialog that cannot be
 * cancelled and replaces the activity's broadcast receiver with one listening for the
 * renew_contacts action. It then calls the "contacts/down" service method with no parameters, and
 * the result arrives on that action.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;
import android.content.IntentFilter;

import com.quadalor.activity.KcBaseLibActivity.KcBroadcastReceiver;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

/**
 * 恢复联系人对话框确定按钮事件
 * 
 * @ClassName: RenewContactConfirmListener
 */
final class RenewContactConfirmListener implements DialogInterface.OnClickListener {
	final KcBakContactActivity activity;

	private RenewContactConfirmListener(KcBakContactActivity context) {
		activity = context;
	}

	/**
	 * The byte argument is ignored; it only picks this constructor over the private one.
	 */
	RenewContactConfirmListener(KcBakContactActivity context, byte flag) {
		this(context);
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.loadProgressDialog(activity.getResources().getString(R.string.bak_loading_contact));
		activity.mProgressDialog.setCancelable(false);
		// The old receiver is unregistered before its field is overwritten below.
		activity.unregisterKcBroadcast();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.kc.logic.renew_contacts");
		activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
		activity.registerReceiver(activity.kcBroadcastReceiver, intentFilter);
		KcCoreService.requstServiceMethod(activity.mContext, "contacts/down", null,
				"com.kc.logic.renew_contacts", "auto");
	}
}
