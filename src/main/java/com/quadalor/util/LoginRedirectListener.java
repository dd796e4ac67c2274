/*
 * Dialog button handler that opens the login screen whichever button was pressed. It starts the
 * activity from the application context, so the new-task flag is needed.
 */
package com.quadalor.util;

import android.content.DialogInterface;
import android.content.Intent;

import com.quadalor.KcApplication;
import com.quadalor.activity.service.KcLoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    LoginRedirectListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        Intent intent = new Intent();
        intent.setClass(KcApplication.getContext(), KcLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KcApplication.getContext().startActivity(intent);
    }
}
