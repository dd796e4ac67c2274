/*
 * Runs on a background thread after the service-call dialog's positive button is clicked: it waits
 * half a second, then broadcasts the dialog's stored phone number under the callNumber extra with
 * a custom action.
 */
package com.quadalor.activity.service;

import android.content.Intent;

final class CallNumberRunnable implements Runnable {
    final CallServiceDialogListener owner;

    CallNumberRunnable(CallServiceDialogListener callServiceDialogListener) {
        owner = callServiceDialogListener;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("callNumber", owner.phoneNumber);
        intent.setAction("com.sangcall.action.setcallphone");
        owner.activity.sendBroadcast(intent);
    }
}
