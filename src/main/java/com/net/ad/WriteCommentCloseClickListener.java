package com.net.ad;

import android.view.View;

final class WriteCommentCloseClickListener implements View.OnClickListener {

	final CommentView owner;

	WriteCommentCloseClickListener(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.activity.finish();
	}
}
