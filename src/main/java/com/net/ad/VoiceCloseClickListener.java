package com.net.ad;

import android.app.Dialog;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 关闭语音识别结果
 */
public final class VoiceCloseClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;
	final Dialog dialog;

	public VoiceCloseClickListener(JZADSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
