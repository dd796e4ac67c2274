/*
 * Shows a checking-version progress dialog, then posts message 0 to the activity's base handler
 * two seconds later, leaving the rest to that handler.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.youhuidianhua.R;

final class UpgradeCheckClickListener implements View.OnClickListener {

    final KcUpgradeActivity activity;

    UpgradeCheckClickListener(KcUpgradeActivity upgradeActivity) {
        this.activity = upgradeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadProgressDialog(activity.getResources().getString(R.string.upgrade_checking_version));
        activity.mBaseHandler.sendEmptyMessageDelayed(0, 2000);
    }
}
