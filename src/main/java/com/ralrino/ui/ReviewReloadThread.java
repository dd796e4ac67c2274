/*
 * Background thread started by ReviewSubmitClickListener that requests the current review page
 * again for the product's game id, reaching the activity through its owner and delivering the
 * results to the activity's handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

final class ReviewReloadThread extends Thread {
	final ReviewSubmitClickListener owner;

	public final void run() {
		UGDetailActivity.getRequester(this.owner.activity)
				.requestReviews(UGDetailActivity.getHandler(this.owner.activity),
						UGDetailActivity.getProduct(this.owner.activity).getGameId(),
						UGDetailActivity.getReviewPage(this.owner.activity) + "");
	}

	ReviewReloadThread(final ReviewSubmitClickListener owner) {
		this.owner = owner;
	}
}
