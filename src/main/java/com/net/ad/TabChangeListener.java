/*
 * Forwards each newly selected tab's tag to TabHomeController.updateTipCount for the owning
 * controller.
 */
package com.net.ad;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final TabHomeController owner;

	TabChangeListener(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void onTabChanged(String string) {
		TabHomeController.updateTipCount(owner, string);
	}
}
