/*
 * Reacts to package install and removal broadcasts by matching the package against download tasks
 * held in a TaskRegistry. An install is looked up by the key "package,versionCode" of the
 * installed package, so only a task with that same version is told it was installed and reported.
 * A removal that is not part of a replace scans the task list for the package name and removes the
 * first match through the registry.
 */
package com.ralrino.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ralrino.report.AppReporter;

import java.util.Iterator;

final class PackageChangeReceiver extends BroadcastReceiver {
	final TaskRegistry manager;

	private PackageChangeReceiver(TaskRegistry registry) {
		super();
		manager = registry;
	}

	/**
	 * The byte argument is ignored; it only gives this constructor a different signature from the
	 * private one.
	 */
	PackageChangeReceiver(TaskRegistry registry, byte marker) {
		this(registry);
	}

	public final void onReceive(Context context, Intent intent) {
		try {
			// strip the "package:" scheme prefix from the data URI
			String packageName = intent.getDataString().substring(8, intent.getDataString().length());
			String key = null;
			if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
				key = packageName + "," + packageInfo.versionCode;
				if (manager.taskMap.containsKey(key)) {
					DownloadTask downloadInfo = (DownloadTask) manager.taskMap.get(key);
					downloadInfo.onInstalled(context);
					AppReporter.sendInstallReport(context, packageName);
				}
			} else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED") && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
				Iterator iterator = manager.taskList.iterator();
				while (iterator.hasNext()) {
					DownloadTask downloadInfo = (DownloadTask) iterator.next();
					if (packageName.equals(downloadInfo.packageName)) {
						key = downloadInfo.packageName + "," + downloadInfo.versionCode;
						break;
					}
				}

				if (!TextUtils.isEmpty(key) && manager.taskMap.containsKey(key)) {
					TaskRegistry.removeTask(manager, context, (DownloadTask) manager.taskMap.get(key));
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
