/*
 * Runnable that hides the activity's letter hint, but only while the activity's listPosition is 0;
 * at any other value the hint stays as it is.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class HintHideTask implements Runnable {
    final KcContactsSelectActivity activity;

    private HintHideTask(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    HintHideTask(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final void run() {
        if (this.activity.listPosition == 0) {
            this.activity.charHintView.setVisibility(View.INVISIBLE);
        }
    }
}
