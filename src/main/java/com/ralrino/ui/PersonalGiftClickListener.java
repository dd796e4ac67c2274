package com.ralrino.ui;

import android.view.View;
import android.widget.TextView;

import com.ralrino.activity.UGPersonalGiftActivity;

/*
 * 我的礼包加载失败：点击重新获取
 */
public final class PersonalGiftClickListener implements View.OnClickListener {
	final UGPersonalGiftActivity activity;

	public PersonalGiftClickListener(UGPersonalGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		((TextView) view).setText("最新数据加载中...");
		view.setEnabled(false);
		new PersonalGiftLoadThread(activity).start();
	}
}
