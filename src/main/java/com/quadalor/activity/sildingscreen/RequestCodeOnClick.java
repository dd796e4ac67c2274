/*
 * Request-code button on the register screen. It normalises the typed phone number and rejects a
 * short one with a toast; otherwise it shows the voice-code confirmation dialog wired to its
 * confirm and dismiss listeners.
 */
package com.quadalor.activity.sildingscreen;

import android.view.View;

final class RequestCodeOnClick implements View.OnClickListener {
    final KcWelcomeNewRegisterActivity activity;

    RequestCodeOnClick(KcWelcomeNewRegisterActivity welcomenewregisteractivity) {
        activity = welcomenewregisteractivity;
    }

    @Override
    public final void onClick(View view) {
        // Spaces are stripped and the result is stored on the activity's shared field, which
        // SubmitRegisterOnClick writes in the same way. For example, "138 0000 0000" becomes
        // 13800000000, 11 characters.
        activity.phoneNumber = activity.phoneNumberEdit.getText().toString().replaceAll(" ", "");
        // Only the length is checked: fewer than 11 characters is rejected, and 11 or more passes.
        if (activity.phoneNumber == null || activity.phoneNumber.length() < 11) {
            activity.mToast.show("请输入新手机号", 0);
            return;
        } else {
            KcWelcomeNewRegisterActivity.showVoiceConfirmDialog(activity, new RequestCodeConfirmListener(this),
                    new DismissDialogListener(this));
            return;
        }
    }
}
