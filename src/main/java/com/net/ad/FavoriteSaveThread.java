/*
 * Runs AdViewUtil.requestAdList with the owner's context and its list on its own thread, then
 * clears that same list, so the caller must not reuse it after start().
 */
package com.net.ad;

import android.content.Context;

import java.util.List;

final class FavoriteSaveThread extends Thread {
	private final List adList;
	private final DownloadController owner;

	FavoriteSaveThread(DownloadController controller, List list) {
		super();
		this.owner = controller;
		this.adList = list;
	}

	public final void run() {
		AdViewUtil resourceHelper = this.owner.resourceHelper;
		Context context = this.owner.context;
		AdViewUtil.requestAdList(context, this.adList);
		this.adList.clear();
	}
}
