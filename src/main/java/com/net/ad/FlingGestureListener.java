package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 在热门关键字上滑动：换一批关键字
 */
public final class FlingGestureListener implements SwipeListener {
	final JZADSearchActivity activity;

	public FlingGestureListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSwipe(int direction) {
		if (JZADSearchActivity.getSearchMode(activity) == 0 && JZADSearchActivity.keywordSuggestions != null) {
			JZADSearchActivity.getKeywordFlow(activity).clear();
			JZADSearchActivity.fillKeywordFlow(JZADSearchActivity.getKeywordFlow(activity), JZADSearchActivity.keywordSuggestions);
			JZADSearchActivity.getKeywordFlow(activity).setMode(1);
		}
	}
}
