/*
 * Chains animations: when the animation it listens to ends, it starts AdFooterView's fly animation
 * on the owner's cover image with the stored ids; start and repeat do nothing.
 */
package com.net.ad;

import android.view.animation.Animation;

final class ListAnimationEndListener implements Animation.AnimationListener
{
    final ShakeAnimationStarter owner;
    final int[] ids;

    ListAnimationEndListener(ShakeAnimationStarter owner, int[] ids)
    {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        AdFooterView.startFlyAnimation(this.owner.owner, this.owner.owner.coverImage, this.ids);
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
