/*
 * Handles a dialog button in settings by opening KcUpdatePwdActivity.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;
import android.content.Intent;

final class UpdatePwdDialogListener implements DialogInterface.OnClickListener {
    private KcSettingActivity activity = null;

    UpdatePwdDialogListener(KcSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent updatePwdIntent = new Intent();
        updatePwdIntent.setClass(activity.mContext, KcUpdatePwdActivity.class);
        // Passes isUpdatePwdTip as true, which the personal-screen path to the same activity does
        // not set.
        updatePwdIntent.putExtra("isUpdatePwdTip", true);
        activity.startActivity(updatePwdIntent);
    }
}
