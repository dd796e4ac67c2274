/*
 * Click listener that calls initViews on the information activity whenever the view it is attached
 * to is clicked.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGActInformationActivity;

public final class InfoClickListener implements View.OnClickListener {
	final UGActInformationActivity activity;

	public InfoClickListener(UGActInformationActivity activityInfo) {
		this.activity = activityInfo;
	}

	@Override
	public final void onClick(View v) {
		this.activity.initViews();
	}
}
