package com.ralrino.ui;

import com.ralrino.activity.UGPersonalGiftActivity;

/*
 * 我的礼包：第一页
 */
public final class PersonalGiftLoadThread extends Thread {
	final UGPersonalGiftActivity activity;

	public PersonalGiftLoadThread(UGPersonalGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UGPersonalGiftActivity.getHelper(activity).loadPage(activity.handler, 1, 1);
	}
}
