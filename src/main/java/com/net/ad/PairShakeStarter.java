/*
 * Starts the fly-to-tab effect for a right pair cell when onResult is called. It records the
 * icon's window position and copies the icon's current image into a new ImageView, kept as the
 * adapter's shakeView. It then attaches the "jzad_30_shake_x" animation to the icon.
 * PairShakeEndListener receives the recorded position and continues once the shake ends.
 */
package com.net.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class PairShakeStarter implements Callback {
    final AdGridAdapter owner;
    final ImageView icon;

    PairShakeStarter(AdGridAdapter adapter, ImageView imageview) {
        owner = adapter;
        icon = imageview;
    }

    @Override
    public final void onResult() {
        int location[] = new int[2];
        icon.getLocationInWindow(location);
        owner.shakeView = new ImageView(owner.activity);
        android.graphics.drawable.Drawable drawable = icon.getDrawable();
        Bitmap bm = AdGridAdapter.drawableToBitmap(drawable);
        owner.shakeView.setImageBitmap(bm);
        icon.setImageBitmap(bm);
        Activity activity = owner.activity;
        Activity resourceActivity = owner.activity;
        Animation anim = AnimationUtils.loadAnimation(activity, AdViewUtil.getAnimId(resourceActivity, "jzad_30_shake_x"));
        icon.setAnimation(anim);
        anim.setAnimationListener(new PairShakeEndListener(this, location));
    }
}
