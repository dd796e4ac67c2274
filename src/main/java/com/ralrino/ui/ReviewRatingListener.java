package com.ralrino.ui;

import android.widget.RatingBar;

import com.ralrino.activity.UGUserReviewActivity;

/**
 * Stores a changed rating in the activity truncated to an int, e.g. 3.5 becomes 3, then shows the
 * label for the stored value. It acts the same whether or not the user made the change.
 */
public final class ReviewRatingListener implements RatingBar.OnRatingBarChangeListener {
   final UGUserReviewActivity activity;

   public ReviewRatingListener(UGUserReviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      UGUserReviewActivity.setRating(this.activity, (int)rating);
      UGUserReviewActivity.showRatingLabel(this.activity, UGUserReviewActivity.getRating(this.activity));
   }
}
