package com.net.ad;

import android.view.View;

final class DetailDownloadManagerClickListener implements View.OnClickListener {
	final AdFooterView page;
	DetailDownloadManagerClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View view) {
		AppSession.getInstance().leavingPage = true;
		this.page.resourceUtil.startPage(this.page.activity, "25");
		this.page.activity.finish();
	}
}
