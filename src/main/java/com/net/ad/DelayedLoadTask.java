package com.net.ad;

/**
 * 分类页显示后开始取分类
 */
final class DelayedLoadTask implements Runnable {
	final CategoryPage page;

	DelayedLoadTask(CategoryPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		new CategoryLoadThread(page).start();
	}
}
