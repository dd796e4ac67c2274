/*
 * On a worker thread, passes the list to AdViewUtil.fetchAdListAndRecord, then empties that same
 * caller-owned list.
 */
package com.net.ad;

import java.util.List;

final class ClearListThread extends Thread {
	final TabHomeController owner;
	final List items;

	ClearListThread(TabHomeController tabHomeController, List list) {
		owner = tabHomeController;
		items = list;
	}

	public final void run() {
		AdViewUtil.fetchAdListAndRecord(owner.activity, items);
		items.clear();
	}
}
