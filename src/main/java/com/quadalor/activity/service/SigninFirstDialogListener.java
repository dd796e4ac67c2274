/*
 * Asks the sign-in activity to show its dialog with id 2 through showDialog.
 */
package com.quadalor.activity.service;

import android.view.View;

final class SigninFirstDialogListener implements View.OnClickListener {
    private KcSigninFirstActivity activity = null;

    SigninFirstDialogListener(KcSigninFirstActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.showDialog(2);
    }
}
