package com.net.ad;

import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 语音搜索按钮
 */
public final class VoiceSearchClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public VoiceSearchClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		JZADSearchActivity.startVoiceSearch(activity);
	}
}
