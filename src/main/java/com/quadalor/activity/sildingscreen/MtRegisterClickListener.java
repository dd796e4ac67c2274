/*
 * Opens the free registration screen from the card screen. The mtRegister extra makes that screen
 * show the phone form whatever bind type is stored, and the card screen stays open.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

final class MtRegisterClickListener implements View.OnClickListener{
    MtRegisterClickListener(KcCardRegisterActivity cardActivity)
    {
        activity = cardActivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.mContext, KcWelcomeNewRegisterActivity.class);
        intent.putExtra("mtRegister", true);
        activity.startActivity(intent);
    }
    final KcCardRegisterActivity activity;
}
