package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGPersonalMsgActivity;

/*
 * 消息中心加载更多监听器
 */
public final class PersonalMsgLoadingListener implements OnLoadMoreListener {
	final UGPersonalMsgActivity activity;

	public PersonalMsgLoadingListener(UGPersonalMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		UGPersonalMsgActivity.getLoadMoreButton(activity).setText("正在加载中. . .");
		UGPersonalMsgActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		UGPersonalMsgActivity.startNextPage(activity);
	}
}
