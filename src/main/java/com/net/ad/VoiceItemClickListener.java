package com.net.ad;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 选一条语音识别结果：搜索它
 */
public final class VoiceItemClickListener implements AdapterView.OnItemClickListener {
	final JZADSearchActivity activity;
	final Dialog dialog;

	public VoiceItemClickListener(JZADSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		JZADSearchActivity.getSearchInput(activity).setText(String.valueOf(JZADSearchActivity.getVoiceResults(activity).get(position)));
		JZADSearchActivity.getSearchInput(activity).requestFocus();
		activity.submitSearch();
	}
}
