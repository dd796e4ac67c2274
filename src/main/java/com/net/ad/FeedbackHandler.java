/*
 * Reports a feedback submission on the thread that created the handler. Message 11 thanks the user
 * and closes the activity, while -11 shows a failure toast and leaves the form open for another
 * try.
 */
package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FeedbackHandler extends Handler {
    final FeedbackView owner;

    FeedbackHandler(FeedbackView feedbackView) {
        this.owner = feedbackView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 11) {
            Toast.makeText(owner.activity, "感谢您的反馈，我们会及时处理！", Toast.LENGTH_SHORT).show();
            owner.activity.finish();
        } else if (message.what == -11) {
            Toast.makeText(owner.activity, "反馈失败", Toast.LENGTH_SHORT).show();
        }
    }
}
