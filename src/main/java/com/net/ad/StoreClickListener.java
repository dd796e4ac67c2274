package com.net.ad;

import android.view.View;

final class StoreClickListener implements View.OnClickListener {
	final AdFooterView page;

	StoreClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		AdFooterView.showFavoriteDialog(page);
	}
}
