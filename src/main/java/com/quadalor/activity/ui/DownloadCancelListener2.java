package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class DownloadCancelListener2 implements DialogInterface.OnClickListener {
	final MoreListAdapter adapter;

	DownloadCancelListener2(MoreListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(this.adapter.activity.mContext, "loadingcancle");
		dialog.dismiss();
	}
}
