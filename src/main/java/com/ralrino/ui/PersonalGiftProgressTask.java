package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGPersonalGiftActivity;

public final class PersonalGiftProgressTask extends LoadMoreButton {
	final UGPersonalGiftActivity activity;

	public final void startLoad() {
		UGPersonalGiftActivity.startNextPage(activity);
	}

	public PersonalGiftProgressTask(final UGPersonalGiftActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
