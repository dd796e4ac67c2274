/*
 * Handles the confirm button of the contact-backup dialog. When the device has contacts, it posts
 * message 5 and swaps in a fresh broadcast receiver for the backup_conacts action. It then sends
 * the exported contact data to the "contacts/backup" service method, whose result arrives on that
 * action. With zero contacts, it closes any open dialog, sets contactState to 0 and shows a toast.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;
import android.content.IntentFilter;

import com.quadalor.activity.KcBaseLibActivity.KcBroadcastReceiver;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.bakcontact.ContactSync;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class BackupConfirmListener implements DialogInterface.OnClickListener {
	final KcBakContactActivity activity;
	
	private BackupConfirmListener(KcBakContactActivity context) {
	    activity = context;
	}
	
	/**
	 * The byte argument is ignored; it only selects this package-visible constructor over the
	 * private one.
	 */
	BackupConfirmListener(KcBakContactActivity context, byte flag) {
	    this(context);
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		int count=KcHttpTools.getContactsCount(activity.mContext);
		if(count>0){
			activity.mBaseHandler.sendEmptyMessage(5);
			// The earlier receiver is unregistered before its field is overwritten with the new
			// one below.
			activity.unregisterKcBroadcast();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.kc.logic.backup_conacts");
			activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);  
			activity.registerReceiver(activity.kcBroadcastReceiver,intentFilter);
			Hashtable<String, Object> params = new Hashtable<String, Object>();
			params.put("vcard_contacts", ContactSync.getInstance().getBakContactData(activity.mContext));
			KcCoreService.requstServiceMethod(activity.mContext, "contacts/backup", params, "com.kc.logic.backup_conacts","auto");
		}else{
			if(activity.dialog!=null){
				activity.dialog.dismiss();
			}
			activity.contactState=0;
			activity.mToast.show(activity.getResources().getString(R.string.bak_contact_null_ornot), 0);
		}
	}
}
