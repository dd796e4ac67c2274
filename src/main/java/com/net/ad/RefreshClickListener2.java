package com.net.ad;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {
	final AdFooterView page;
	RefreshClickListener2(AdFooterView page) {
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
