package com.net.ad;

import android.view.View;

final class UpdateManagerCloseClickListener implements View.OnClickListener {
	final UpdateManagerView owner;

	UpdateManagerCloseClickListener(UpdateManagerView updateManagerView) {
		owner = updateManagerView;
	}

	public final void onClick(View view) {
		owner.activity.finish();
	}
}
