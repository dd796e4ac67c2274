/*
 * Passes submit-button taps to FeedbackView.validateAndSubmit, which checks both fields and then
 * starts the upload.
 */
package com.net.ad;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final FeedbackView owner;

    SubmitClickListener(FeedbackView feedbackView) {
        this.owner = feedbackView;
    }

    @Override
    public final void onClick(View view) {
        owner.validateAndSubmit();
    }
}
