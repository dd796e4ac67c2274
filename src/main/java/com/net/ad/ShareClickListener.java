package com.net.ad;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final AdFooterView page;

	ShareClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		AdFooterView.shareApp(page);
	}
}
