/*
 * Handles the positive button of the service-call dialog in three steps. It closes the error
 * activity, passes link code 000 to KcUtil with that activity's context, and starts a thread that
 * broadcasts the stored number.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.util.KcUtil;

final class CallServiceDialogListener implements
        DialogInterface.OnClickListener {
    final KcMtErrorActivity activity;
    String phoneNumber;

    public CallServiceDialogListener(KcMtErrorActivity context, String number) {
        activity = context;
        phoneNumber = "";
        this.phoneNumber = number;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        KcUtil.handleLinkWithAction("000", activity.mContext, 0, null);
        new Thread(new CallNumberRunnable(this)).start();

    }
}
