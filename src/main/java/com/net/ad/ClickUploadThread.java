/*
 * Passes its list, with the owner's context, to AdViewUtil.fetchAdListAndSync on its own thread,
 * then clears that same list; if the call throws, the list is not cleared.
 */
package com.net.ad;

import android.content.Context;

import java.util.List;

final class ClickUploadThread extends Thread {
	private final List adList;
	private final DownloadController owner;

	ClickUploadThread(DownloadController controller, List list) {
		super();
		this.owner = controller;
		this.adList = list;
	}

	public final void run() {
		AdViewUtil resourceHelper = this.owner.resourceHelper;
		Context context = this.owner.context;
		AdViewUtil.fetchAdListAndSync(context, this.adList);
		this.adList.clear();
	}
}
