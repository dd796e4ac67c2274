/*
 * Opens the given notice when its detail arrow is tapped by delegating to
 * NoticeAdapter.openMessage, which also marks type "0" notices as read.
 */
package com.quadalor.contact.dial;

import android.view.View;

import com.quadalor.item.NoticeItem;

final class MessageDetailClickListener implements View.OnClickListener {
	
	final NoticeAdapter owner;
	
	private final NoticeItem message; 
	
	MessageDetailClickListener(NoticeAdapter owner, NoticeItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void onClick(View view) {
		owner.openMessage(this.message);
	}
}
