/*
 * A load-more control whose startLoad asks the owning list activity to fetch its next page,
 * leaving the progress bar and button to the superclass.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGListActivity;

public final class DefaultLoadMoreController extends LoadMoreButton {
	final UGListActivity activity;
	public DefaultLoadMoreController(UGListActivity activity, ProgressBar progressBar, Button button) {
		super(progressBar, button);
		this.activity = activity;
	}

	@Override
	public final void startLoad() {
		UGListActivity.triggerLoadNextPage(activity);
	}
}
