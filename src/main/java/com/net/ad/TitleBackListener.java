/*
 * Finishes the CommentPanel's activity when the title back control is clicked.
 */
package com.net.ad;

import android.view.View;

final class TitleBackListener implements android.view.View.OnClickListener {	
	final CommentPanel owner;
	
	TitleBackListener(CommentPanel commentPanel){
		super();
		owner=commentPanel;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
	
}
