/*
 * Dialog button handler that only dismisses its dialog. It is passed as the cancel choice of the
 * voice-code confirmation dialog, alongside RequestCodeConfirmListener.
 */
package com.quadalor.activity.sildingscreen;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final RequestCodeOnClick listener;

    DismissDialogListener(RequestCodeOnClick requestCodeOnClick) {
        listener = requestCodeOnClick;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
