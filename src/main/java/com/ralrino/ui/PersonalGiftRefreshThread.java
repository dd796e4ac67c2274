package com.ralrino.ui;

import com.ralrino.activity.UGPersonalGiftActivity;

/*
 * 我的礼包：下一页
 */
public final class PersonalGiftRefreshThread extends Thread {
	final UGPersonalGiftActivity activity;

	public PersonalGiftRefreshThread(UGPersonalGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UGPersonalGiftActivity.getHelper(activity).loadPage(activity.handler,
				UGPersonalGiftActivity.getPageIndex(activity), 1);
	}
}
