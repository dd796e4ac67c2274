/*
 * Supplies tab content by returning the one RelativeLayout given at construction for any tag, so a
 * tab built with it always shows that same layout instance.
 */
package com.net.ad;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class TabContentProvider implements TabHost.TabContentFactory {
	final TabHomeController owner;
	final RelativeLayout layout;

	TabContentProvider(TabHomeController tabHomeController,
			RelativeLayout relativeLayout) {
		owner = tabHomeController;
		layout = relativeLayout;
	}

	public final View createTabContent(String string) {
		return layout;
	}
}
