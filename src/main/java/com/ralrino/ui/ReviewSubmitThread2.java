package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

final class ReviewSubmitThread2 extends Thread {
	final ReviewSubmitClickListener owner;

	public final void run() {
		UGDetailActivity.getRequester(this.owner.activity)
				.requestReviews(UGDetailActivity.getHandler(this.owner.activity),
						UGDetailActivity.getProduct(this.owner.activity).getAppName(),
						UGDetailActivity.getReviewPage(this.owner.activity) + "");
	}

	ReviewSubmitThread2(final ReviewSubmitClickListener owner) {
		this.owner = owner;
	}
}
