/*
 * Confirm button of the voice-code dialog. It reaches the register activity through the
 * RequestCodeOnClick it was built with and calls that activity's static voice-code request.
 */
package com.quadalor.activity.sildingscreen;

import android.content.DialogInterface;

final class RequestCodeConfirmListener implements DialogInterface.OnClickListener {

    final RequestCodeOnClick listener;

    RequestCodeConfirmListener(RequestCodeOnClick requestCodeOnClick) {
        listener = requestCodeOnClick;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        KcWelcomeNewRegisterActivity.requestVoiceCode(listener.activity);
    }
}
