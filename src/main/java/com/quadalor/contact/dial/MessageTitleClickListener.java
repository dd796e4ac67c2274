/*
 * Opens the notice when its title area is tapped; like MessageDetailClickListener, it calls
 * NoticeAdapter.openMessage.
 */
package com.quadalor.contact.dial;

import android.view.View;

import com.quadalor.item.NoticeItem;

final class MessageTitleClickListener implements View.OnClickListener {
	
	final NoticeAdapter owner;
	
	private final NoticeItem message;
	
	MessageTitleClickListener(NoticeAdapter owner, NoticeItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void onClick(View view) {
		owner.openMessage(this.message);
	}
}
