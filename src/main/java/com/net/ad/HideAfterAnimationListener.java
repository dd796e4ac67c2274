/*
 * Animation listener that hides a text view once its animation finishes; start and repeat are
 * no-ops.
 */
package com.net.ad;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.net.appshop.comp.view.JZADSearchKeywordFlow;

public final class HideAfterAnimationListener implements Animation.AnimationListener
{
    final JZADSearchKeywordFlow flow;
    final TextView view;

    public HideAfterAnimationListener(JZADSearchKeywordFlow flow, TextView view)
    {
        this.flow = flow;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Clickability is removed as well as visibility, so the view stays inert if something
        // makes it visible again.
        this.view.setOnClickListener(null);
        this.view.setClickable(false);
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
