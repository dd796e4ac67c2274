package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGPersonalGiftActivity;

/**
 * 我的礼包：11 / -11 第一页，22 / -22 下一页
 */
public final class PersonalGiftHandler extends Handler {
	final UGPersonalGiftActivity activity;

	public PersonalGiftHandler(UGPersonalGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			UGPersonalGiftActivity.setResponse(activity, (PagedListResult) msg.obj);
			UGPersonalGiftActivity.applyFirstPage(activity);
			break;
		case -11:
			UGPersonalGiftActivity.setResponse(activity, (PagedListResult) msg.obj);
			UGPersonalGiftActivity.showLoadError(activity);
			break;
		case 22:
			UGPersonalGiftActivity.setNextResponse(activity, (PagedListResult) msg.obj);
			UGPersonalGiftActivity.applyNextPage(activity);
			break;
		case -22:
			UGPersonalGiftActivity.rollbackPageIndex(activity);
			UGPersonalGiftActivity.setNextResponse(activity, null);
			UGPersonalGiftActivity.applyNextPage(activity);
			break;
		}
	}
}
