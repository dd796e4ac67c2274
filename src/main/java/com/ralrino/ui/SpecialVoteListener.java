package com.ralrino.ui;

import android.view.View;
import android.widget.Toast;

import com.ralrino.activity.UGSpeicalActivity;

/**
 * 专题的喜欢 / 不喜欢：1 喜欢，0 不喜欢，每个专题只评价一次
 */
public final class SpecialVoteListener implements View.OnClickListener {
	final UGSpeicalActivity activity;

	public SpecialVoteListener(UGSpeicalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (UGSpeicalActivity.queryLikeState(activity) != -1) {
			Toast.makeText(activity, "您已经评价过了", Toast.LENGTH_SHORT).show();
			return;
		}
		new FeedbackVoteThread(this, view == UGSpeicalActivity.getLikeView(activity) ? 1 : 0).start();
	}
}
