/*
 * Dialog button handler that launches the installed app described by the stored PackageInfo
 * through the adapter's launchApp.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;

final class LaunchPackageListener implements DialogInterface.OnClickListener {
	final MoreListAdapter adapter;
	PackageInfo info;
	
	public LaunchPackageListener(MoreListAdapter adapter,PackageInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.launchApp(this.info);
	}
}
