package com.net.ad;

import android.view.View;

final class ExitClickListener2 implements View.OnClickListener {
	final AdFooterView page;
	ExitClickListener2(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View view) {
		AppSession.getInstance().leavingPage = true;
		this.page.resourceUtil.startPage(this.page.activity, "25");
		this.page.activity.finish();
	}
}
