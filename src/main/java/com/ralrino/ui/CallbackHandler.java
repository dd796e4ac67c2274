package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 个人消息的回复（消息 111）交给主界面
 */
public final class CallbackHandler extends Handler {
	private final ResultConsumer consumer;

	public CallbackHandler(ResultConsumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 111) {
			consumer.accept(msg.obj);
		}
	}
}
