/*
 * Ties a view's visibility to an animation's run: the view becomes VISIBLE when the animation
 * starts and GONE when it ends, so the flying icon copy disappears and frees its space afterwards.
 */
package com.net.ad;

import android.view.View;
import android.view.animation.Animation;

final class VisibilityAnimationListener implements Animation.AnimationListener {
    final AdGridAdapter owner;
    final View view;

    VisibilityAnimationListener(AdGridAdapter adapter, View view1) {
        owner = adapter;
        view = view1;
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
