/*
 * Confirms cancelling one download, keyed by its app link. It stops the running DownloadTask,
 * removes the key from the four shared AppConfig maps, deletes the task in downloadManager and
 * starts a RemoveReportThread. It then reloads the grouped download map and rebuilds the adapter's
 * groups in the fixed order "00", "10", "11", skipping absent keys. When no groups remain, it
 * shows emptyView.
 */
package com.net.ad;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RemoveTaskConfirmListener implements DialogInterface.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final String taskKey;
	final AdItem item;

	RemoveTaskConfirmListener(DownloadExpandAdapter adapter, String taskKey, AdItem item) {
		this.adapter = adapter;
		this.taskKey = taskKey;
		this.item = item;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		dialog.dismiss();		
		// Any shared map may be null or lack the key, so every removal is guarded; the task is
		// stopped before its entry is removed, since this code keeps no other reference to it.
		if (AppConfig.activeDownloads != null && AppConfig.activeDownloads.containsKey(taskKey)) {
			DownloadTask info = (DownloadTask) AppConfig.activeDownloads.get(taskKey);
			if (info != null) 
				info.stop();
			AppConfig.activeDownloads.remove(taskKey);
		}
		if (AppConfig.downloadProgress != null && AppConfig.downloadProgress.containsKey(taskKey)) 
			AppConfig.downloadProgress.remove(taskKey);
		if (AppConfig.downloadRecords != null && AppConfig.downloadRecords.containsKey(taskKey)) 
			AppConfig.downloadRecords.remove(taskKey);
		if (AppConfig.downloadStates != null && AppConfig.downloadStates.containsKey(taskKey)) 
			AppConfig.downloadStates.remove(taskKey);
		adapter.downloadManager.deleteDownload(taskKey);
		RemoveReportThread reportThread= new RemoveReportThread(this);
		reportThread.start();
		// loadFileDownMap's result replaces the new HashMap at once and may be null.
		HashMap downloadMap = new HashMap();
		downloadMap = adapter.downloadManager.loadFileDownMap();
		List groups = new ArrayList();
		if (downloadMap != null && !downloadMap.isEmpty()) {
			ResultGroup group = new ResultGroup();
			StringPair filterItem = new StringPair();
			if (downloadMap.containsKey("00")) {
				List downloadingData = (List) downloadMap.get("00");
				group = new ResultGroup();
				filterItem = new StringPair();
				// The header text carries the group size, so three downloading items give a title
				// ending in "（3）".
				String title = "下载中（" + downloadingData.size() + "）";
				filterItem.first = "00";
				filterItem.second = title;
				group.detail = filterItem;
				group.items.addAll(downloadingData);
				groups.add(group);
			}
			if (downloadMap.containsKey("10")) {
				List uninstallData = (List) downloadMap.get("10");
				group = new ResultGroup();
				filterItem = new StringPair();
				String title = "未安装（" + uninstallData.size() + "）";
				filterItem.first = "10";
				filterItem.second = title;	
				group.detail = filterItem;
				group.items.addAll(uninstallData);
				groups.add(group);
			}
			if (downloadMap.containsKey("11")) {
				List installedData = (List) downloadMap.get("11");
				group = new ResultGroup();
				filterItem = new StringPair();
				String title = "已安装（" + installedData.size() + "）";
				filterItem.first = "11";
				filterItem.second = title;
				group.detail = filterItem;
				group.items.addAll(installedData);
				groups.add(group);
			}
		}
		// Clearing and then adding replaces the list in place, and addGroups also expands each
		// group.
		adapter.clearGroups();
		adapter.addGroups(groups);
		adapter.notifyDataSetChanged();		
		// An empty rebuild, including one from a null or empty map, shows emptyView.
		if (groups.size() == 0) {
			adapter.emptyView.setVisibility(View.VISIBLE);
		}
	}
	
}
