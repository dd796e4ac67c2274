/*
 * Click handler that checks three outcomes in order: if the activity needs a reload, the review
 * data is fetched again on a ReviewReloadThread; otherwise, if the app is installed, the review
 * screen opens; otherwise a toast appears.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ralrino.activity.UGDetailActivity;
import com.ralrino.activity.UGUserReviewActivity;

public final class ReviewSubmitClickListener implements OnClickListener {
	final UGDetailActivity activity;

	public final void onClick(View v) {
		if (UGDetailActivity.needsReload(activity)) {
			// The reload branch comes first even when the app is installed, so the review screen
			// does not open on that click.
			new ReviewReloadThread(ReviewSubmitClickListener.this).start();
		} else if (activity.isInstalled()) {
			Intent myIntent = new Intent(activity,
					UGUserReviewActivity.class);
			myIntent.putExtra("adid", UGDetailActivity.getProduct(activity).getGameId());
			myIntent.putExtra("reviewcue",
					UGDetailActivity.getReviewCue(activity));
			activity.startActivityForResult(myIntent, 0);
		} else
			Toast.makeText(activity, "亲！下载安装后才能评论哦～",
					Toast.LENGTH_SHORT).show();
	}

	public ReviewSubmitClickListener(final UGDetailActivity activity) {
		this.activity = activity;
	}
}
