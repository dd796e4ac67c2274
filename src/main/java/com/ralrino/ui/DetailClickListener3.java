package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGDetailActivity;

public final class DetailClickListener3 implements View.OnClickListener {
	final UGDetailActivity activity;

	public DetailClickListener3(UGDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		UGDetailActivity.shareApp(this.activity, this.activity, UGDetailActivity.getAppInfo(this.activity));
	}
}
