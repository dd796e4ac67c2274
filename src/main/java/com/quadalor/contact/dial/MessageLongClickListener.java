/*
 * On a long press of a notice title, shows the adapter's delete menu for that notice's key. It
 * returns true so that the long press counts as handled.
 */
package com.quadalor.contact.dial;

import android.view.View;

final class MessageLongClickListener implements View.OnLongClickListener {
	
	final NoticeAdapter owner;
	
	private final String messageKey;
	
	MessageLongClickListener(NoticeAdapter owner, String messageKey) {
		this.owner = owner;
		this.messageKey = messageKey;
	}
	
	@Override
	public final boolean onLongClick(View view) {
		owner.showDeleteMenu(this.messageKey);
		return true;
	}
}
