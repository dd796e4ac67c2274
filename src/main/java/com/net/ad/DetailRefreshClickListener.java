package com.net.ad;

import android.view.View;

final class DetailRefreshClickListener implements View.OnClickListener {
	final AdFooterView page;
	DetailRefreshClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.noDataView.setVisibility(View.GONE);
		this.page.noNetView.setVisibility(View.GONE);
		this.page.loadingView.setVisibility(View.VISIBLE);
		(new RefreshClickThread(this)).start();
	}
}
