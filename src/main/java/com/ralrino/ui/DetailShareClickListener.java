/*
 * Click handler that passes the app info held by the detail activity to that activity's static
 * shareApp helper.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGDetailActivity;

public final class DetailShareClickListener implements View.OnClickListener {
	final UGDetailActivity activity;

	public DetailShareClickListener(UGDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		UGDetailActivity.shareApp(this.activity, this.activity, UGDetailActivity.getAppInfo(this.activity));
	}
}
