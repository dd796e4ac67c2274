package com.net.ad;

/**
 * 评论列表显示缓存后，从服务器取最新的评论
 */
final class DelayedRefreshTask implements Runnable {
	final CommentPanel panel;

	DelayedRefreshTask(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		new CommentRefreshThread(panel).start();
	}
}
