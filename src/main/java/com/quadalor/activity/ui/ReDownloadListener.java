/*
 * Dialog button that forces a fresh download of the stored URL: downloadApk with isException true
 * deletes any cached copy and posts the download without a second prompt.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

final class ReDownloadListener implements DialogInterface.OnClickListener {
	final MoreListAdapter adapter;
	private String url;
	private boolean needStart;

	public ReDownloadListener(MoreListAdapter adapter,String url, boolean needStart) {
		this.adapter = adapter;
		this.url = url;
		this.needStart = needStart;
	}
	public final void onClick(DialogInterface dialog, int which) {
	    adapter.downloadApk(this.url, true, this.needStart);
	}
}
