/*
 * Receives the choice from NoticeAdapter's delete menu. That menu has one entry, so which == 0 is
 * that entry, and it deletes the notice with the stored key through KcUtil.deleteNotice.
 */
package com.quadalor.contact.dial;

import android.content.DialogInterface;

import com.quadalor.util.KcUtil;

final class MessageDeleteDialogListener implements DialogInterface.OnClickListener {
	
	final NoticeAdapter owner;
	
	private final String messageKey;
	
	MessageDeleteDialogListener(NoticeAdapter owner, String messageKey) {
		this.owner = owner;
		this.messageKey = messageKey;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0){
			KcUtil.deleteNotice(owner.context, this.messageKey);
		}
	}
}
