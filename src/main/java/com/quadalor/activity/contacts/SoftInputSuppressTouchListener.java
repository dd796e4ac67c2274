/*
 * Touch handler for the search field that keeps the system soft keyboard from appearing and shows
 * the app's own dial panel instead.
 */
package com.quadalor.activity.contacts;

import android.os.Build;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;

final class SoftInputSuppressTouchListener implements View.OnTouchListener {
    final KcContactsListActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // On SDK 10 and below, clearing the input type stops the keyboard. Later versions hide it
        // through the window mode and by turning off show-on-focus.
        if (Build.VERSION.SDK_INT <= 10) {
            activity.searchEdit.setInputType(InputType.TYPE_NULL);
        } else {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Each reflective call has its own try, so a method name missing on one platform
            // version does not skip the other.
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(activity.searchEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(activity.searchEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 显示拨号面板
        KcContactsListActivity.dialPanel.setVisibility(android.view.View.VISIBLE);
        // Returning false lets the EditText still handle the touch, so it keeps focus and cursor
        // placement.
        return false;
    }

    SoftInputSuppressTouchListener(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
