/*
 * Repeats the load that ActivityLoadThread performs for a UGSpeicalActivity. It turns a key id of
 * -1 into a null key, reads the request count, and passes both with the UI handler to the
 * activity's ActivityHelper loader.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGSpeicalActivity;

public final class RefreshLoadThread extends Thread {
   final UGSpeicalActivity activity;

   public RefreshLoadThread(UGSpeicalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      String keyId = null;
      if(UGSpeicalActivity.getKeyId(this.activity) != -1) {
         keyId = String.valueOf(UGSpeicalActivity.getKeyId(this.activity));
      }

      ActivityHelper loader = UGSpeicalActivity.getDataLoader(this.activity);
      UGSpeicalActivity.getDetailInfo(this.activity);
      int requestCount = UGSpeicalActivity.getRequestCount(this.activity);
      UGSpeicalActivity.getDataManager(this.activity);
      loader.load(keyId, requestCount, UGSpeicalActivity.getUiHandler(this.activity));
   }
}
