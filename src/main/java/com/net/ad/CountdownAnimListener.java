/*
 * When the previous animation ends, shows the text view with its count and starts the animation
 * TabHomeController.createScaleAnimation builds from 0.0 to 1.0.
 */
package com.net.ad;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class CountdownAnimListener implements Animation.AnimationListener {
	final TabHomeController owner;
	final TextView view;
	final int count;

	CountdownAnimListener(TabHomeController tabHomeController,
			TextView textView, int i) {
		owner = tabHomeController;
		view = textView;
		count = i;
	}

	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.VISIBLE);
		// Concatenation turns the int into text, so a count of 3 shows as "3".
		view.setText("" + count);
		view.startAnimation(TabHomeController.createScaleAnimation(0.0F, 1.0F));
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
