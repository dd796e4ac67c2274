package com.net.ad;

/**
 * 评论列表加载下一页
 */
final class CommentLoadThread extends Thread {
	final CommentPanel panel;

	CommentLoadThread(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		CommentPanel.requestMoreComments(panel);
	}
}
