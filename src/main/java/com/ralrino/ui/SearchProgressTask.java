package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGSearchActivity;

public final class SearchProgressTask extends LoadMoreButton {
	final UGSearchActivity activity;

	public final void startLoad() {
		UGSearchActivity.requestLoadMore(activity);
	}

	public SearchProgressTask(final UGSearchActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
