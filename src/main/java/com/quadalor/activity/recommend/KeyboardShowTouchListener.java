/*
 * Stops the system keyboard from opening when the search box is touched and shows the in-app digit
 * pad instead. Returning false lets the EditText still handle the touch, so it keeps normal focus
 * and cursor behaviour.
 */
package com.quadalor.activity.recommend;

import android.os.Build;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;

final class KeyboardShowTouchListener implements View.OnTouchListener {
	final KcContactsSelectActivity activity;
	
	KeyboardShowTouchListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// On API 10 and below the input type is set to TYPE_NULL. Newer versions keep the input
		// type, hide the soft input for the window and turn off showing the keyboard on focus.
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			activity.keywordEdit.setInputType(InputType.TYPE_NULL);
		} else {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// The same switch is tried under two method names by reflection. A name the platform
			// lacks throws, the error is printed, and the other attempt still runs.
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(activity.keywordEdit, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(activity.keywordEdit, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		KcContactsSelectActivity.inputKeyboardLayout.setVisibility(View.VISIBLE);
		return false;
	}

}
