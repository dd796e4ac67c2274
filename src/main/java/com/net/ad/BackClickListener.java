/*
 * Closes the feedback screen when its back control is tapped. If a view holds focus, it first
 * hides the soft keyboard with flag 2 (HIDE_NOT_ALWAYS). It then waits 200 ms on the calling
 * thread and finishes the activity, and it still finishes if that wait is interrupted.
 */
package com.net.ad;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BackClickListener implements View.OnClickListener {
    final FeedbackView owner;

    BackClickListener(FeedbackView feedbackView) {
        this.owner = feedbackView;
    }

    @Override
    public final void onClick(View view) {
        if (owner.activity.getCurrentFocus() != null) {
            ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(owner.activity.getCurrentFocus().getWindowToken(), 2);
        }
        try {
            new Thread();
            Thread.sleep(200L);
            owner.activity.finish();
        } catch (InterruptedException e) {
            owner.activity.finish();
            e.printStackTrace();
        }
    }
}
