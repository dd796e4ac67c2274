package com.net.ad;

import android.os.Handler;
import android.os.Message;

/**
 * 评论列表：22 缓存的评论，11 服务器的评论，33/-33 加载更多
 */
final class MessageHandler extends Handler {
	final CommentPanel panel;

	MessageHandler(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 22) {
			panel.modeFlag = 1;
			panel.loadComments("db");
			panel.modeFlag = 0;
		} else if (msg.what == 11) {
			panel.loadComments("service");
		} else if (msg.what == 33) {
			CommentPanel.onLoadMoreResult(panel, "succ");
		} else if (msg.what == -33) {
			CommentPanel.onLoadMoreResult(panel, "fail");
		}
	}
}
