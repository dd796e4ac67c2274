/*
 * On click, runs the static KcBaseLibListActivity.onPreCreate, which is called on the class and
 * not through the stored activity.
 */
package com.quadalor.activity;

import android.view.View;

final class ListActionClickListener implements View.OnClickListener {
	final KcBaseLibListActivity libactivity;

	ListActionClickListener(KcBaseLibListActivity baseactivity) {
		super();
		libactivity = baseactivity;
	}

	@Override
	public final void onClick(View v) {
		KcBaseLibListActivity.onPreCreate();
	}
}
