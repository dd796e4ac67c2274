/*
 * Click listener that makes the list activity run loadData again on every click, whatever view is
 * passed in.
 */
package com.ralrino.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralrino.activity.UGListActivity;

public final class ListClickListener implements OnClickListener {
	final UGListActivity activity;

	public final void onClick(View V) {
		activity.loadData();
	}

	public ListClickListener(final UGListActivity activity) {
		this.activity = activity;
	}
}
