/*
 * Handles the uninstall button by starting the system DELETE action on "package:" plus the item's
 * package name. Its request code is built from the ad id and "25", as in InstallListener. Any
 * exception, such as an unparseable request code or no activity to handle the intent, becomes the
 * in-app DOWNLOAD broadcast with msgwhat -2 and an uninstall error message.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

final class UninstallAppListener implements View.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final AdItem item;

	UninstallAppListener(DownloadExpandAdapter adapter, AdItem item) {
		this.adapter = adapter;
		this.item = item;
	}	
	
	public void onClick(View v) {
		Activity activity = adapter.activity;
		AdItem item = this.item;
		try {
			Uri uri = Uri.parse("package:" + item.getAppPackageName());
			Intent intent = new Intent("android.intent.action.DELETE", uri);
			// For example, ad id "12" gives request code 1225.
			activity.startActivityForResult(intent, Integer.parseInt(item.getAdId() + 
					                              "25"));
		} catch (Exception e) {
			int errorCode = -2;
			String errorMessage = "卸载错误，应用未安装或安装错误!";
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
