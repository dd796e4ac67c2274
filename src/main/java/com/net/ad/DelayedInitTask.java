package com.net.ad;

/**
 * 分类列表显示后开始取关键字
 */
final class DelayedInitTask implements Runnable {
	final SortFragment fragment;

	DelayedInitTask(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		new SortLoadThread(fragment).start();
	}
}
