/*
 * Closes the comment screen by finishing the owning activity when the cancel button is clicked.
 */
package com.net.ad;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final CommentView owner;

	CancelClickListener(CommentView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
}
