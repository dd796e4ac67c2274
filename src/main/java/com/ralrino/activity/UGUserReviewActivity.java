/*
 * Collects a star rating and review text for the item whose id arrives as "adid"; "reviewcue"
 * becomes the input hint. Submit disables the button, reads the rating bar and starts
 * ReviewSubmitThread unless the rating is 0. Rating changes go to ReviewRatingListener, and the
 * public handler is a ReviewHandler bound to this activity. The back key and the back layout both
 * return RESULT_CANCELED. Static accessors expose the private fields to those helper classes.
 */
package com.ralrino.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.ReviewHandler;
import com.ralrino.ui.ReviewRatingListener;
import com.ralrino.ui.ReviewSubmitThread;

/**
 * <p>
 * Title: UGUserReviewActivity.java
 * </p>
 * <p>
 * Description: 评论Activity
 * </p>
 */
public class UGUserReviewActivity extends Activity implements View.OnClickListener {

	/**
	 * Public, so the helper classes that take this activity can post to it.
	 */
	public Handler handler = new ReviewHandler(this);

	private String adId;
	private String reviewCue;
	/**
	 * Default of 5 is also the bar's starting value; onClick overwrites it with the bar's value
	 * before each submit.
	 */
	private int rating = 5;

	private AppUtil resourceHelper;
	private LinearLayout backLayout;
	private TextView ratingLabel;
	private Button submitButton;
	private EditText reviewInput;
	private RatingBar ratingBar;

	public static int getRating(UGUserReviewActivity review) {
		return review.rating;
	}

	public static int setRating(UGUserReviewActivity review, int rating) {
		review.rating = rating;
		return review.rating;
	}

	public static String getAdId(UGUserReviewActivity review) {
		return review.adId;
	}

	/**
	 * Ratings 0 and 1 share the same text, and a value outside 0 to 5 leaves the label unchanged.
	 */
	public static void showRatingLabel(UGUserReviewActivity review, int rating) {
		switch (rating) {
		case 0:
			review.ratingLabel
					.setText("\u4e0d\u559c\u6b22");
			break;
		case 1:
			review.ratingLabel
					.setText("\u4e0d\u559c\u6b22");
			break;
		case 2:
			review.ratingLabel
					.setText("\u8fd8\u884c");
			break;
		case 3:
			review.ratingLabel
					.setText("\u63a8\u8350");
			break;
		case 4:
			review.ratingLabel
					.setText("\u529b\u8350");
			break;
		case 5:
			review.ratingLabel
					.setText("\u5fc5\u73a9");
			break;
		}
	}

	public static EditText getReviewInput(UGUserReviewActivity review) {
		return review.reviewInput;
	}

	public static Button getSubmitButton(UGUserReviewActivity review) {
		return review.submitButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adId = getIntent().getStringExtra("adid");
		reviewCue = getIntent().getStringExtra("reviewcue");

		resourceHelper = AppUtil.getInstance();

		setContentView(resourceHelper.inflateLayout(UGUserReviewActivity.this,
				"ux_game_userreviews"));

		backLayout = (LinearLayout) resourceHelper.findViewByName(this,
				"lay_back", getWindow().getDecorView());
		backLayout.setOnClickListener(this);
		backLayout.setVisibility(View.VISIBLE);
		submitButton = (Button) resourceHelper.findViewByName(this, "sendup",
				getWindow().getDecorView());
		ratingBar = (RatingBar) resourceHelper.findViewByName(this,
				"ux_game_userstar", getWindow().getDecorView());
		// The bar starts at the default rating of 5.
		ratingBar.setRating(rating);
		ratingLabel = (TextView) resourceHelper.findViewByName(this,
				"ux_game_review", getWindow().getDecorView());
		reviewInput = (EditText) resourceHelper.findViewByName(this,
				"ux_game_edit", getWindow().getDecorView());
		reviewInput.setHint(reviewCue);
		submitButton.setOnClickListener(this);
		ratingBar.setOnRatingBarChangeListener(new ReviewRatingListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == backLayout.getId()) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (view.getId() == submitButton.getId()) {
			submitButton.setEnabled(false);
			// The cast drops any fraction, so a bar value of 3.5 becomes 3.
			rating = (int) ratingBar.getRating();
			// When the rating is 0, no thread starts and the button stays disabled.
			if (rating != 0) {
				new ReviewSubmitThread(this).start();
			}
		}
	}
}
