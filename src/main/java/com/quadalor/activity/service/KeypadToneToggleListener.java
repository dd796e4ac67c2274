/*
 * Toggles the keypad tone setting on the settings activity, saves the new value and asks the
 * activity's handler to refresh.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.quadalor.base.KcUserConfig;

final class KeypadToneToggleListener implements View.OnClickListener {
    private KcSetKeypadToneActivity activity = null;

    KeypadToneToggleListener(KcSetKeypadToneActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.toneEnabled = !activity.toneEnabled;

        KcUserConfig.setData(activity.mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, activity.toneEnabled);

        // The message is sent after saving, so the refresh runs once the field and the stored
        // setting agree.
        activity.mBaseHandler.sendEmptyMessage(0);
    }
}
