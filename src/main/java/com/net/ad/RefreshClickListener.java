/*
 * On click, hides both error layouts and calls loadFromServer directly on the click's UI thread,
 * with no worker thread in between.
 */
package com.net.ad;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final TabHomeController owner;

	RefreshClickListener(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void onClick(View view) {
		owner.noNetLayout.setVisibility(View.GONE);
		owner.noDataLayout.setVisibility(View.GONE);
		TabHomeController.loadFromServer(owner);
	}
}
