/*
 * Runs when the shake of a left pair cell's icon ends and starts the second stage. The adapter's
 * shakeView copy of the icon is added to a new full-screen layer on the activity window's decor
 * view, at the position SingleShakeStarter recorded before the shake. The copy then shrinks while
 * it moves toward TabHomeController.manageButton. The layer replaces the adapter's
 * overlayContainer reference, and VisibilityAnimationListener hides the copy once the flight ends.
 */
package com.net.ad;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class SingleShakeEndListener implements Animation.AnimationListener {
    final SingleShakeStarter starter;
    final int location[];

    SingleShakeEndListener(SingleShakeStarter singleshakestarter, int ai[]) {
        starter = singleshakestarter;
        location = ai;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    	AdGridAdapter adapter = starter.owner;
    	View view = starter.owner.shakeView;
    	int [] location = this.location;
    	adapter.overlayContainer = null;
        // Attaching to the decor view lets the copy move freely over the whole window, outside the
        // list's bounds.
        ViewGroup viewgroup = (ViewGroup)adapter.activity.getWindow().getDecorView();
        LinearLayout linearlayout = new LinearLayout(adapter.activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        linearlayout.setLayoutParams(params);
        linearlayout.setId(0x7fffffff);
        linearlayout.setBackgroundResource(0x106000d);
        viewgroup.addView(linearlayout);
        adapter.overlayContainer = linearlayout;
        adapter.overlayContainer.addView(view);
        // The recorded window coordinates serve as margins in the full-window layer, so the copy
        // starts exactly over the icon.
        int startX = location[0];
        int startY = location[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = startX;
        layoutParams.topMargin = startY;
        view.setLayoutParams(layoutParams);
        Rect rect = new Rect();
        TabHomeController.manageButton.getGlobalVisibleRect(rect);
        // Offset from the start point to a quarter of the way into the button. For example, button
        // top 1200, height 100 and icon y 400 give endY = 1200 - 400 + 25 = 825.
        int endX = rect.left - location[0] + rect.width() / 4;
        int endY = rect.top - location[1] + rect.height() / 4;
        // Shrinks to 20% size, pivoting at 20% of the view's own width and height; type 1 means
        // relative to self.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.2F, 1.0F, 0.2F, 1, 0.2F, 1, 0.2F);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        // Horizontal movement is linear and vertical movement accelerates, so the copy follows a
        // curve.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0.0F, endX, 0.0F, 0.0F);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setDuration(500L);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0.0F, 0.0F, 0.0F, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setDuration(500L);
        translateAnimationY.setFillAfter(true);
        // Passing false lets each child keep its own interpolator. All three children run for the
        // set's 500 ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimationY);
        animationSet.addAnimation(translateAnimationX);
        animationSet.setDuration(500L);
        view.startAnimation(animationSet);
        // The listener shows the copy while the set runs and makes it GONE when the set ends.
        animationSet.setAnimationListener(new VisibilityAnimationListener(adapter, view));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
