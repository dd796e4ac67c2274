package com.net.ad;

import android.view.View;

final class DetailMoreCommentsClickListener implements View.OnClickListener {
	final AdFooterView owner;

	DetailMoreCommentsClickListener(AdFooterView appDetailPresenter) {
		owner = appDetailPresenter;
	}

	public final void onClick(View view) {
		AdFooterView.openComments(owner);
	}
}
