package com.net.ad;

import android.content.Intent;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

final class AdFooterSearchClickListener implements View.OnClickListener {
	final AdFooterView page;
	AdFooterSearchClickListener(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		AppSession.getInstance().leavingPage = true;
        Intent intent = new Intent();
        intent.setClass(this.page.activity, JZADSearchActivity.class);
        this.page.activity.startActivity(intent);
        this.page.activity.finish();
	}
}
