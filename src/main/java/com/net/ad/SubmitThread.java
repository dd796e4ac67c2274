/*
 * Runs FeedbackView.submitFeedback on its own thread with the content and contact captured at tap
 * time, so the network request stays off the main thread; the result returns through
 * FeedbackHandler.
 */
package com.net.ad;

final class SubmitThread extends Thread {
    final FeedbackView owner;
    final String content;
    final String contact;

    SubmitThread(FeedbackView feedbackView, String content, String contact) {
        this.owner = feedbackView;
        this.content = content;
        this.contact = contact;
    }

    @Override
    public final void run() {
        owner.submitFeedback(content, contact);
    }
}
