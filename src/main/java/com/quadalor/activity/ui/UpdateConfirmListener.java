package com.quadalor.activity.ui;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MoreItemClickListener2 parent;
	private final String apkPath;

	UpdateConfirmListener(MoreItemClickListener2 parent, String apkPath) {
		this.parent = parent;
		this.apkPath = apkPath;
	}
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.openPluginActivity(this.apkPath, parent.adapter.activity.mContext);
	}
}
