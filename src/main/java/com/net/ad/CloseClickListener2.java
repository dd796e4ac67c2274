package com.net.ad;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {

	final CommentView owner;

	CloseClickListener2(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.activity.finish();
	}
}
