/*
 * Shows the outcome of a review submission on the UI thread. A what 0 message re-enables the
 * submit button and shows the String in obj as a short toast; other codes do nothing.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralrino.activity.UGUserReviewActivity;

public final class ReviewHandler extends Handler {
   final UGUserReviewActivity activity;

   public ReviewHandler(UGUserReviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         UGUserReviewActivity.getSubmitButton(this.activity).setEnabled(true);
         // obj must be a String; ReviewSubmitThread sets one on each message it sends.
         String text = (String)message.obj;
         Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
      default:
      }
   }
}
