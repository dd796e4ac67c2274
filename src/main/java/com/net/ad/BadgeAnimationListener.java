/*
 * Completes the badge pop started by AppIconAdapter: when the shrink-to-zero scale ends, it shows
 * the badge again with the same count and scales it back from zero to full width.
 */
package com.net.ad;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class BadgeAnimationListener implements Animation.AnimationListener {
	final AppIconAdapter adapter;
	final TextView badgeView;
	final int count;

	BadgeAnimationListener(AppIconAdapter adapter, TextView badgeView, int count) {
		this.adapter = adapter;
		this.badgeView = badgeView;
		this.count = count;
	}
	
	public void onAnimationEnd(Animation animation) {
		// Visibility and text are set again before the grow animation, so the badge shows the
		// count while it expands.
		badgeView.setVisibility(View.VISIBLE);
		badgeView.setText(count + "");
		TextView textView = badgeView; 		
		Animation zoomAnimation = AppIconAdapter.createZoomAnimation(0.0f, 1.0f);
		textView.startAnimation(zoomAnimation);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
	
}
