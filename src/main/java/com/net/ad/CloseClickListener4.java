package com.net.ad;

import android.view.View;

final class CloseClickListener4 implements View.OnClickListener {
	final UpdateManagerView owner;

	CloseClickListener4(UpdateManagerView updateManagerView) {
		owner = updateManagerView;
	}

	public final void onClick(View view) {
		owner.activity.finish();
	}
}
