/*
 * Hides the letter overlay when run, but only while the activity's scrollState field is 0;
 * otherwise the overlay stays as it is.
 */
package com.quadalor.activity.contacts;

import android.view.View;

final class HideDelayedRunnable implements Runnable {
    final KcContactsListActivity activity;
    @Override
    public final void run() {
        if (activity.scrollState == 0) {
            activity.letterOverlay.setVisibility(View.INVISIBLE);
        }
    }

    HideDelayedRunnable(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
