/*
 * Receives the time chosen in a TimePickerDialog and passes it to the sign-in activity.
 */
package com.quadalor.activity.service;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class SigninTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private KcSigninFirstActivity activity = null;

    SigninTimeSetListener(KcSigninFirstActivity activity) {
        this.activity = activity;
    }

    public final void onTimeSet(TimePicker view, int hour, int minutes) {
        activity.updateTime(hour, minutes);
    
        // updateTime runs before these fields change, so it still sees the previous selection in
        // them.
        activity.selectedHour = hour;
        activity.selectedMinute = minutes;
    }
}
