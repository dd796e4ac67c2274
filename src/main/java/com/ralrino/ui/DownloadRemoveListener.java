/*
 * Click handler for a row's update button. If the game has a download task, it starts the task,
 * drops the game from the adapter's list, and reports the remaining count to the tab via
 * setNavState (false and 0 once empty). It then refreshes the list. Without a task the click does
 * nothing.
 */
package com.ralrino.ui;

import android.view.View;

final class DownloadRemoveListener implements View.OnClickListener{
	
	final AppInfo item;
	final UpdateListAdapter adapter;

	DownloadRemoveListener(UpdateListAdapter downloadadapter2, AppInfo gameinfo) {
        adapter = downloadadapter2;
        item = gameinfo;
    }

	@Override
	public final void onClick(View view) {
        DownloadTask downloadinfo = item.getDownloadTask();
        if (downloadinfo != null) {
            downloadinfo.start(adapter.context);
            adapter.items.remove(item);
            if (adapter.items.isEmpty()) {
                adapter.listener.setNavState(false, 0);
            } else {
                adapter.listener.setNavState(true, adapter.items.size());
            }
            adapter.notifyDataSetChanged();
        }
	}
}
