/*
 * Click listener that toggles the detail screen's review panel, hiding it when isReviewShown is
 * true and showing it otherwise, so repeated clicks alternate.
 */
package com.ralrino.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralrino.activity.UGDetailActivity;

public final class ReviewToggleClickListener implements OnClickListener {
	final UGDetailActivity activity;

	public final void onClick(View v) {
		if (UGDetailActivity.isReviewShown(activity))
			UGDetailActivity.hideReviews(activity);
		else
			UGDetailActivity.showReviews(activity);
	}

	public ReviewToggleClickListener(final UGDetailActivity activity) {
		this.activity = activity;
	}
}
