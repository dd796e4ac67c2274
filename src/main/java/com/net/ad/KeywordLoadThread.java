package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 取热门关键字
 */
public final class KeywordLoadThread extends Thread {
	final JZADSearchActivity activity;

	public KeywordLoadThread(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadKeywordSuggestions();
	}
}
