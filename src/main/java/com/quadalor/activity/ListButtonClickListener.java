/*
 * Calls closeScreen on the given list activity for any click on the view this listener is attached
 * to.
 */
package com.quadalor.activity;

import android.view.View;

final class ListButtonClickListener implements View.OnClickListener {
	final KcBaseLibListActivity libactivity;

	ListButtonClickListener(KcBaseLibListActivity baseactivity) {
		super();
		libactivity = baseactivity;
	}

	@Override
	public final void onClick(View v) {
		libactivity.closeScreen();
	}
}
