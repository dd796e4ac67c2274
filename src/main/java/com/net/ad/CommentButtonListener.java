/*
 * Forwards a click to the static CommentPanel.onCommentClick, passing the panel this listener was
 * built with.
 */
package com.net.ad;

import android.view.View;

final class CommentButtonListener implements View.OnClickListener {
	final CommentPanel owner;
	
	CommentButtonListener(CommentPanel commentPanel){
		super();
		owner=commentPanel;
	}
	
	@Override
	public final void onClick(View view) {
		CommentPanel.onCommentClick(owner);
	}
	
}
