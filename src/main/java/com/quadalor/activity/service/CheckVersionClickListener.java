/*
 * Starts a version check from the about screen by showing a checking progress dialog, then queues
 * empty message 0 on the activity's base handler to arrive one second later.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.youhuidianhua.R;

final class CheckVersionClickListener implements View.OnClickListener {
	final KcAboutActivity activity;

	CheckVersionClickListener(KcAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        activity.loadProgressDialog(activity.getResources().getString(R.string.upgrade_checking_version));
        activity.mBaseHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
