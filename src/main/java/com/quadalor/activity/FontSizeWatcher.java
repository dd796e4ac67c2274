/*
 * Switches an EditText's text size with its content: size 16 while the field is empty and 20 once
 * it holds any character. Only onTextChanged acts; the other two callbacks do nothing.
 */
package com.quadalor.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class FontSizeWatcher implements TextWatcher {
	final KcBaseActivity activity;

	private final EditText editText;

	FontSizeWatcher(KcBaseActivity baseActivity, EditText et) {
		activity = baseActivity;
		editText = et;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {
	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int arg1, int arg2,
			int arg3) {
		// Checks the full new text, e.g. deleting the last character gives length 0 and size 16;
		// setTextSize without a unit uses scaled pixels.
		if (s.length() == 0) {
			editText.setTextSize(16);
		} else {
			editText.setTextSize(20);
		}
	}

}
