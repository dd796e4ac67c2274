package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGPersonalMsgActivity;

public final class PersonalMsgProgressTask extends LoadMoreButton {
	final UGPersonalMsgActivity activity;

	public final void startLoad() {
		UGPersonalMsgActivity.startNextPage(activity);
	}

	public PersonalMsgProgressTask(final UGPersonalMsgActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
