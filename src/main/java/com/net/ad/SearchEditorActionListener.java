package com.net.ad;

import android.view.KeyEvent;
import android.widget.TextView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 输入法的搜索键
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final JZADSearchActivity activity;

	public SearchEditorActionListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		activity.submitSearch();
		return true;
	}
}
