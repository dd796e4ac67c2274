/*
 * Handles the open button for installed apps. It asks PackageManager for the package's launch
 * intent, starts it, and then reports the launch on a LaunchReportThread. Any exception, for
 * example from a null launch intent, becomes the in-app DOWNLOAD broadcast with msgwhat -2 and an
 * open-error message.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

final class LaunchAppListener implements View.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final AdItem item;

	LaunchAppListener(DownloadExpandAdapter adapter, AdItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public void onClick(View v) {
		Activity activity = adapter.activity;
		AdItem item = this.item;
		try {
			String packageName = item.getAppPackageName();
			Intent intent = new Intent();
			PackageManager packageManager = activity.getPackageManager();
			// The lookup result replaces the empty Intent built above.
			intent = packageManager.getLaunchIntentForPackage(packageName);
			activity.startActivity(intent);
			// The report is sent only after startActivity returns without throwing.
			LaunchReportThread reportThread = new LaunchReportThread(adapter, item, activity);
			reportThread.start();
		} catch (Exception e) {
			int errorCode = -2;
			String errorMessage = "打开错误，应用未安装或安装错误，请重新安装!";
			Intent intent = new Intent();
			intent.setAction("com.net.action.DOWNLOAD");
			intent.setPackage(activity.getPackageName());
			Bundle extras = new Bundle();
			String packName = activity.getPackageName();
			extras.putString("packname", packName);
			extras.putString("downurl", item.getAppLink());
			extras.putInt("downsize", 2);
			extras.putInt("filesize", 2);
			extras.putInt("msgwhat", errorCode);
			extras.putString("error", errorMessage);
			intent.putExtras(extras);
			activity.sendBroadcast(intent);
		}
	}
	
}
