package com.net.ad;

final class CommentRefreshThread extends Thread {
	final CommentPanel panel;

	CommentRefreshThread(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		CommentPanel.requestComments(panel);
	}
}
