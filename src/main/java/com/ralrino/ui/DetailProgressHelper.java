/*
 * LoadMoreButton for the detail screen's review list: the superclass gets the progress bar and the
 * button, and startLoad asks the activity to load more reviews.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGDetailActivity;

public final class DetailProgressHelper extends LoadMoreButton {
	final UGDetailActivity activity;

	public final void startLoad() {
		UGDetailActivity.loadMoreReviews(this.activity);
	}

	public DetailProgressHelper(final UGDetailActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
