/*
 * Submits a user's rating and review text on a background thread and reports back through the
 * activity's handler. It reads the ad id, rating and input text from UGUserReviewActivity and
 * sends them through the data source and DataParser.sendReview. On code "100" it copies the
 * returned star counts and score into an AppInfo, returns that AppInfo as the activity result and
 * finishes. Every path ends with a what 0 message whose obj is the toast text.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.ralrino.activity.UGUserReviewActivity;

public final class ReviewSubmitThread extends Thread {
   final UGUserReviewActivity activity;

   public ReviewSubmitThread(UGUserReviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Looper.prepare();
      AbstractDataSource dataSource = AdProviderFactory.createProvider(this.activity);

      try {
         UGUserReviewActivity reviewActivity = this.activity;
         String adId = UGUserReviewActivity.getAdId(this.activity);
         String rating = String.valueOf(UGUserReviewActivity.getRating(this.activity));
         String content = UGUserReviewActivity.getReviewInput(this.activity).getText().toString();
         // The provider comes from AdProviderFactory for this activity, unlike the GameStoreApi
         // used by the vote and report threads.
         ProductResult response = (new DataParser()).sendReview(reviewActivity, dataSource.loadReviewSubmission(reviewActivity, adId, rating, content));
         String toastText;
         if("100".equals(response.getCode())) {
            AppInfo review = new AppInfo();
            review.setOneStarCount(response.getProduct().getOneStarCount());
            review.setTwoStarCount(response.getProduct().getTwoStarCount());
            review.setThreeStarCount(response.getProduct().getThreeStarCount());
            review.setFourStarCount(response.getProduct().getFourStarCount());
            review.setFiveStarCount(response.getProduct().getFiveStarCount());
            review.setStarScore(response.getProduct().getStarScore());
            review.setStarPeopleCount(response.getProduct().getStarPeopleCount());
            toastText = "评分成功!";
            Intent intent = new Intent();
            intent.putExtra("review", review);
            intent.putExtra("reviewstar", UGUserReviewActivity.getRating(this.activity));
            intent.putExtra("reviewtime", System.currentTimeMillis());
            intent.putExtra("reviewcontent", UGUserReviewActivity.getReviewInput(this.activity).getText().toString());
            // -1 is RESULT_OK. The extras carry the new rating summary, the chosen stars, the
            // submit time in milliseconds and the review text read again from the input.
            this.activity.setResult(-1, intent);
            this.activity.finish();
         } else {
            // Any other code shows the response's own message as the toast text.
            toastText = response.getMessage();
         }

         Message message = Message.obtain(this.activity.handler);
         message.what = 0;
         message.obj = toastText;
         message.sendToTarget();
      } catch (Exception e) {
         e.printStackTrace();
         Message message = Message.obtain(this.activity.handler);
         message.what = 0;
         message.obj = "评分失败!";
         message.sendToTarget();
      }

      Looper.myLooper().quit();
      Looper.loop();
   }
}
