/*
 * Background thread that requests the current review page for the product's game id, sending the
 * page number as a string, with the results delivered to the activity's handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailReviewLoadThread extends Thread {
	final UGDetailActivity activity;

	public final void run() {
		// getProduct must return a product before start is called, since its game id is read here.
		UGDetailActivity.getRequester(activity).requestReviews(
				UGDetailActivity.getHandler(activity),
				UGDetailActivity.getProduct(activity).getGameId(),
				UGDetailActivity.getReviewPage(activity) + "");
	}

	public DetailReviewLoadThread(final UGDetailActivity activity) {
		this.activity = activity;
	}
}
