package com.net.ad;

import android.os.Message;

final class CommentSubmitThread extends Thread {
	
	final CommentView owner;
	
	CommentSubmitThread(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Message message = new Message();
		AdRequestBuilder provider = DownloadProviderFactory
				.createProvider(owner.activity);
		try {
			owner.result = provider.submitComment(owner.activity,
					owner.comment);
			if (owner.result != null) {
				String code = owner.result.getCode();
				if (code
						.equals("100")) {
					message.what = 11;
				} else {
					message.what = -11;
				}
			} else {
				message.what = -11;
			}
			owner.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -11;
			owner.handler.sendMessage(message);
		}
	}
}
