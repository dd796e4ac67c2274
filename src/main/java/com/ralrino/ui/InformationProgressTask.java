package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGActInformationActivity;

public final class InformationProgressTask extends LoadMoreButton {
	final UGActInformationActivity activity;

	public InformationProgressTask(UGActInformationActivity activity, ProgressBar bar, Button button) {
		super(bar, button);
		this.activity = activity;
	}

	@Override
	public final void startLoad() {
		UGActInformationActivity.startLoadMore(activity);
	}
}
