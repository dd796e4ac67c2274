/*
 * Submits a user's feedback from UGFeedbackActivity off the UI thread and reports the outcome to
 * the activity's handler. It reads the problem and contact type codes from the activity, sends
 * them with the content and contact text through the provider, and lets DataParser judge the
 * response.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGFeedbackActivity;

public final class FeedbackThread extends Thread {
	final UGFeedbackActivity activity;
	final String content;
	final String contact;

	public FeedbackThread(final UGFeedbackActivity activity, final String content, final String contact) {
		this.activity = activity;
		this.content = content;
		this.contact = contact;
	}

	@Override
	public final void run() {
		// Stays false if any step throws, so an exception is reported the same way as a rejected
		// submission.
		boolean success = false;

		try {
			AbstractDataSource ds = AdProviderFactory.createProvider(this.activity);
			UGFeedbackActivity feedbackActivity = this.activity;
			int problemType = UGFeedbackActivity.getProblemTypeCode(this.activity);
			String feedbackContent = this.content;
			int contactType = UGFeedbackActivity.getContactTypeCode(this.activity);
			String feedbackContact = this.contact;
			DataParser dataParser = new DataParser();
			String response = ds.loadFilteredPage(feedbackActivity, problemType, feedbackContent, contactType, feedbackContact);
			success = dataParser.isSuccess(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 200 signals success and 201 failure; both are empty messages carrying no payload.
		if (success) {
			UGFeedbackActivity.getHandler(this.activity).sendEmptyMessage(200);
		} else {
			UGFeedbackActivity.getHandler(this.activity).sendEmptyMessage(201);
		}

	}
}
