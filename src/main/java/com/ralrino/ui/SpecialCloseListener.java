package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGSpeicalActivity;

public final class SpecialCloseListener implements View.OnClickListener {
	final UGSpeicalActivity activity;

	public SpecialCloseListener(UGSpeicalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
