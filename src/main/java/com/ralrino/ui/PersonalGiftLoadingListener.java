package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGPersonalGiftActivity;

/*
 * 我的礼包加载更多监听器
 */
public final class PersonalGiftLoadingListener implements OnLoadMoreListener {
	final UGPersonalGiftActivity activity;

	public PersonalGiftLoadingListener(UGPersonalGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		UGPersonalGiftActivity.getLoadMoreButton(activity).setText("正在加载中. . .");
		UGPersonalGiftActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		UGPersonalGiftActivity.startNextPage(activity);
	}
}
