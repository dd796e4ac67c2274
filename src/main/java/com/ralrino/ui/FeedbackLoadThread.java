/*
 * Loads and parses a banner off the main thread for the feedback activity, then sends the parsed
 * string to the activity's handler as a message with what set to 100. If loading or parsing
 * throws, the message still goes out carrying the initial content.
 */
package com.ralrino.ui;

import android.os.Message;

import com.ralrino.activity.UGFeedbackActivity;

public final class FeedbackLoadThread extends Thread {

    final UGFeedbackActivity activity;

    public FeedbackLoadThread(UGFeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    public final void run() {
        String content = "";

        try {
             content = new DataParser().parseKefu(AdProviderFactory.createProvider(activity).loadBanner(activity));
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        Message message = UGFeedbackActivity.getHandler(activity).obtainMessage();
        message.what = 100;
        message.obj = content;

        UGFeedbackActivity.getHandler(activity).sendMessage(message);
    }
}
