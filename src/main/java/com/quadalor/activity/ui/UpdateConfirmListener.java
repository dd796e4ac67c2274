/*
 * Dialog button that keeps the cached plugin APK despite a version mismatch and opens it through
 * the parent listener's adapter.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MoreAppItemClickListener parent;
	private final String apkPath;

	UpdateConfirmListener(MoreAppItemClickListener parent, String apkPath) {
		this.parent = parent;
		this.apkPath = apkPath;
	}
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.openPluginActivity(this.apkPath, parent.adapter.activity.mContext);
	}
}
