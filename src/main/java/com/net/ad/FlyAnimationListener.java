package com.net.ad;

import android.view.View;
import android.view.animation.Animation;

final class FlyAnimationListener implements Animation.AnimationListener {
	final AdFooterView page;
	final View view;

	FlyAnimationListener(AdFooterView page, View view) {
		this.page = page;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}
}
