/*
 * Handles the install button for downloaded apps that are not yet installed. It resolves the
 * item's stored file name to a File through ApkFileResolver and, if that is a file, starts the
 * system package installer on it. When the name is empty or the file is missing, it calls
 * completeDownload for the task in downloadManager. It then sends an in-app
 * "com.net.action.DOWNLOAD" broadcast with msgwhat -1 and an error message.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;

final class InstallListener implements View.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final AdItem item;

	InstallListener(DownloadExpandAdapter adapter, AdItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Activity activity = adapter.activity;
		AdItem item = this.item;
		String localFilePath = item.getFileName();
		if (StringUtils.isNonNullString(localFilePath)) {
			ApkFileResolver apkFileLocator = new ApkFileResolver(activity, (byte) 0);
			File file = apkFileLocator.getFile(localFilePath);
			// isFile is false both for a missing path and for a directory, and both cases go to
			// the error broadcast.
			if (file.isFile()) {
				Uri uri = Uri.fromFile(file);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				try {
					// The request code is the ad id with "25" appended, parsed as an int, so ad id
					// "7" gives 725; if the activity rejects it with IllegalArgumentException, the
					// installer is started without a result.
					activity.startActivityForResult(intent, Integer.parseInt(item.getAdId() + "25"));
				} catch (IllegalArgumentException e) {
					activity.startActivity(intent);
				}
			} else {
				adapter.downloadManager.completeDownload(item.getAppLink());
				int errorCode = -1;
				String errorMessage = "安装错误，安装文件不存在或格式错误，请重新下载!";
				Intent intent = new Intent();
				intent.setAction("com.net.action.DOWNLOAD");
				// setPackage limits delivery to receivers in this app.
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
		} else {
			// This is the same error path as a missing file, taken when no file name was stored.
			adapter.downloadManager.completeDownload(item.getAppLink());
			int errorCode = -1;
			String errorMessage = "安装错误，安装文件不存在或格式错误，请重新下载!";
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
