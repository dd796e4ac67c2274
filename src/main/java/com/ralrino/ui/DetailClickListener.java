/*
 * Click listener for the detail screen that starts a new DetailRetryLoadThread on every click, so
 * the load runs off the UI thread.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGDetailActivity;

public final class DetailClickListener implements View.OnClickListener {

	final UGDetailActivity activity;

	public DetailClickListener(UGDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		new DetailRetryLoadThread(this).start();
	}

}
