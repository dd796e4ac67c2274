/*
 * Sets the star label to a fixed message for each whole rating from 0 to 5.
 */
package com.net.ad;

import android.widget.RatingBar;

final class RatingChangeListener implements
		RatingBar.OnRatingBarChangeListener {

	final CommentView owner;

	RatingChangeListener(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void onRatingChanged(RatingBar rb, float rating,
			boolean whenFromUser) {
		// The rating is truncated to an int, and any value outside 0 to 5 leaves the label
		// unchanged.
		switch ((int) rating) {
		case 0:
			owner.starText.setText("请评分！");
			break;
		case 1:
			owner.starText.setText("弱爆了！");
			break;
		case 2:
			owner.starText.setText("没感觉！");
			break;
		case 3:
			owner.starText.setText("一般般！");
			break;
		case 4:
			owner.starText.setText("很强大！");
			break;
		case 5:
			owner.starText.setText("太棒了！");
			break;
		}
	}
}
