package com.net.ad;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
	final AppDetailPresenter owner;

	ActionClickListener2(AppDetailPresenter appDetailPresenter) {
		owner = appDetailPresenter;
	}

	public final void onClick(View view) {
		AppDetailPresenter.refreshDetail(owner);
	}
}
