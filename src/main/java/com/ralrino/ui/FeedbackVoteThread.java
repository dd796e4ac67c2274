/*
 * Sends a like or dislike vote for the activity's key id on a background thread. It reports back
 * to the activity's UI handler with a what 0 message. arg1 holds the vote index on success and -1
 * otherwise. arg2 carries the current request count, so FeedbackHandler writes back the same
 * value.
 */
package com.ralrino.ui;

import android.os.Message;

import com.ralrino.activity.UGSpeicalActivity;

final class FeedbackVoteThread extends Thread {
   final SpecialVoteListener listener;
   final int index;

   FeedbackVoteThread(SpecialVoteListener listener, int index) {
      this.listener = listener;
      this.index = index;
   }

   @Override
   public final void run() {
      AbstractDataSource dataSource = new GameStoreApi();

      try {
         String code = (new DataParser()).sendChooseSubjectClick(dataSource.loadPagedData(UGSpeicalActivity.getHostActivity(this.listener.activity), Integer.valueOf(UGSpeicalActivity.getKeyId(this.listener.activity)), this.index)).getCode();
         // Only code "100" counts as success; the like state is saved after the message has been
         // queued.
         if(code.equals("100")) {
            Message message = Message.obtain(UGSpeicalActivity.getUiHandler(this.listener.activity));
            message.what = 0;
            message.arg1 = this.index;
            message.arg2 = UGSpeicalActivity.getRequestCount(this.listener.activity);
            message.sendToTarget();
            UGSpeicalActivity.saveLikeState(this.listener.activity, this.index);
         } else {
            Message message = Message.obtain(UGSpeicalActivity.getUiHandler(this.listener.activity));
            message.what = 0;
            message.arg1 = -1;
            message.arg2 = UGSpeicalActivity.getRequestCount(this.listener.activity);
            message.sendToTarget();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
