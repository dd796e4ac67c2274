/*
 * Button handler that opens the system dialer prefilled with the stored number through a tel: URI;
 * ACTION_DIAL only fills in the number and leaves the user to place the call.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialPhoneClickListener implements DialogInterface.OnClickListener {
    final KcMtErrorActivity activity;
    private String phoneNumber;

    public DialPhoneClickListener(KcMtErrorActivity context, String number) {
        activity = context;
        phoneNumber = "";
        this.phoneNumber = number;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + phoneNumber));
        activity.startActivity(intent);
    }
}
