package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGSpeicalActivity;

public final class SpecialProgressTask extends LoadMoreButton {
	final UGSpeicalActivity activity;

	public final void startLoad() {
		UGSpeicalActivity.requestLoadMore(activity);
	}

	public SpecialProgressTask(final UGSpeicalActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
