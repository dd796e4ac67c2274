/*
 * Keeps the feedback hint showing how many of the 200 allowed characters remain, recomputing the
 * number on every text change.
 */
package com.quadalor.activity.service;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

final class FeedbackTextWatcher implements TextWatcher {
	final KcFeedBackActivity activity;
	
	private FeedbackTextWatcher(KcFeedBackActivity context) {
	    activity = context;
	}
	
	FeedbackTextWatcher(KcFeedBackActivity context, byte flag) {
	    this(context);
	}
	
	public final void afterTextChanged(Editable editable) {}
	
	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {}
	
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
		// The count goes negative past the limit, so 205 characters show -5;
		// FeedbackSubmitListener rejects such text on submit.
		int total=200-text.length();
        activity.hintText.setText(Html.fromHtml("还剩<font color='#FF8237'>"+total+"</font>字"));
	}
}
