package com.net.ad;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener {
	final AdFooterView page;

	ReturnClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (page.isBc) {
			AdViewUtil.openTabActivity(page.activity);
		}
		page.activity.finish();
	}
}
