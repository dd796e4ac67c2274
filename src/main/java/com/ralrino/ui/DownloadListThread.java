/*
 * Background thread that wraps the SDK config's current request in a one-element list and passes
 * it, together with the activity, to sendShareLogs.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListThread extends Thread {
	final UGDetailActivity activity;

	@Override
	public final void run() {
		List list = new ArrayList();

		list.add(SdkConfig.getInstance().request);
		AppUtil.getInstance().sendShareLogs(activity, list);
	}

	public DownloadListThread(UGDetailActivity activity) {
		this.activity = activity;
	}
}
