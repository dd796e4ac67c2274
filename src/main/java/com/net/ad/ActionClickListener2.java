package com.net.ad;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
	final AdFooterView owner;

	ActionClickListener2(AdFooterView appDetailPresenter) {
		owner = appDetailPresenter;
	}

	public final void onClick(View view) {
		AdFooterView.openComments(owner);
	}
}
