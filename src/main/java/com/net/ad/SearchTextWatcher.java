package com.net.ad;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 有输入时显示搜索按钮与清除图标，没有输入时显示语音按钮
 */
public final class SearchTextWatcher implements TextWatcher {
	final JZADSearchActivity activity;

	public SearchTextWatcher(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		boolean empty = s.length() == 0;
		JZADSearchActivity.getSearchKeyButton(activity).setVisibility(empty ? View.GONE : View.VISIBLE);
		JZADSearchActivity.getVoiceButton(activity).setVisibility(empty ? View.VISIBLE : View.GONE);
		JZADSearchActivity.getSearchInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null,
				empty ? null : JZADSearchActivity.getClearDrawable(activity), null);
	}
}
